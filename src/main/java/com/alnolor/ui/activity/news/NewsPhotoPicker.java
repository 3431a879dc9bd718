package com.alnolor.ui.activity.news;

import android.content.Intent;

import com.alnolor.utils.PhotoPicker;

/**
 * 发表动态的选图：拍照同PhotoPicker，相册按文件夹多选(ImageScanActivity)，最多选到还能添加的张数
 */
class NewsPhotoPicker extends PhotoPicker {

    final AddNewNewsActivity activity;

    NewsPhotoPicker(AddNewNewsActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void openAlbum() {
        Intent intent = new Intent(activity.mContext, ImageScanActivity.class);
        intent.putExtra("length", AddNewNewsActivity.MAX_PHOTOS - activity.photoList.size());
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }
}
