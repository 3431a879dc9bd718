package com.alnolor.ui.adapter;

import android.os.Message;
import android.view.View;

/**
 * 删除一张待发的照片
 */
class UploadPhotoDeleteListener implements View.OnClickListener {
    final NewsUploadPhotoAdapter adapter;
    final int position;

    UploadPhotoDeleteListener(NewsUploadPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Message msg = adapter.handler.obtainMessage();
        msg.what = 65536;
        msg.arg1 = position;
        adapter.handler.sendMessage(msg);
    }
}
