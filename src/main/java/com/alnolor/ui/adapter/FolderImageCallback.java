package com.alnolor.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.alnolor.utils.BitmapLoader;

/**
 * 文件夹的首图读好后，放到仍显示该路径的那一行
 */
class FolderImageCallback implements BitmapLoader.ImageCallback {
    final ImageFolderAdapter adapter;

    FolderImageCallback(ImageFolderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String path) {
        ImageView image = (ImageView) adapter.listView.findViewWithTag(path);
        if (image != null) {
            image.setImageBitmap(bitmap);
        }
    }
}
