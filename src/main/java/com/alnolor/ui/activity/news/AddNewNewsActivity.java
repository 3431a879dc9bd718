package com.alnolor.ui.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.NewsAuthInfoBean;
import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.data.beans.UploadNewsInfoBean;
import com.alnolor.event.bus.EventMessage;
import com.alnolor.service.UploadNewsService;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.NewsUploadPhotoAdapter;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.PhotoPicker;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发表动态：文字、相册或拍照的照片、可见范围、同步到相册，由UploadNewsService上传照片并发布
 */
public class AddNewNewsActivity extends CommTitleActivity {

    /**
     * 最多可发的照片数
     */
    static final int MAX_PHOTOS = 9;

    final UploadNewsInfoBean newsData = new UploadNewsInfoBean();
    final List<PhotoInfoBean> photoList = newsData.photos;
    NewsUploadPhotoAdapter photoAdapter;
    PhotoPicker photoPicker;
    CheckBox syncAlbumCheckBox;
    EditText contentEditText;
    final Handler handler = new AddNewNewsHandler(this);

    private final View.OnClickListener clickListener = new AddNewNewsClickListener(this);
    private View photoLayer;
    private GridView photoGrid;
    private TextView authButton;
    private Button photoLayerButton;
    private View albumButton, cameraButton;

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_add_new_news_layout, null);
    }

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeftButton, Button titleRightButton) {
        titleCenter.setText("发表动态");
        titleLeftButton.setText("取消");
        titleLeftButton.setVisibility(View.VISIBLE);
        titleLeftButton.setOnClickListener(clickListener);
        titleRightButton.setText("发表");
        titleRightButton.setVisibility(View.VISIBLE);
        titleRightButton.setOnClickListener(clickListener);
    }

    @Override
    protected void initViews() {
        contentEditText = (EditText) findViewById(R.id.addNewsContent);
        contentEditText.addTextChangedListener(new ContentFilterWatcher(this));
        authButton = (TextView) findViewById(R.id.addNewsAuthButton);
        authButton.setOnClickListener(clickListener);
        syncAlbumCheckBox = (CheckBox) findViewById(R.id.isSyncToAlbum);
        syncAlbumCheckBox.setOnClickListener(clickListener);
        photoLayerButton = (Button) findViewById(R.id.photoLayerButton);
        photoLayerButton.setOnClickListener(clickListener);
        photoLayer = findViewById(R.id.addNewsPhotoLayer);
        albumButton = findViewById(R.id.addNewsSelectAlbum);
        albumButton.setOnClickListener(clickListener);
        cameraButton = findViewById(R.id.addNewsSelectCamera);
        cameraButton.setOnClickListener(clickListener);
        photoGrid = (GridView) findViewById(R.id.addNewsPhotoGrid);
        photoAdapter = new NewsUploadPhotoAdapter(photoList, handler);
        photoGrid.setAdapter(photoAdapter);
        photoPicker = new NewsPhotoPicker(this);
        refreshPhotoViews();
        showLookAuth();
    }

    /**
     * 有内容时确认后才放弃
     */
    void goBack() {
        if (StringUtils.isEmpty(contentEditText.getText().toString().trim()) && photoList.isEmpty()) {
            finish();
        } else {
            DialogUtils.showConfirmDialog(mContext, "提示", "放弃发表这条动态？", new AddNewNewsFinishCallback(this));
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * 文字和照片至少有一项，交给UploadNewsService发布，结果以事件回来
     */
    void publishNews() {
        String content = contentEditText.getText().toString().trim();
        if (StringUtils.isEmpty(content) && photoList.isEmpty()) {
            ToastUtils.showToast(mContext, "请输入内容或添加照片");
            return;
        }
        newsData.content = content;
        StringUtils.hideKeyboard(mContext, contentEditText);
        showLoading("发表中...");
        Intent intent = new Intent(mContext, UploadNewsService.class);
        intent.putExtra("uploadData", newsData);
        startService(intent);
    }

    @Override
    public void onEvent(EventMessage event) {
        String name = event.getEvent().getEventName();
        if (name.equals("news_publish_success")) {
            dismissLoading();
            handler.sendEmptyMessage(238);
        } else if (name.equals("news_publish_fail")) {
            dismissLoading();
            ToastUtils.showToast(mContext, "" + event.getEvent().getEventParams());
        }
    }

    /**
     * 照片数、相册和拍照按钮随照片的多少变化
     */
    void refreshPhotoViews() {
        photoLayerButton.setText(photoList.isEmpty() ? "照片" : "照片(" + photoList.size() + ")");
        albumButton.setEnabled(photoList.size() < MAX_PHOTOS);
        cameraButton.setEnabled(photoList.size() < MAX_PHOTOS);
        photoGrid.setVisibility(photoList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * 显示照片层；index小于0时显示和隐藏切换，否则显示并定位到该照片
     */
    static void showPhotoLayer(AddNewNewsActivity activity, int index) {
        if (index < 0 && activity.photoLayer.getVisibility() == View.VISIBLE) {
            activity.photoLayer.setVisibility(View.GONE);
            return;
        }
        StringUtils.hideKeyboard(activity.mContext, activity.contentEditText);
        activity.photoLayer.setVisibility(View.VISIBLE);
        if (index >= 0) {
            activity.photoGrid.setSelection(index);
        }
    }

    private void showLookAuth() {
        authButton.setText(newsData.lookAuth.lookAuthType == 1 ? "所有人可见" : "部分可见");
    }

    private void addPhoto(String path) {
        if (photoList.size() >= MAX_PHOTOS) {
            return;
        }
        PhotoInfoBean photo = new PhotoInfoBean();
        photo.picPath = path;
        photoList.add(photo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 257) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                newsData.lookAuth = (NewsAuthInfoBean) data.getSerializableExtra("authData");
                showLookAuth();
            }
            return;
        }
        if (requestCode == PhotoPicker.REQUEST_ALBUM) {
            if (resultCode != Activity.RESULT_OK || data == null) {
                return;
            }
            ArrayList<String> paths = data.getStringArrayListExtra("data");
            for (int i = 0; paths != null && i < paths.size(); i++) {
                addPhoto(paths.get(i));
            }
        } else if (requestCode == PhotoPicker.REQUEST_CAMERA) {
            File file = photoPicker.getResultFile(requestCode, resultCode, data);
            if (file == null) {
                return;
            }
            addPhoto(file.getAbsolutePath());
        } else {
            return;
        }
        photoAdapter.notifyDataSetChanged();
        refreshPhotoViews();
        showPhotoLayer(this, photoList.size() - 1);
    }
}
