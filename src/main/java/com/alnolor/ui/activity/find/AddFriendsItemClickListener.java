/*
 * Routes taps on the add-friends menu by row position, 0 to 5, to the matching friend source. Row
 * 0 queries contact friends through request 166 when the user's contacts status is 1, and
 * otherwise opens the upload dialog. Rows 1 and 2 start the phone-number and scanner screens, row
 * 3 opens a WeChat share chooser, row 4 authorizes Sina Weibo, and row 5 checks QQ. Results come
 * back through the activity's handler and listeners.
 */
package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.alnolor.R;
import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;
import com.alnolor.share.ShareManager;
import com.alnolor.ui.dialog.WeChatShareDialog;
import com.alnolor.utils.DialogUtils;

class AddFriendsItemClickListener implements AdapterView.OnItemClickListener {

    final AddFriendsActivity activity;

    AddFriendsItemClickListener(AddFriendsActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0: //通讯录好友
                if (UserSession.user.contactsStatus == 1) {
                    // Cleared so that a zero-friend reply from 166 opens the upload dialog instead
                    // of the toast.
                    activity.uploadTipShown = false;
                    DialogUtils.showDialog(activity.context, "加载中...");
                    // 检测联系人中是否有好友
                    ServerRequests.requestCode166("" + UserSession.user.uid, 1, 0, activity.handler, activity.context);
                } else {
                    // Set to true before the dialog opens, so if the upload that follows still
                    // finds no friends, AddFriendsHandler shows the toast rather than opening this
                    // dialog again.
                    activity.uploadTipShown = true;
                    activity.uploadContactDialog.show();
                    activity.uploadContactDialog.setAutoUpload(false);
                    activity.uploadContactDialog.setTitleVisiblity(View.GONE);
                    activity.uploadContactDialog.setDesc(activity.getString(R.string.add_contact_friends_tip));
                    activity.uploadContactDialog.setBtnText(activity.getString(R.string.find_contact_friends));
                }
                break;
            case 1: //手机号加好友
                Intent i = new Intent(activity.context, AddFriendByPhoneNumberActivity.class);
                activity.startActivity(i);
                break;
            case 2: //扫一扫
                i = new Intent(activity.context, CaptureActivity.class);
                activity.startActivity(i);
                break;
            case 3: //微信好友
                new WeChatShareDialog(activity.context, R.style.dialog).setCallBack(new WeChatShareCallback(this)).
                        show();
                break;
            case 4: //我的微博好友
                DialogUtils.showDialog(activity.context, activity.getString(R.string.str_waiting));
                // The authorization result goes to sinaWeiboListener, and every one of its
                // callbacks dismisses this spinner.
                ShareManager.getInstance().authorize(activity.handler, SinaWeibo.NAME, activity.sinaWeiboListener);
                break;
            case 5: //QQ 好友
                activity.checkPlatform(QQ.NAME);
                break;
        }
    }
}
