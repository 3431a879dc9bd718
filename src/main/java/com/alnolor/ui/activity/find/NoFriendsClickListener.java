/*
 * Handles the two buttons of the no-friends page: the add button opens the add-friends screen and
 * closes this page, and the back button just closes it.
 */
package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.view.View;

import com.alnolor.R;

/**
 * 无好友页面 - 文字的点击监听事件
 */
class NoFriendsClickListener implements View.OnClickListener {
    final NoFriendsActivity activity;

    NoFriendsClickListener(NoFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_friends_btn_add: //点击添加好友
                Intent intent = new Intent();
                intent.setClass(activity.mContext, AddFriendsActivity.class);
                activity.startActivity(intent);
                // Finishing after starting the new screen removes this page, so Back from
                // add-friends does not come back here.
                activity.finish();
                break;
            case R.id.titleLeftButton:    //点击返回按钮
                activity.finish();
                break;
        }
    }
}
