package com.alnolor.ui.activity.find;

import android.hardware.Camera;

/**
 * 每次取一帧预览识别；没有识别出二维码时再取下一帧
 */
class CapturePreviewCallback implements Camera.PreviewCallback {

    final CaptureActivity activity;

    CapturePreviewCallback(CaptureActivity a) {
        activity = a;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = activity.decode(data, size.width, size.height);
        if (text != null) {
            activity.onScanned(text);
        } else {
            camera.setOneShotPreviewCallback(this);
        }
    }
}
