package com.alnolor.ui.activity.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.PhotoPicker;
import com.alnolor.utils.StringUtils;

import java.io.File;

/**
 * 注册第二步：昵称、性别、情感状态和头像，提交后登录（请求118、105）
 */
public class RegisterUserInfoActivity extends CommTitleActivity {

    ImageView userIcon;
    EditText nickEdit;
    Button womanButton;
    Button manButton;
    Button emotionalButton;
    Button saveButton;

    /** 0 女，1 男 */
    int sex = 0;
    /** -1 未选择 */
    int marriage = -1;

    /** 注册时没有登录凭证，请求118只带资料 */
    String registerParam = "";

    PhotoPicker photoHelper;
    /** 选好的头像，注册后由主界面上传 */
    String avatarPath;

    final Handler handler = new UserInfoHandler(this);

    private final View.OnClickListener clickListener = new UserInfoClickListener(this);
    private final UserInfoTextWatcher textWatcher = new UserInfoTextWatcher(this);

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeftButton, Button titleRightButton) {
        titleCenter.setText("填写资料");
        titleLeftButton.setText("返回");
        titleLeftButton.setVisibility(View.VISIBLE);
        titleLeftButton.setOnClickListener(clickListener);
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_register_user_info, null);
    }

    @Override
    protected void initViews() {
        photoHelper = new PhotoPicker(this);

        userIcon = (ImageView) findViewById(R.id.supplement_user_icon);
        nickEdit = (EditText) findViewById(R.id.supplement_user_nick);
        womanButton = (Button) findViewById(R.id.supplement_btn_woman);
        manButton = (Button) findViewById(R.id.supplement_btn_man);
        emotionalButton = (Button) findViewById(R.id.supplement_btn_emotional);
        saveButton = (Button) findViewById(R.id.register_user_info_btn_save);

        userIcon.setOnClickListener(clickListener);
        womanButton.setOnClickListener(clickListener);
        manButton.setOnClickListener(clickListener);
        emotionalButton.setOnClickListener(clickListener);
        saveButton.setOnClickListener(clickListener);
        nickEdit.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                marriage = data.getIntExtra("user_marriage_status", marriage);
                emotionalButton.setText(AvatarUtils.getMarriageText(marriage));
                textWatcher.afterTextChanged(nickEdit.getText());
            }
            return;
        }
        File photo = photoHelper.getResultFile(requestCode, resultCode, data);
        Bitmap bitmap = photo == null ? null : StringUtils.decodeBitmap(photo.getAbsolutePath(), 200, 200);
        if (bitmap != null) {
            userIcon.setImageBitmap(bitmap);
            avatarPath = photo.getAbsolutePath();
        }
    }
}
