/*
 * Handles clicks on the recommended-groups page: back closes it, refresh reloads the group list,
 * join asks to join one group, and create starts the create-group flow. Each request first shows a
 * loading dialog and passes the activity handler for the reply.
 */
package com.alnolor.ui.activity.find;

import android.view.View;

import com.alnolor.R;
import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;

/**
 * 推荐家族圈 - 文字的点击监听
 */
class RecommendGroupClickListener implements View.OnClickListener {
    final RecommendGroupActivity activity;

    RecommendGroupClickListener(RecommendGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftButton: //返回按钮的监听
                activity.finish();
                break;
            case R.id.titleRightButton:    //刷新家族圈列表
                DialogUtils.showLoading(activity.mContext, "加载中...");
                ServerRequests.requestCode188(activity.handler, activity.mContext);
                break;
            case R.id.my_group_btn_join: //加入某个家族圈
                DialogUtils.showLoading(activity.mContext, "加载中...");
                // The join button's view tag must hold an Integer index into allGroups; the group
                // id and the owner's uid are read from that entry.
                int groupIndex = (Integer) view.getTag();
                ServerRequests.requestCode173(
                        activity.allGroups.get(groupIndex).id,
                        activity.allGroups.get(groupIndex).uid + "", activity.handler, activity.mContext);
                break;
            case R.id.my_group_create_new_btn: //创建一个家族圈
                DialogUtils.showLoading(activity.mContext, "加载中...");
                // Creating a group starts with a request carrying the current user's uid;
                // RecommendGroupHandler decides what to open from the reply.
                ServerRequests.requestCode166(
                        UserSession.currentUser.uid + "", 1, 1, activity.handler, activity.mContext);
                break;
        }
    }
}
