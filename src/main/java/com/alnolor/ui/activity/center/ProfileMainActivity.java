package com.alnolor.ui.activity.center;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.api.GetCurrentUserRequest;
import com.alnolor.api.ServerRequests;
import com.alnolor.api.UpdateFieldsRequest;
import com.alnolor.data.beans.GroupsInfoBean;
import com.alnolor.data.beans.TagsInfoBean;
import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的主页（主界面的“我”）：头像、昵称、照片、资料、签名、标签、群组，以及设置、爆料、影响力等入口。
 * 资料取自当前会话，每次回到页面时向服务器重新取一次。
 */
public class ProfileMainActivity extends CommTitleActivity {

    static final String AVATAR_UPLOAD_URL = "/photo/avatar/upload";
    static final String PHOTO_UPLOAD_URL = "/photo/upload";
    /** 收起时显示的标签、群组、照片个数 */
    static final int TAG_FOLD_SIZE = 6;
    static final int GROUP_FOLD_SIZE = 2;
    static final int PHOTO_PREVIEW_SIZE = 4;

    /** 分享结果（65537，obj为提示文字）、群组（172） */
    final Handler handler = new ProfileMainHandler(this);
    /** 我的标签（138）、点标签（137） */
    final Handler tagHandler = new ProfileMainTagHandler(this);

    /** 0 换头像，1 添加照片 */
    int photoAction;
    ProfilePhotoUploader photoUploader;
    File avatarTempFile;
    Bitmap croppedAvatar;

    final List<TagsInfoBean> tagList = new ArrayList<TagsInfoBean>();
    final List<GroupsInfoBean> groupList = new ArrayList<GroupsInfoBean>();
    boolean tagsExpanded;
    boolean groupsExpanded;
    private boolean editing;

    private final View.OnClickListener clickListener = new ProfileMainClickListener(this);

    private ImageView avatarView;
    private TextView nickView;
    private TextView influenceView;
    private TextView signerView;
    private TextView birthView, marryView, jobView, heightView, weightView, locationView, addressView;
    private TextView photoCountView;
    private LinearLayout photoBox;
    private View photoEmptyView;
    private LinearLayout tagsBox;
    private View tagsEmptyView;
    private TextView tagToggle;
    private LinearLayout groupsBox;
    private TextView groupToggle;
    private View editDoneView;

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_profile_main, null);
    }

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeftButton, Button titleRightButton) {
        titleCenter.setText("我");
        titleRightButton.setText("更多");
        titleRightButton.setVisibility(View.VISIBLE);
        titleRightButton.setOnClickListener(clickListener);
    }

    @Override
    protected void initViews() {
        photoUploader = new ProfilePhotoUploader(this);

        avatarView = (ImageView) findViewById(R.id.profile_avatar);
        nickView = (TextView) findViewById(R.id.profile_nick);
        influenceView = (TextView) findViewById(R.id.profile_main_influence);
        signerView = (TextView) findViewById(R.id.profile_signer);
        birthView = (TextView) findViewById(R.id.profile_birth_text);
        marryView = (TextView) findViewById(R.id.profile_marry_text);
        jobView = (TextView) findViewById(R.id.profile_job_text);
        heightView = (TextView) findViewById(R.id.profile_height_text);
        weightView = (TextView) findViewById(R.id.profile_weight_text);
        locationView = (TextView) findViewById(R.id.profile_location_text);
        addressView = (TextView) findViewById(R.id.profile_address_text);
        photoCountView = (TextView) findViewById(R.id.profile_photo_count);
        photoBox = (LinearLayout) findViewById(R.id.profile_photo_box);
        photoEmptyView = findViewById(R.id.profile_photo_empty);
        tagsBox = (LinearLayout) findViewById(R.id.profile_tags_box);
        tagsEmptyView = findViewById(R.id.profile_tags_empty);
        tagToggle = (TextView) findViewById(R.id.profile_tag_toggle);
        groupsBox = (LinearLayout) findViewById(R.id.profile_groups_box);
        groupToggle = (TextView) findViewById(R.id.profile_group_toggle);
        editDoneView = findViewById(R.id.profile_edit_done);

        int[] clickIds = {R.id.profile_avatar, R.id.profile_nick, R.id.profile_avatar_change,
                R.id.profile_edit_birth_box, R.id.profile_edit_marry_box, R.id.profile_edit_job_box,
                R.id.profile_edit_height_box, R.id.profile_edit_weight_box, R.id.profile_edit_location_box,
                R.id.profile_edit_address_box, R.id.profile_signer, R.id.profile_edit_company,
                R.id.profile_confirm_invite, R.id.profile_photo_add_button, R.id.profile_singer_box,
                R.id.profile_news_box, R.id.setting_tags_edit_button, R.id.profile_tag_toggle,
                R.id.profile_group_toggle, R.id.profile_main_disclose, R.id.profile_main_marriage_youxun,
                R.id.profile_main_comment, R.id.profile_main_influence, R.id.profile_main_setting_button,
                R.id.profile_right_icon2, R.id.profile_right_icon6};
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(clickListener);
        }
        editDoneView.setOnClickListener(new ProfileMainHideClickListener(this));
        photoEmptyView.setOnClickListener(new ProfileMainRefreshClickListener(this));
        tagsEmptyView.setOnClickListener(new TagsOpenClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 资料可能在别的页面改过：先按会话显示，再取服务器上的
        refreshProfile();
        UserInfoBean me = UserSession.getInstance();
        if (me.uid > 0) {
            new GetCurrentUserRequest(new ProfileRefreshCallback(this)).withCurrentUid();
            ServerRequests.requestCode138(mContext, "" + me.uid, tagHandler);
            ServerRequests.requestCode172("" + me.uid, handler, mContext);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 107) {
            ProfileMainActivity.setEditMode(this, false);
            refreshProfile();
            return;
        }
        File file = photoUploader.getResultFile(requestCode, resultCode, data);
        if (file == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", UserSession.getUid());
        showLoading("上传中...");
        if (photoAction == 0) {
            avatarTempFile = file;
            croppedAvatar = StringUtils.decodeBitmap(file.getAbsolutePath(), 300, 300);
            ImageLoaderManager.getInstance().upload(AVATAR_UPLOAD_URL, params, file.getAbsolutePath(),
                    new AvatarUploadCallback(this));
        } else {
            params.put("type", photoUploader.getUploadType());
            ImageLoaderManager.getInstance().upload(PHOTO_UPLOAD_URL, params, file.getAbsolutePath(),
                    new PhotoUploadCallback(this));
        }
    }

    /**
     * 按当前会话显示全部资料
     */
    void refreshProfile() {
        UserInfoBean me = UserSession.getInstance();
        nickView.setText(me.nick);
        String avatar = StringUtils.isEmpty(me.avatarSmall) ? me.avatarUrl : me.avatarSmall;
        ImageLoaderManager.getInstance().displayImage(mContext, avatar, avatarView,
                AvatarUtils.getDefaultAvatar(me.sex), AvatarUtils.getDefaultAvatar(me.sex));
        influenceView.setText("影响力：" + me.influence);
        signerView.setText(StringUtils.isEmpty(me.intro) ? "还没有签名" : me.intro);
        birthView.setText(me.birthYear > 0
                ? AvatarUtils.formatBirthday(me.birthYear, me.birthMonth, me.birthDay) + "  " + me.age + "岁 " + me.constellation
                : "未填写");
        marryView.setText(me.marriageStatus > 0 ? AvatarUtils.getMarriageText(me.marriageStatus) : "未填写");
        String[] careers = getResources().getStringArray(R.array.profile_career_array);
        jobView.setText(me.job > 0 && me.job < careers.length ? careers[me.job] : "未填写");
        heightView.setText(me.height > 0 ? me.height + "厘米" : "未填写");
        weightView.setText(me.weight > 0 ? me.weight + "公斤" : "未填写");
        locationView.setText(StringUtils.isEmpty(me.province) ? "未填写" : me.province + " " + me.city);
        addressView.setText(StringUtils.isEmpty(me.address) ? "未填写" : me.address);
        refreshPhotoList();
        refreshPhotoPreview();
    }

    void refreshPhotoList() {
        photoCountView.setText("相册(" + UserSession.getInstance().photoInfos.size() + ")");
    }

    /**
     * 照片预览：最近的几张，点开看大图
     */
    void refreshPhotoPreview() {
        photoBox.removeAllViews();
        List<com.alnolor.data.beans.PhotoInfoBean> photos = UserSession.getInstance().photoInfos;
        photoEmptyView.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
        int size = (int) (70 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < photos.size() && i < PHOTO_PREVIEW_SIZE; i++) {
            FrameLayout frame = new FrameLayout(mContext);
            ImageView image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frame.addView(image, new FrameLayout.LayoutParams(size, size));
            ImageLoaderManager.getInstance().displayImage(mContext, photos.get(i).url_small, image,
                    R.drawable.pic_default_square, R.drawable.pic_default_square);
            frame.setTag("" + i);
            frame.setOnClickListener(new ProfilePhotoClickListener(this, frame));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = size / 10;
            photoBox.addView(frame, lp);
        }
    }

    void showAvatar(Bitmap bitmap) {
        if (bitmap != null) {
            avatarView.setImageBitmap(bitmap);
        }
    }

    /**
     * 我的标签，收起时只显示前几个；点标签即赞同/取消（137）
     */
    void refreshTags() {
        tagsEmptyView.setVisibility(tagList.isEmpty() ? View.VISIBLE : View.GONE);
        tagToggle.setVisibility(tagList.size() > TAG_FOLD_SIZE ? View.VISIBLE : View.GONE);
        tagToggle.setText(tagsExpanded ? "收起" : "展开");
        int count = tagsExpanded ? tagList.size() : Math.min(TAG_FOLD_SIZE, tagList.size());
        View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            TagsInfoBean tag = tagList.get(i);
            View view = tagView(mContext, tag);
            view.setOnClickListener(new TagClickListener(this, tag));
            views[i] = view;
        }
        StringUtils.addViewsToLayout(tagsBox, views, mContext,
                (int) (40 * getResources().getDisplayMetrics().density), true);
    }

    /** 一个标签：名字、赞同数，我赞同过的选中 */
    static View tagView(Context context, TagsInfoBean tag) {
        View view = View.inflate(context, R.layout.item_tag_layer, null);
        ((TextView) view.findViewById(R.id.item_tag_name)).setText(tag.name);
        ((TextView) view.findViewById(R.id.item_tag_click_num)).setText("" + tag.clickNum);
        view.setSelected(tag.isClicked == 1);
        return view;
    }

    void toggleTags() {
        tagsExpanded = !tagsExpanded;
        refreshTags();
    }

    /**
     * 我的群组，点开进群聊
     */
    void refreshGroups() {
        showGroups(mContext, groupsBox, groupToggle, groupList, groupsExpanded, this);
    }

    /** 群组行，超过 GROUP_FOLD_SIZE 个可展开；opener 不为空时点开进群聊（别人的主页没有） */
    static void showGroups(Context context, LinearLayout box, TextView toggle, List<GroupsInfoBean> groups,
            boolean expanded, ProfileMainActivity opener) {
        box.removeAllViews();
        toggle.setVisibility(groups.size() > GROUP_FOLD_SIZE ? View.VISIBLE : View.GONE);
        toggle.setText(expanded ? "收起" : "展开");
        int count = expanded ? groups.size() : Math.min(GROUP_FOLD_SIZE, groups.size());
        for (int i = 0; i < count; i++) {
            GroupsInfoBean group = groups.get(i);
            TextView row = (TextView) View.inflate(context, R.layout.item_profile_group_row, null);
            row.setText(group.name + "（" + group.count + "人）");
            if (opener != null) {
                row.setOnClickListener(new GroupClickListener(opener, group));
            }
            box.addView(row);
        }
    }

    void toggleGroups() {
        groupsExpanded = !groupsExpanded;
        refreshGroups();
    }

    /**
     * 编辑资料中：显示“完成”，保存或返回后退出
     */
    void setEditing(boolean editing) {
        this.editing = editing;
        editDoneView.setVisibility(editing ? View.VISIBLE : View.GONE);
    }

    boolean isEditing() {
        return editing;
    }

    static void setEditMode(ProfileMainActivity activity, boolean editMode) {
        activity.setEditing(editMode);
    }

    /**
     * 保存改动的字段（如昵称），成功后重新取用户并更新本地
     */
    static void updateProfile(ProfileMainActivity activity, HashMap<String, Object> params) {
        HashMap<String, String> fields = new HashMap<String, String>();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            fields.put(e.getKey(), String.valueOf(e.getValue()));
        }
        activity.showLoading("保存中...");
        new UpdateFieldsRequest(new ProfileNicknameSaveCallback(activity, params)).updateFields(fields);
    }
}
