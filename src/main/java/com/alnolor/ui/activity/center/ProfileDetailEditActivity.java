package com.alnolor.ui.activity.center;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.api.UpdateFieldsRequest;
import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.PhotoPicker;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

import java.io.File;
import java.util.HashMap;

/**
 * 修改头像和昵称：选好的头像立即上传，昵称点“保存”时提交
 */
public class ProfileDetailEditActivity extends CommTitleActivity {

    UserInfoBean userInfo;
    EditText nicknameEdit;
    PhotoPicker photoPicker;
    File avatarFile;
    Bitmap avatarSource;
    /** 242 已取到的次数 */
    final Handler handler = new ProfileDetailEditHandler(this);

    private ImageView avatarView;

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_profile_detail_edit, null);
    }

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeftButton, Button titleRightButton) {
        titleCenter.setText("编辑资料");
        titleLeftButton.setVisibility(View.VISIBLE);
        titleRightButton.setText("保存");
        titleRightButton.setVisibility(View.VISIBLE);
        titleRightButton.setOnClickListener(new ProfileDetailSaveClickListener(this));
    }

    @Override
    protected void initViews() {
        userInfo = UserSession.getInstance();
        photoPicker = new PhotoPicker(this);
        avatarView = (ImageView) findViewById(R.id.profile_detail_avatar);
        avatarView.setOnClickListener(new AvatarClickListener(this));
        nicknameEdit = (EditText) findViewById(R.id.profile_detail_nick_edit);
        nicknameEdit.addTextChangedListener(new NicknameTextWatcher(this));
        nicknameEdit.setText(userInfo.nick);
        refreshViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = photoPicker.getResultFile(requestCode, resultCode, data);
        if (file == null) {
            return;
        }
        avatarFile = file;
        avatarSource = StringUtils.decodeBitmap(file.getAbsolutePath(), 300, 300);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", UserSession.getUid());
        showLoading("上传中...");
        ImageLoaderManager.getInstance().upload(ProfileMainActivity.AVATAR_UPLOAD_URL, params, file.getAbsolutePath(),
                new AvatarUploadListener(this));
    }

    void refreshViews() {
        userInfo = UserSession.getInstance();
        ImageLoaderManager.getInstance().displayImage(mContext, userInfo.avatarUrl, avatarView,
                AvatarUtils.getDefaultAvatar(userInfo.sex), AvatarUtils.getDefaultAvatar(userInfo.sex));
    }

    void showAvatar(Bitmap bitmap) {
        if (bitmap != null) {
            avatarView.setImageBitmap(bitmap);
        }
    }

    void saveProfile() {
        String nick = nicknameEdit.getText().toString().trim();
        if (StringUtils.isEmpty(nick)) {
            ToastUtils.showToast(mContext, "昵称不能为空");
            return;
        }
        HashMap<String, String> fields = new HashMap<String, String>();
        fields.put("nick", nick);
        showLoading("保存中...");
        new UpdateFieldsRequest(new SaveProfileResponseListener(this)).updateFields(fields);
    }
}
