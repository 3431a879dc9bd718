/*
 * Runs off the main thread to copy a bundled asset to disk, then posts a QrCodeViewTask built from
 * itself to the UI thread of the chat adapter's context, which must be an Activity for the cast to
 * hold.
 */
package com.alnolor.ui.adapter;

import android.app.Activity;
import android.content.Intent;

import com.alnolor.J_Application;
import com.alnolor.utils.StringUtils;

import java.io.IOException;
import java.io.InputStream;

class QrCodeSaveTask implements Runnable {
    final ReceiveImgClickListener parent;
    final String fileName;
    final String targetDir;
    final Intent intent;

    QrCodeSaveTask(ReceiveImgClickListener parent, String fileName, String targetDir, Intent intent) {
        this.parent = parent;
        this.fileName = fileName;
        this.targetDir = targetDir;
        this.intent = intent;
    }

    @Override
    public void run() {
        try {
            InputStream is = J_Application.instance.getAssets().open(fileName);
            // The path is built by concatenation, so targetDir must end with a separator; on
            // IOException only the stack trace is printed and no follow-up task is posted.
            StringUtils.saveToFile(is, targetDir + fileName);
            ((Activity) parent.holder.outer.context).runOnUiThread(new QrCodeViewTask(this));
        } catch (IOException e) {
            e.printStackTrace();
        }


    }
}
