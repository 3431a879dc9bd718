package com.alnolor.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.data.beans.OpenPlatformBeans;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.PhotoPicker;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;

/**
 * 补充资料：第一次用第三方账号登录的用户绑定手机号，填写昵称、性别和情感状态
 */
public class SupplementActivity extends CommTitleActivity implements ImageLoaderManager.ResponseListener {

    ScrollView scrollView;
    ImageView userIcon;
    EditText nickInput;
    Button womanButton;
    Button manButton;
    Button emotionalButton;
    EditText phoneInput;
    EditText securityCodeInput;

    /** 0 女，1 男 */
    int sex = 0;
    /** -1 未选择 */
    int marriageStatus = -1;

    OpenPlatformBeans platformData;

    PhotoPicker photoHelper;
    /** 第三方账号的头像或选好的照片，绑定后由主界面上传 */
    String avatarPath;

    final Handler requestHandler = new SupplementHandler(this);

    private final View.OnClickListener clickListener = new SupplementClickListener(this);

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeftButton, Button titleRightButton) {
        titleCenter.setText("补充资料");
        titleLeftButton.setText("返回");
        titleLeftButton.setVisibility(View.VISIBLE);
        titleLeftButton.setOnClickListener(clickListener);
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_supplement, null);
    }

    @Override
    protected void initViews() {
        photoHelper = new PhotoPicker(this);
        platformData = (OpenPlatformBeans) getIntent().getSerializableExtra("platformData");

        scrollView = (ScrollView) findViewById(R.id.supplement_scrollview);
        userIcon = (ImageView) findViewById(R.id.supplement_user_icon);
        nickInput = (EditText) findViewById(R.id.supplement_user_nick);
        womanButton = (Button) findViewById(R.id.supplement_btn_woman);
        manButton = (Button) findViewById(R.id.supplement_btn_man);
        emotionalButton = (Button) findViewById(R.id.supplement_btn_emotional);
        phoneInput = (EditText) findViewById(R.id.supplement_input_phone_number);
        securityCodeInput = (EditText) findViewById(R.id.supplement_input_security_code);

        userIcon.setOnClickListener(clickListener);
        womanButton.setOnClickListener(clickListener);
        manButton.setOnClickListener(clickListener);
        emotionalButton.setOnClickListener(clickListener);
        findViewById(R.id.supplement_btn_security_code).setOnClickListener(clickListener);
        findViewById(R.id.supplement_btn_complete).setOnClickListener(clickListener);

        SupplementTextWatcher watcher = new SupplementTextWatcher(this);
        SupplementTouchListener touchListener = new SupplementTouchListener(this);
        phoneInput.addTextChangedListener(watcher);
        securityCodeInput.addTextChangedListener(watcher);
        phoneInput.setOnTouchListener(touchListener);
        securityCodeInput.setOnTouchListener(touchListener);

        if (platformData != null) {
            nickInput.setText(platformData.getUserNick());
            showAvatar(platformData.getImgPath());
        }
    }

    private void showAvatar(String path) {
        Bitmap bitmap = StringUtils.isEmpty(path) ? null : StringUtils.decodeBitmap(path, 200, 200);
        if (bitmap != null) {
            userIcon.setImageBitmap(bitmap);
            avatarPath = path;
        }
    }

    /** 输入时保持输入框在可见处 */
    void onInputTextChanged() {
        requestHandler.post(new ScrollToBottomRunnable(this));
    }

    /** 点输入框弹出键盘后滚到底部 */
    void onInputTouched() {
        requestHandler.postDelayed(new ScrollToBottomRunnable(this), 300);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                marriageStatus = data.getIntExtra("user_marriage_status", marriageStatus);
                emotionalButton.setText(AvatarUtils.getMarriageText(marriageStatus));
            }
            return;
        }
        File photo = photoHelper.getResultFile(requestCode, resultCode, data);
        if (photo != null) {
            showAvatar(photo.getAbsolutePath());
        }
    }

    @Override
    public void onBackPressed() {
        requestHandler.post(new GoToLoginRunnable(this));
    }

    @Override
    public void onResponse(int type, Object response) {
        HttpResponse resp = (HttpResponse) response;
        DialogUtils.dismissDialog();
        if (resp.code != 1) {
            ToastUtils.showToast(mContext, resp.message);
            return;
        }
        switch (type) {
            case 113:
                ToastUtils.showToast(mContext, "验证码已发送");
                break;
            case 114:
                // 验证码正确：把手机号和资料绑定到第三方登录的用户（118），之后 requestHandler 载入用户
                try {
                    JSONObject form = new JSONObject();
                    String nick = nickInput.getText().toString().trim();
                    if (!StringUtils.isEmpty(nick)) {
                        form.put("nick", nick);
                    }
                    form.put("mobile", phoneInput.getText().toString());
                    form.put("mobile_code", securityCodeInput.getText().toString());
                    form.put("sex", sex);
                    form.put("marriage", marriageStatus);
                    ServerRequests.requestWithForm(form.toString(), platformData.getToken(), requestHandler, mContext);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onError(int type, HashMap<String, Object> error) {
        DialogUtils.dismissDialog();
        ToastUtils.showToast(mContext, ImageLoaderManager.getInstance().getErrorMessage((Integer) error.get("error")));
    }
}
