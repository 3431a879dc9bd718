package com.alnolor.ui.activity.center;

import android.app.Activity;

import com.alnolor.utils.PhotoPicker;

/**
 * 我的主页的选图：拍照或相册，选好的图由页面按 photoAction 上传为头像或相册照片
 */
class ProfilePhotoUploader extends PhotoPicker {
    private String uploadType = "";

    ProfilePhotoUploader(Activity activity) {
        super(activity);
    }

    void fromCamera() {
        setImageName(String.valueOf(System.currentTimeMillis()));
        takePhoto();
    }

    void fromAlbum() {
        setImageName(String.valueOf(System.currentTimeMillis()));
        pickFromAlbum();
    }

    void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    String getUploadType() {
        return uploadType;
    }
}
