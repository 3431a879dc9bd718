package com.alnolor.ui.activity.login;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.alnolor.R;
import com.alnolor.api.OpenIdRequest;
import com.alnolor.ui.activity.FileDownloadTask;
import com.alnolor.api.ServerRequests;
import com.alnolor.data.beans.OpenPlatformBeans;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.j_libs.managers.StorageManager;
import com.alnolor.message.model.NickBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;

/**
 * 登录：手机号密码登录，或新浪微博、QQ、微信登录（第一次登录的用户去补充资料）
 */
public class LoginActivity extends CommTitleActivity implements ImageLoaderManager.ResponseListener {

    EditText mobileInput;
    EditText passwordInput;

    /** 第三方登录的账号，新用户带到补充资料页 */
    OpenPlatformBeans platformData;

    final Handler loginHandler = new LoginHandler(this);

    private final View.OnClickListener clickListener = new LoginClickListener(this);

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeftButton, Button titleRightButton) {
        titleCenter.setText("登录");
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_login, null);
    }

    @Override
    protected void initViews() {
        mobileInput = (EditText) findViewById(R.id.login_input_mobile);
        passwordInput = (EditText) findViewById(R.id.login_input_password);

        findViewById(R.id.login_btn_login).setOnClickListener(clickListener);
        findViewById(R.id.login_btn_register).setOnClickListener(clickListener);
        findViewById(R.id.login_btn_forgot_password).setOnClickListener(clickListener);
        findViewById(R.id.login_btn_sinaweibo).setOnClickListener(clickListener);
        findViewById(R.id.login_btn_qq).setOnClickListener(clickListener);
        findViewById(R.id.login_btn_weixin).setOnClickListener(clickListener);
    }

    /**
     * 第三方登录：已授权过的平台直接用保存的账号，否则先授权，结果交给 ThirdPartyLoginListener
     */
    void thirdPartyLogin(String platformName) {
        DialogUtils.showLoadingDialog(mContext, "加载中...");
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform.isValid()) {
            loginHandler.sendMessage(loginHandler.obtainMessage(R.id.third_platform_is_valid, platform));
            return;
        }
        platform.setPlatformActionListener(new ThirdPartyLoginListener(this));
        platform.showUser(null);
    }

    /**
     * 授权有效：用平台的用户id登录（请求119），可能在非主线程调用
     */
    void thirdPartyIsValid(Platform platform) {
        PlatformDb db = platform.getDb();
        OpenPlatformBeans data = new OpenPlatformBeans();
        // 1 微信，2 新浪微博，3 QQ
        if (SinaWeibo.NAME.equals(platform.getName())) {
            data.setOpenType(2);
        } else if (QQ.NAME.equals(platform.getName())) {
            data.setOpenType(3);
        } else {
            data.setOpenType(1);
        }
        data.setOpenId(db.getUserId());
        data.setUserNick(db.getUserName() == null ? "" : db.getUserName());
        data.setUserIcon(db.getUserIcon() == null ? "" : db.getUserIcon());
        platformData = data;
        new OpenIdRequest(this).submitOpenIdType(data.getOpenId(), data.getOpenType()).execute(mContext);
    }

    @Override
    public void onResponse(int type, Object response) {
        if (type != 119) {
            return;
        }
        // OpenIdRequest 把 token 放在 nick，uid 放在 avatar，success 放在 sex
        NickBean bean = (NickBean) response;
        if (!"1".equals(bean.retCode)) {
            DialogUtils.dismissDialog();
            ToastUtils.showToast(mContext, bean.retMean);
            return;
        }
        try {
            JSONObject data = new JSONObject(bean.data);
            ImageLoaderManager.saveHashes(data.optString("common_hash"), data.optString("hash"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (bean.sex == 1) {
            // 老用户：载入用户后 loginHandler 收到101进入主页
            ServerRequests.requestByTypeId(bean.avatar, 0, mContext, loginHandler);
        } else {
            // 新用户：取回平台头像后去补充资料
            platformData.setToken(bean.nick);
            File avatarFile = new File(StorageManager.getInstance().getFileCache().getFilePath("platform_avatar.jpg"));
            new Thread(new FileDownloadTask(this, platformData.getUserIcon(), avatarFile,
                    new AvatarUploadCallback(this, avatarFile))).start();
        }
    }

    @Override
    public void onError(int type, HashMap<String, Object> error) {
        DialogUtils.dismissDialog();
        ToastUtils.showToast(mContext, ImageLoaderManager.getInstance().getErrorMessage((Integer) error.get("error")));
    }
}
