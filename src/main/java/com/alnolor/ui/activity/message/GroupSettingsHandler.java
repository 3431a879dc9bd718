package com.alnolor.ui.activity.message;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alnolor.R;
import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.data.beans.group.GroupMemberBean;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 群设置界面 - 消息处理器：179 群信息（含成员），183 退出群组，213 公开状态，181 消息提醒，
 * 219 资料页显示，222 显示成员昵称
 */
class GroupSettingsHandler extends Handler {
    final GroupSettingsActivity activity;

    GroupSettingsHandler(GroupSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 179://群信息
                DialogUtils.dismissLoading();
                if (!succeeded(msg) || !parseGroupInfo(msg.obj.toString())) {
                    activity.loading = false;
                    ToastUtils.showToast(activity.mContext, activity.getString(R.string.group_info_update_fail_try_again));
                    break;
                }
                activity.bindGroupInfo();
                if (activity.loading) {
                    activity.loading = false;
                    openMembers();
                }
                break;
            case 183://退出群组
                if (succeeded(msg)) {
                    new Thread(new ExitGroupTask(new ExitGroupOwner(activity))).start();
                } else {
                    DialogUtils.dismissLoading();
                    ToastUtils.showToast(activity.mContext, message(msg, "退出失败，请再次尝试"));
                }
                break;
            case 213://公开状态（群主）
                DialogUtils.dismissLoading();
                if (succeeded(msg)) {
                    activity.groupInfo.status = activity.tempStatus;
                    activity.statusCheck.setChecked(activity.groupInfo.status == 1);
                } else {
                    ToastUtils.showToast(activity.mContext, activity.getString(R.string.group_status_update_fail_try_again));
                }
                break;
            case 181://消息提醒
                DialogUtils.dismissLoading();
                if (succeeded(msg)) {
                    activity.groupInfo.hint = activity.tempRemind;
                    activity.remindCheck.setChecked(activity.groupInfo.hint == 1);
                    activity.updateGroupFlag(activity.groupInfo.hint);
                } else {
                    ToastUtils.showToast(activity.mContext, activity.getString(R.string.group_status_update_fail_try_again));
                }
                break;
            case 219://在资料页显示
                DialogUtils.dismissLoading();
                if (succeeded(msg)) {
                    activity.groupInfo.show = activity.tempShow;
                    activity.showCheck.setChecked(activity.groupInfo.show == 0);
                } else {
                    ToastUtils.showToast(activity.mContext, activity.getString(R.string.group_status_update_fail_try_again));
                }
                break;
            case 222://显示成员昵称
                DialogUtils.dismissLoading();
                if (succeeded(msg)) {
                    activity.groupInfo.showNick = activity.tempShowNick;
                    activity.showNickCheck.setChecked(activity.groupInfo.showNick == 0);
                    Intent intent = new Intent("com.android.friendly.message.update.show.nick");
                    intent.putExtra("group_id", activity.groupId);
                    intent.putExtra("shownick", activity.groupInfo.showNick);
                    StringUtils.sendLocalBroadcast(intent);
                } else {
                    ToastUtils.showToast(activity.mContext, activity.getString(R.string.group_status_update_fail_try_again));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 成功时 obj 是回复的数据（179）或 code 为 1 的 HttpResponse
     */
    private static boolean succeeded(Message msg) {
        if (msg.obj instanceof HttpResponse) {
            return ((HttpResponse) msg.obj).code == 1;
        }
        return msg.obj != null;
    }

    private static String message(Message msg, String def) {
        if (msg.obj instanceof HttpResponse && !StringUtils.isEmpty(((HttpResponse) msg.obj).message)) {
            return ((HttpResponse) msg.obj).message;
        }
        return def;
    }

    /**
     * {group_id, title, intro, privilege, uid(群主), logo, total, status, show, hint, shownick,
     * users:[{uid, nick, sex, marriage, avatars:{"200"}, mutualnums, jointime}]}
     */
    private boolean parseGroupInfo(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            activity.groupInfo.id = obj.optInt("group_id");
            activity.groupInfo.name = obj.optString("title");
            activity.groupInfo.intro = obj.optString("intro");
            activity.groupInfo.privilege = obj.optInt("privilege");
            activity.groupInfo.masterId = obj.optLong("uid");
            activity.groupInfo.logo = obj.optString("logo");
            activity.groupInfo.status = obj.optInt("status");
            activity.groupInfo.show = obj.optInt("show");
            activity.groupInfo.hint = obj.optInt("hint");
            activity.groupInfo.showNick = obj.optInt("shownick");
            activity.groupInfo.userList.clear();
            JSONArray users = obj.optJSONArray("users");
            for (int i = 0; users != null && i < users.length(); i++) {
                JSONObject user = users.getJSONObject(i);
                GroupMemberBean member = new GroupMemberBean();
                member.uid = user.optLong("uid");
                member.name = user.optString("nick");
                member.sex = user.optInt("sex");
                member.marriage = user.optInt("marriage");
                JSONObject avatars = user.optJSONObject("avatars");
                member.avatar = avatars == null ? "" : avatars.optString("200");
                member.mutualFriendsCount = user.optInt("mutualnums");
                member.joinTime = user.optLong("jointime");
                activity.groupInfo.userList.add(member);
            }
            activity.groupInfo.count = activity.groupInfo.userList.size();
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 打开群成员列表：成员、群号（文本）和群主
     */
    private void openMembers() {
        ArrayList<ManageFriendsBean> members = new ArrayList<ManageFriendsBean>();
        for (GroupMemberBean member : activity.groupInfo.userList) {
            ManageFriendsBean bean = new ManageFriendsBean();
            bean.setUid(member.uid + "");
            bean.setName(member.name);
            bean.setSex(member.sex);
            bean.setMarriage(member.marriage);
            bean.setAvatar(member.avatar);
            bean.setMutualFriendsCount(member.mutualFriendsCount);
            bean.setJoinTime(member.joinTime);
            bean.setSortLetter(AddGroupMemebersActivity.sortLetter(member.name));
            bean.setHasRegistered(true);
            members.add(bean);
        }
        Intent intent = new Intent(activity.mContext, GroupMembersActivity.class);
        intent.putExtra("data", members);
        intent.putExtra("group_id", activity.groupId + "");
        intent.putExtra("uid", activity.groupInfo.masterId);
        activity.startActivity(intent);
    }
}
