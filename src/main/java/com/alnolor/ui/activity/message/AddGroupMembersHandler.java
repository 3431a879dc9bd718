/*
 * Handles replies posted back to the group-member picker screen and turns each message code into
 * navigation. Code 180 parses the create-group JSON and opens the new group chat, and 184 returns
 * the selected members to the caller. Codes 241 and 1000 handle a profile save and a jump to the
 * license screen, and 162 loads friends with the stored account key. Each branch that leaves the
 * screen calls finish on the activity after starting the next screen or setting its result.
 */
package com.alnolor.ui.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alnolor.utils.UserSession;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.ui.activity.center.ProfileMarriageInfoActivity;
import com.alnolor.ui.activity.center.ProfileMarriageLicenseActivity;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.PreferenceUtils;
import com.alnolor.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AddGroupMembersHandler extends Handler {
    /**
     * The screen whose fields (mContext, groupName, selectedMembers) and methods this handler
     * reads and drives; it is set once in the constructor.
     */
    final AddGroupMemebersActivity activity;

    AddGroupMembersHandler(AddGroupMemebersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 180://创建群组
                JSONObject info;
                // Starts true, so any path that does not reach a positive group id ends in the
                // failure toast below, including a JSON parse failure.
                boolean isError = true;
                DialogUtils.dismissLoading();
                try {
                    info = new JSONObject(msg.obj.toString());
                    int code = info.optInt("retcode");
                    String mean = info.optString("retmean");
                    // Success needs both retcode 1 and the exact retmean string; a retcode of 1
                    // with any other retmean is handled as a failure.
                    if (code == 1 && "CMI_AJAX_RET_CODE_SUCC".equals(mean)) {
                        JSONObject obj = info.optJSONObject("data");
                        if (obj != null) {
                            int groupId = obj.optInt("group_id");
                            // A missing group_id gives optInt's default of 0, which fails this
                            // check, so no chat opens.
                            if (groupId > 0) {
                                isError = false;
                                Intent intent = new Intent(activity.mContext, ChatMainActivity.class);
                                intent.putExtra("group_id", groupId);
                                intent.putExtra("nick", activity.groupName);
                                activity.startActivity(intent);
                                activity.finish();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (isError) {
                    ToastUtils.showToast(activity.mContext, "创建失败，请再次尝试");
                }
                break;
            case 184://添加群成员
                Intent intent = new Intent();
                // The caller gets the selected members under the data extra with RESULT_OK; no
                // server reply is read in this branch.
                intent.putExtra("data", activity.selectedMembers);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            case 241:
                if (((HttpResponse) msg.obj).code == 1) {
                    // Only statuses 1 and 4 move to 2 and are persisted; any other status is left
                    // as it is, so 3 stays 3.
                    if (UserSession.currentAccount.marriageStatus == 1 || UserSession.currentAccount.marriageStatus == 4) {
                        UserSession.currentAccount.marriageStatus = 2;
                        PreferenceUtils.saveAccount(UserSession.currentAccount);
                    }
                    ToastUtils.showToast(activity.mContext, "保存成功");
                    activity.setResult(ProfileMarriageInfoActivity.RESULT_CODE_SAVED);
                    activity.finish();
                } else
                    ToastUtils.showToast(activity.mContext, "保存失败");
                // Runs on both success and failure, and after finish on success, so the loading
                // indicator is dismissed either way.
                activity.dismissLoading();
                break;
            case 1000:
                activity.dismissLoading();
                Intent register = new Intent(activity.mContext, ProfileMarriageLicenseActivity.class);
                activity.startActivity(register);
                activity.finish();
                break;
            case 162://获取好友
                String accountKey = PreferenceUtils.getAccountKey();
                // The account key read from preferences is passed on as is; an empty key is not
                // checked here.
                activity.loadFriends(accountKey);
                break;
        }
    }
}
