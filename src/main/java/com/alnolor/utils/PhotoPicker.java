package com.alnolor.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 * 拍照或从相册选图。结果在 onActivityResult 中用 getResultFile 取回：拍照(123)得到拍下的文件，
 * 相册(456)的图片复制到同一目录下的文件；取消或失败时为null。
 */
public class PhotoPicker {

    public static final int REQUEST_CAMERA = 123;
    public static final int REQUEST_ALBUM = 456;

    private final Activity activity;
    private String imageName = String.valueOf(System.currentTimeMillis());

    public PhotoPicker(Activity activity) {
        this.activity = activity;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setTimestamp(String timestamp) {
        this.imageName = timestamp;
    }

    private File imageFile() {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        return new File(dir, imageName + ".jpg");
    }

    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile()));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void takePhoto() {
        openCamera();
    }

    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void openAlbum() {
        openGallery();
    }

    public void pickFromAlbum() {
        openGallery();
    }

    public File getResultFile(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        File file = imageFile();
        if (requestCode == REQUEST_ALBUM) {
            if (data == null || data.getData() == null) {
                return null;
            }
            try {
                StringUtils.saveToFile(activity.getContentResolver().openInputStream(data.getData()), file.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return file.exists() ? file : null;
    }
}
