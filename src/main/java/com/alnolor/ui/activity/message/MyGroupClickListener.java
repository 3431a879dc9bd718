/*
 * Handles clicks on the group screen: the title's left button closes it, the refresh button shows
 * a loading dialog and sends request 188, and a join button shows the dialog and sends request 173
 * for the group in its row, with the activity's handler passed to both requests.
 */
package com.alnolor.ui.activity.message;

import android.view.View;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;

class MyGroupClickListener implements android.view.View.OnClickListener {
    final MyGroupActivity groupActivity;

    MyGroupClickListener(MyGroupActivity mygroupactivity) {
        groupActivity = mygroupactivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;

            case R.id.titleLeftButton:
                groupActivity.finish();
                break;

            case R.id.my_group_btn_refresh:
                DialogUtils.showDialog(groupActivity.mContext, "\u52A0\u8F7D\u4E2D...");
                ServerRequests.requestCode188(groupActivity.handler, groupActivity.mContext);
                break;

            case R.id.my_group_btn_join:
                DialogUtils.showDialog(groupActivity.mContext, "\u52A0\u8F7D\u4E2D...");
                // The row position is read from the view's tag, so a missing or non-Integer tag
                // throws; the uid is made into text by appending it to an empty string.
                int position = ((Integer) view.getTag()).intValue();
                ServerRequests.requestCode173(groupActivity.displayGroups.get(position).id, (new StringBuilder()).append("").append(groupActivity.displayGroups.get(position).uid).toString(), groupActivity.handler, groupActivity.mContext);
                break;
        }
    }
}
