/*
 * Message handler that drives the contact-friends lookup on the add-friends screen. A successful
 * contact upload (122) triggers request 166, which replies with a count of friends among the
 * contacts; a positive count is passed on to request 167, whose reply opens ContactActivity. A
 * zero count either toasts or shows the upload dialog, and the activity's uploadTipShown flag
 * decides which. A separate message carries an authorized third-party platform, routing Sina Weibo
 * to the friend fetch and every other platform to sharing.
 */
package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.alnolor.R;
import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

class AddFriendsHandler extends Handler {
    final AddFriendsActivity activity;

    AddFriendsHandler(AddFriendsActivity a) {
        activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 122: //上传通讯录成功相关
                //检测联系人中是否有好友
                activity.uploadContactDialog.dismiss();
                // Replaces the spinner left from the upload with a fresh one for request 166.
                DialogUtils.dismissDialog();// 先把原先的菊花取掉
                DialogUtils.showDialog(activity.context, activity.getString(R.string.str_waiting));
                ServerRequests.requestCode166("" + UserSession.user.uid, 1, 0, activity.handler, activity.context);
                break;
            case 166: //166请求后，检查是否存在
                // msg.obj holds the count as text, and StringUtils.toInt turns it into an int; for
                // example, "3" becomes 3, which takes the positive branch and is handed to request
                // 167.
                int resultTotal = StringUtils.toInt(msg.obj.toString());
                if (resultTotal > 0) { //有好友
                    ServerRequests.requestCode167("" + UserSession.user.uid, 0, 0, resultTotal, activity.handler, activity.context);
                } else {
                    DialogUtils.dismissDialog();
                    if (activity.uploadTipShown) { //已经提示过 无好友并且 点击了上传 显示通讯录上传成功，可能没有好友
                        ToastUtils.showToast(activity.context, activity.getString(R.string.upload_contact_complete_no_new_friend));
                    } else {
                        // The flag is set on this first zero result, so a later zero result with
                        // the flag still true takes the toast branch instead of reopening the
                        // dialog.
                        activity.uploadTipShown = true;
                        activity.uploadContactDialog.show();
                        activity.uploadContactDialog.setAutoUpload(false);
                        activity.uploadContactDialog.setTitleVisiblity(View.GONE);
                        activity.uploadContactDialog.setDesc(activity.getString(R.string.no_firends_should_upload_contact));
                        activity.uploadContactDialog.setBtnText(activity.getString(R.string.upload_now));
                    }
                }
                break;
            case 167: //167请求后，有返回就跳转到联系人页面
                String data = msg.obj.toString();
                DialogUtils.dismissDialog();
                Intent i = new Intent();
                i.setClass(activity.context, ContactActivity.class);
                // The reply text from 167 is passed on unparsed as the "data" extra.
                i.putExtra("data", data);
                activity.startActivity(i);
                break;
            case R.id.third_platform_is_valid: //合法的第三方账户
                Platform platform = (Platform) msg.obj;
                // Sina Weibo fetches friends using the user id stored in the platform database;
                // any other platform goes straight to sharing.
                if (platform.getName().equals(SinaWeibo.NAME)) {
                    activity.getSinaFriends(platform, platform.getDb().getUserId());
                } else {
                    activity.shareToPlatform(platform.getName());
                }
                break;
        }
    }
}
