/*
 * Routes taps on the login page by view id. Register and forgot-password open their pages. The
 * three social buttons pass a platform name to the activity's thirdPartyLogin. The login button
 * checks the password length and then sends the mobile and password to the server, with the reply
 * delivered to the activity's loginHandler. The title bar back button finishes the page.
 */
package com.alnolor.ui.activity.login;

import android.content.Intent;
import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.ui.activity.register.RegisterActivity;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

/**
 * 点击监听器
 */
class LoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn_register:// 跳转到注册页面
                Intent goToRegisterIntent = new Intent(activity.mContext, RegisterActivity.class);
                // Class.toString() prefixes "class ", giving "class
                // com.alnolor.ui.activity.login.LoginActivity". The register page must compare
                // against that exact string.
                goToRegisterIntent.putExtra("from", LoginActivity.class.toString());
                activity.startActivity(goToRegisterIntent);
                break;

            case R.id.login_btn_forgot_password:// 忘记密码，跳转到修改密码页面
                Intent resetPasswordIntent = new Intent(activity.mContext, ResetPasswordActivity.class);
                activity.startActivity(resetPasswordIntent);
                break;

            case R.id.login_btn_sinaweibo:// 新浪微博登陆
                activity.thirdPartyLogin(SinaWeibo.NAME);
                break;

            case R.id.login_btn_qq:// 腾讯QQ登陆
                activity.thirdPartyLogin(QQ.NAME);
                break;

            case R.id.login_btn_weixin:// 微信登陆
                activity.thirdPartyLogin(Wechat.NAME);
                break;

            case R.id.login_btn_login:

                String mobile = activity.mobileInput.getText().toString();
                String password = activity.passwordInput.getText().toString();
                // Only the password length is checked before sending. A five-character password
                // such as "12345" stops with a toast, and no request is made.
                if (password.length() < 6) {
                    // 密码至少6位
                    ToastUtils.showToast(activity.mContext,
                            activity.getString(R.string.password_length_error));
                } else {
                    // Clears the stored session before the new request, so the login reply starts
                    // from an empty session. The loading dialog shown next is dismissed in
                    // LoginHandler when message 101 arrives.
                    UserSession.clear();
                    DialogUtils.showLoadingDialog(activity.mContext, "加载中...");
                    ServerRequests.requestPair106(mobile, password, activity.loginHandler, activity.mContext);
                }

                break;

            case R.id.titleLeftButton://标题栏返回键
                activity.finish();
                break;
            default:
                break;
        }
    }
}
