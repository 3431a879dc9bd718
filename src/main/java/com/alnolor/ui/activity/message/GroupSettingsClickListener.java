/*
 * Routes clicks on the group settings screen. The member views show loading and request the member
 * list. The name, introduction and privilege rows open editors with groupInfo as the data extra.
 * Each checkbox stores a temporary value on the activity before sending its change request, whose
 * reply goes to the activity's handler. Owner-only actions compare groupInfo.masterId with the
 * current account's uid.
 */
package com.alnolor.ui.activity.message;

import android.content.Intent;
import android.view.View;

import com.alnolor.R;
import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;

class GroupSettingsClickListener implements View.OnClickListener {
    final GroupSettingsActivity activity;

    GroupSettingsClickListener(GroupSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Four views share the member-list action, so a click on the arrow, the avatars, the
            // row or the icon all behave the same.
            case R.id.group_settings_group_members_icon_arrow:
            case R.id.group_settings_group_members_avatars:
            case R.id.group_settings_group_members:
            case R.id.group_member_icon: {//群成员
                DialogUtils.showLoading(activity.mContext, "加载中...");
                activity.loading = true;
                ServerRequests.requestCode179(activity.groupId, activity.handler, activity.mContext);
                break;
            }
            case R.id.group_settings_group_name: {//群名称
                // Started without a request code, unlike the introduction and privilege editors,
                // which use 10001 and 10002.
                Intent intent = new Intent(activity.mContext, EditGroupNameActivity.class);
                intent.putExtra("data", activity.groupInfo);
                activity.startActivity(intent);
                break;
            }
            case R.id.group_settings_group_introduction: {//群介绍
                Intent intent = new Intent(activity.mContext, EditGroupIntroductionActivity.class);
                intent.putExtra("data", activity.groupInfo);
                activity.startActivityForResult(intent, 10001);
                break;
            }
            case R.id.group_settings_group_privilege: {
                // A click from anyone but the owner does nothing.
                if (activity.groupInfo.masterId == UserSession.currentAccount.uid) {
                    Intent intent = new Intent(activity.mContext, EditGroupPrivilegeActivity.class);
                    intent.putExtra("data", activity.groupInfo);
                    activity.startActivityForResult(intent, 10002);
                }
                break;
            }
            case R.id.group_settings_group_leave: {//退出群组
                DialogUtils.showLoading(activity.mContext, "加载中...");
                // Only the loading dialog is shown here; what follows depends on the handler's
                // reply.
                ServerRequests.requestCode183(activity.groupId, activity.handler, activity.mContext);
                break;
            }
            case R.id.group_settings_group_status_box: {
                if (activity.groupInfo.masterId == UserSession.currentAccount.uid) {
                    // A checked box sends status 0 and an unchecked one sends 1. The value is
                    // kept on the activity as tempStatus.
                    if (activity.statusCheck.isChecked())
                        activity.tempStatus = 0;
                    else
                        activity.tempStatus = 1;
                    DialogUtils.showLoading(activity.mContext, "加载中...");
                    // The group id is sent as a string built from groupInfo.id, while the member
                    // and remind requests use activity.groupId.
                    ServerRequests.requestCode213(activity.groupInfo.id + "", activity.tempStatus, activity.handler, activity.mContext);

                }
                break;
            }
            case R.id.group_settings_group_remind_box: {//个人设置，消息通知
                // The mapping runs the other way from the show boxes: checked gives tempRemind 0
                // and unchecked gives 1.
                if (activity.remindCheck.isChecked())
                    activity.tempRemind = 0;
                else
                    activity.tempRemind = 1;
                DialogUtils.showLoading(activity.mContext, "加载中...");
                // Sends the current groupInfo.show together with the new remind value, so the
                // request carries both personal settings.
                ServerRequests.requestCode181(UserSession.currentAccount.uid, activity.groupId,
                        activity.groupInfo.show, activity.tempRemind, activity.handler, activity.mContext);
                break;
            }
            case R.id.group_settings_group_show_box: {
                // Allowed for the owner, or for anyone when groupInfo.status is 1.
                if (activity.groupInfo.masterId == UserSession.currentAccount.uid
                        || activity.groupInfo.status == 1) {
                    if (activity.showCheck.isChecked())
                        activity.tempShow = 1;
                    else
                        activity.tempShow = 0;
                    DialogUtils.showLoading(activity.mContext, "加载中...");
                    ServerRequests.requestCode219(activity.groupInfo.id + "", activity.tempShow, activity.handler,
                            activity.mContext);
                }
                break;
            }
            case R.id.group_settings_group_show_nick_box: {
                // No owner check here; any user who reaches this screen can change the nick
                // display, and a checked box sends 1.
                if (activity.showNickCheck.isChecked())
                    activity.tempShowNick = 1;
                else
                    activity.tempShowNick = 0;
                DialogUtils.showLoading(activity.mContext, "加载中...");
                ServerRequests.requestCode222(activity.groupInfo.id + "", activity.tempShowNick, activity.handler, activity.mContext);
                break;
            }
            case R.id.titleLeftButton: {
                // The title bar's left button closes the screen without sending any request.
                activity.finish();
                break;
            }
        }
    }
}
