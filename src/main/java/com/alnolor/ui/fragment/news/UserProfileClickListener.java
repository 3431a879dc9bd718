/*
 * Opens ProfileViewActivity for the UserInfoBean given at construction, passing its uid and
 * userType 1; UserAvatarClickListener does exactly the same.
 */
package com.alnolor.ui.fragment.news;

import android.content.Intent;
import android.view.View;

import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.ui.activity.center.ProfileViewActivity;

class UserProfileClickListener implements View.OnClickListener {
    final NewsMainFragment fragment;
    final UserInfoBean user;

    UserProfileClickListener(NewsMainFragment fragment, UserInfoBean user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onClick(View v) {//跳转至个人信息
        Intent intent = new Intent(fragment.context, ProfileViewActivity.class);
        // The bean's long uid is passed as it is, unlike the nearby listeners, which convert a uid
        // with StringUtils.parseUid.
        intent.putExtra("uid", user.uid);
        intent.putExtra("userType", 1);
        fragment.startActivity(intent);
    }
}
