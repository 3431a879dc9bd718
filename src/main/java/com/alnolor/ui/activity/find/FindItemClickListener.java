/*
 * Routes taps on the find menu to screens, keyed by the tapped item's text resource id rather than
 * its position, so the menu order does not affect routing. Most entries start an activity
 * directly. The indirect-friends entry, and manage-friends when no sync token is stored, first
 * show a loading dialog and request a friend count, leaving navigation to FindActivityHandler.
 * Those two entries set a.index before the request because the handler reads it to pick the next
 * screen.
 */
package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.R;
import com.alnolor.data.beans.FindFriendsBean;
import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.SharedPreferencesUtils;

class FindItemClickListener implements AdapterView.OnItemClickListener {

    final FindActivity a;

    FindItemClickListener(FindActivity act) {
        a = act;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        Intent intent = new Intent();
        // The item is read from the view's own adapter, so that adapter must hold FindFriendsBean
        // items.
        FindFriendsBean item = (FindFriendsBean) adapterView.getAdapter().getItem(position);

        switch (item.getTextId()) {
            case R.string.my_friends:
                intent = new Intent(a.context, MyFriendsActivity.class);
                a.startActivity(intent);
                break;
            case R.string.find_app:
                intent.setClass(a.context, AppActivity.class);
                a.startActivity(intent);
                break;
            case R.string.group_recommend:
                intent = new Intent(a.context, RecommendGroupActivity.class);
                a.startActivity(intent);
                break;
            case R.string.guess_like:
                intent = new Intent(a.context, FindULike.class);
                a.startActivity(intent);
                // Records the current time when this entry is opened, right after its screen is
                // started.
                SharedPreferencesUtils.saveLastGuessTime(System.currentTimeMillis());
                break;
            case R.string.str_add_friends:
                intent.setClass(a.context, AddFriendsActivity.class);
                a.startActivity(intent);
                break;
            case R.string.str_unrequited_love:
                intent = new Intent(a.context, UnrequitedLoveActivity.class);
                a.startActivity(intent);
                break;
            case R.string.str_find_indirect_friends:
                a.index = 2;
                a.dialog = DialogUtils.showLoading(a.context, "加载中...");
                // With this key listener, any key press dismisses the dialog, and the back key
                // also cancels pending image loads.
                a.dialog.setOnKeyListener(a.keyListener);
                // The third argument is 1 on this first request. FindActivityHandler may repeat
                // the request with 0.
                ServerRequests.requestCode166(UserSession.accountInfo.uid + "",
                        a.index, 1, a.handler, a.context);
                break;
            case R.string.str_manage_friends:
                String token = SharedPreferencesUtils.getSyncToken();
                // When a sync token is stored, the count request is skipped and
                // ManageFriendsActivity opens at once.
                if (StringUtils.isEmpty(token)) {
                    a.dialog = DialogUtils.showLoading(a.context, "加载中...");
                    a.dialog.setOnKeyListener(a.keyListener);
                    a.index = 1;
                    ServerRequests.requestCode166(UserSession.accountInfo.uid + "",
                            a.index, 1, a.handler, a.context);
                } else {
                    intent = new Intent();
                    intent.setClass(a.context, ManageFriendsActivity.class);
                    a.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
