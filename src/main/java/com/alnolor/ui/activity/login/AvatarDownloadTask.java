package com.alnolor.ui.activity.login;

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
 * 在后台线程把第三方平台的头像下载到文件，结果在主线程交给 callback
 */
class AvatarDownloadTask implements Runnable {
    final Activity activity;
    final String url;
    final File file;
    final ResultCallback callback;

    AvatarDownloadTask(Activity activity, String url, File file, ResultCallback callback) {
        this.activity = activity;
        this.url = url;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + conn.getResponseCode());
                }
                InputStream in = conn.getInputStream();
                OutputStream out = new FileOutputStream(file);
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
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(file);
                }
            });
        } catch (final Exception e) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(null, e);
                }
            });
        }
    }
}
