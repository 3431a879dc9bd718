package com.alnolor.j_libs.file;

import android.content.Context;

import com.alnolor.utils.ToastUtils;

/**
 * Shows the result of FileHelper.saveBitmap on the handler's thread.
 */
class SaveResultToast implements Runnable {
    final Context context;
    final String message;

    SaveResultToast(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtils.showToast(context, message);
    }
}
