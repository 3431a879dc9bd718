/*
 * Handles server replies for the select-friends page by message code. 156 stores the new draft
 * group id and saves the members. 160 then opens the group editor for a new group, or returns the
 * selection to the caller when an existing group is being edited. 162 and 216 load friends from
 * the cache into the list, and 217 reads a friend count and requests that many friends, with a
 * minimum of 20.
 */
package com.alnolor.ui.activity.find;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.CacheUtils;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

/**
 * 创建家族圈 - 选择好友 - 消息处理器
 */
class SelectFriendsHandler extends Handler {
    final SelectFriendsActivity activity;

    SelectFriendsHandler(SelectFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 156://保存草稿
                // The group id is stored first so it is available when 160 builds the editor
                // intent.
                activity.groupId = msg.obj.toString();
                activity.saveGroupMembers();
                break;
            case 160://保存
                DialogUtils.dismissLoading();
                // A null editGroup means a new group: the editor opens with the selection and
                // group id. Otherwise RESULT_OK and the selection go back to the caller.
                if (activity.editGroup == null) {
                    Intent intent = new Intent(activity.mContext, EditFriendsGroupActivity.class);
                    intent.putExtra("data", activity.selectedFriends);
                    intent.putExtra("group_id", activity.groupId);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    Intent call = new Intent();
                    call.putExtra("data", activity.selectedFriends);
                    activity.setResult(Activity.RESULT_OK, call);
                    activity.finish();
                }
                break;
            case 162:
                activity.dismissLoading();
                activity.parseFriends(CacheUtils.getFriendsData());
                break;
            case 216:
                String friendsData = CacheUtils.getAllFriendsData();
                // An empty cache clears the list and tells the user there are no friends;
                // otherwise parseFriends fills the list from the cached data.
                if (StringUtils.isEmpty(friendsData)) {
                    activity.allFriends.clear();
                    activity.adapter.notifyDataSetChanged();
                    ToastUtils.showToast(activity.mContext, "没有好友信息");
                } else {
                    activity.parseFriends(friendsData);
                }
                break;
            case 217:
                // An arg1 other than 0 only dismisses the loading dialog.
                if (msg.arg1 == 0) {
                    int size = StringUtils.toInt(msg.obj.toString());
                    if (size <= 0) {
                        activity.dismissLoading();
                        ToastUtils.showToast(activity.mContext, "没有好友");
                    } else {
                        // The request size is the larger of the count and 20: 35 friends request
                        // 35, and 8 friends request 20.
                        if (size > 20) {
                            ServerRequests.requestCode216(
                                    UserSession.currentUser.uid, 0, size, activity.handler, activity.mContext);
                        } else {
                            ServerRequests.requestCode216(
                                    UserSession.currentUser.uid, 0, 20, activity.handler, activity.mContext);
                        }
                    }
                } else {
                    activity.dismissLoading();
                }
                break;
        }
    }
}
