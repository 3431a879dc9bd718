package com.alnolor.j_libs.file;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

import com.alnolor.j_libs.managers.StorageManager;
import com.alnolor.j_libs.utils.FileNameUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileHelper {

    private final StorageManager.PathConfig config;

    public FileHelper(StorageManager.PathConfig config) {
        this.config = config;
    }

    /**
     * 文件的完整路径：dirName为null时在文件目录下，否则在同名子目录下
     */
    public String getFilePath(String fileName, String dirName) {
        String dir = dirName == null ? config.getFileDir() : config.getDir(dirName);
        return dir + fileName;
    }

    /**
     * 把图片存到图片目录（文件名取自url），通知媒体库，再经handler提示结果
     */
    public void saveBitmap(Context context, Bitmap bitmap, String url, Handler handler) {
        String name = FileNameUtils.getFileName(url);
        if (name.length() == 0) {
            name = String.valueOf(System.currentTimeMillis());
        }
        if (!name.toLowerCase().endsWith(".jpg") && !name.toLowerCase().endsWith(".jpeg")) {
            name = name + ".jpg";
        }
        File file = new File(config.getImageDir(), name);
        boolean saved = false;
        if (bitmap != null) {
            try {
                FileOutputStream out = new FileOutputStream(file);
                try {
                    saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (saved) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        String message = saved ? "图片已保存到" + file.getAbsolutePath() : "图片保存失败";
        handler.post(new SaveResultToast(context, message));
    }
}
