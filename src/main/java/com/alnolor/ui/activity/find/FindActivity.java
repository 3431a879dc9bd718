/*
 * An activity that shows a fixed menu of list entries, each built from a string id and a drawable
 * id. The full list is built once in initViews. On every resume it is handed again to the adapter,
 * or a copy without the "guess like" entry when the session flag is not 1. Event-bus messages then
 * redraw the list or pass an unrequited-love count to the adapter for display.
 */
package com.alnolor.ui.activity.find;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.event.bus.EventMessage;
import com.alnolor.data.beans.FindFriendsBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.FindFriendsAdapter;
import com.alnolor.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class FindActivity extends CommTitleActivity {
    Context context;

    /**
     * titleIds and iconIds are parallel arrays, so entry i pairs titleIds[i] with iconIds[i]; for
     * example, index 6 pairs guess_like with icon_guess_like. The loops index iconIds by
     * titleIds.length, so both arrays must keep the same length and order.
     */
    private final int[] titleIds = new int[]{
            R.string.str_add_friends, R.string.str_find_indirect_friends,
            R.string.str_manage_friends, R.string.find_app, R.string.group_recommend,
            R.string.my_friends, R.string.guess_like, R.string.str_unrequited_love
    };

    private final int[] iconIds = new int[]{
            R.drawable.icn_add_friends, R.drawable.icn_indirect_friends,
            R.drawable.icn_friends, R.drawable.icon_more_app, R.drawable.icon_recommend_group,
            R.drawable.icon_my_friends, R.drawable.icon_guess_like, R.drawable.icon_loveme
    };

    /**
     * Holds all eight entries, built once in initViews and never filtered in place, so onResume
     * can always fall back to the complete list.
     */
    private final ArrayList<FindFriendsBean> friends = new ArrayList<>();
    FindFriendsAdapter adapter;
    private ListView friendList;

    Dialog dialog;

    @Override
    protected void handleTitleViews(TextView centerTextView, Button leftShortCutButton,
                                    Button rightShortCutButton) {
        centerTextView.setText(R.string.str_find);
    }

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_find, null);
    }

    @Override
    protected void initViews() {
        context = this;
        friendList = (ListView) findViewById(R.id.find_friend_list);
        for (int i = 0; i < titleIds.length; i++) {
            FindFriendsBean findFriendsBean = new FindFriendsBean();
            findFriendsBean.setImageId(iconIds[i]);
            findFriendsBean.setTextId(titleIds[i]);
            friends.add(findFriendsBean);
        }
        adapter = new FindFriendsAdapter(context, 0);
        adapter.setFriends(friends);
        friendList.setAdapter(adapter);
        friendList.setOnItemClickListener(itemClickListener);

    }

    @Override
    protected void onResume() {
        super.onResume();
        ServerRequests.refreshWithNewHandler();

        // The adapter null check skips the refresh when the adapter has not been created yet.
        if (friends.size() >= 0 && adapter != null) {
            // The "guess like" entry is only listed when the session flag is 1
            if (UserSession.getInstance().showGuessLike == 1) {
                adapter.setFriends(friends);
            } else {
                // Builds fresh beans into a separate list instead of removing from friends, so
                // friends keeps all eight entries. With the flag not 1 this shows seven entries,
                // and setting the flag back to 1 restores the eighth on the next resume.
                List<FindFriendsBean> tempFriends = new ArrayList<>();
                for (int i = 0; i < titleIds.length; i++) {
                    if (!(titleIds[i] == R.string.guess_like)) {
                        FindFriendsBean findFriendsBean = new FindFriendsBean();
                        findFriendsBean.setImageId(iconIds[i]);
                        findFriendsBean.setTextId(titleIds[i]);
                        tempFriends.add(findFriendsBean);
                    }
                }
                adapter.setFriends(tempFriends);
            }
            // Tells the ListView to redraw after the adapter's list has been replaced.
            adapter.notifyDataSetChanged();
        }
    }

    int index = 1;

    final Handler handler = new FindActivityHandler(this);

    /**
     * 好友列表 Item 的点击事件
     */
    private final AdapterView.OnItemClickListener itemClickListener = new FindItemClickListener(this);


    @Override
    public void onEventMainThread(EventMessage msg) {
        // The event name is checked before the id; this named event only redraws the current list
        // without changing its contents.
        if (msg.getEvent().getEventName().equals("deleteOneDimenFriendFind")) {
            adapter.notifyDataSetChanged();
        } else {
            switch (msg.getEvent().getEventId()) {
                case R.id.eventbus_show_unrequited_love_msg_tip:
                    // The payload is checked with instanceof before the cast, so a non-Integer
                    // object is ignored instead of throwing ClassCastException.
                    if (msg.getEvent().getObject() instanceof Integer) {
                        int unrequitedLoveCount = (int) msg.getEvent().getObject();
                        adapter.setUnrequitedCount(unrequitedLoveCount);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

    }

    final DialogInterface.OnKeyListener keyListener = new FindDialogKeyListener(this);

}
