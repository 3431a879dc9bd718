package com.alnolor.ui.activity;

import android.app.Activity;

import com.alnolor.j_libs.managers.ResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 在后台线程把图片（启动页广告、第三方平台的头像）下载到文件，先写临时文件，完整后再改名，
 * 结果在主线程交给 callback
 */
public class FileDownloadTask implements Runnable {
    final Activity activity;
    final String url;
    final File file;
    final ResultCallback callback;

    public FileDownloadTask(Activity activity, String url, File file, ResultCallback callback) {
        this.activity = activity;
        this.url = url;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void run() {
        File temp = new File(file.getPath() + ".tmp");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + conn.getResponseCode());
                }
                InputStream in = conn.getInputStream();
                OutputStream out = new FileOutputStream(temp);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                    in.close();
                }
            } finally {
                conn.disconnect();
            }
            if (!temp.renameTo(file)) {
                throw new IOException("rename " + temp);
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(file);
                }
            });
        } catch (final Exception e) {
            temp.delete();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(null, e);
                }
            });
        }
    }
}
