/*
 * Click handler for the add-friend-by-phone screen that dispatches on view id. Search clears the
 * earlier results and sends request 233 with the trimmed input. Each result row carries its index
 * in the activity's users list as its view tag, and the profile and add buttons read it to find
 * their user. Adding is refused with a toast when the target user's settings forbid it; otherwise
 * request 185 is sent.
 */
package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.view.View;

import com.alnolor.R;
import com.alnolor.data.beans.GetUserByMobileUserBean;
import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

/**
 * 手机号加好友点击事件监听
 */
class PhoneNumberClickListener implements View.OnClickListener {

    final AddFriendByPhoneNumberActivity activity;

    PhoneNumberClickListener(AddFriendByPhoneNumberActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftButton:
                //返回
                activity.finish();
                break;
            case R.id.by_number_btn_search:
                String keyWord = activity.phoneInput.getText().toString().trim();
                activity.userList.setVisibility(View.GONE);
                activity.noUserView.setVisibility(View.GONE);
                // Both views are hidden and the list is emptied before every search, including
                // when the input turns out to be empty.
                activity.users.clear();
                if (!StringUtils.isEmpty(keyWord)) {
                    DialogUtils.showDialog(activity.mContext, "加载中...");
                    ServerRequests.requestCode233(activity.mContext, activity.handler, keyWord, activity.isMyFriends);
                } else {
                    ToastUtils.showToast(activity.mContext, "请输入手机号或者昵称");
                }
                break;
            case R.id.by_number_user_info:
                //跳转个人信息页面
                int userPosition = (Integer) v.getTag();
                GetUserByMobileUserBean user = activity.users.get(userPosition);
                if (user != null && user.getUid() > 0) {
                    Intent intent = new Intent(activity.mContext, ProfileViewActivity.class);
                    intent.putExtra("uid", user.getUid());
                    activity.startActivity(intent);
                }
                break;
            case R.id.by_number_btn_add:
                //添加好友
                int position = (Integer) v.getTag();
                GetUserByMobileUserBean addUser = activity.users.get(position);
                // Adding is blocked when allow_add_with_chat is 2, or when it is 1 and f_dimension
                // is 0; for example, 1 with an f_dimension of 3 passes on to the uid check.
                if (addUser.getAllow_add_with_chat() == 2 || (addUser.getAllow_add_with_chat() == 1 && addUser
                        .getF_dimension() == 0)) {
                    ToastUtils.showToast(activity.mContext, activity.getString(R.string.can_add_user_by_setting));
                } else if (addUser != null && addUser.getUid() > 0) {
                    DialogUtils.showDialog(activity.mContext, "加载中...");
                    ServerRequests.requestCode185(UserSession.user.uid, addUser.getUid
                            (), activity.handler, activity.mContext);
                }
                break;
        }
    }
}
