package com.alnolor.ui.activity.find;

import android.view.SurfaceHolder;

/**
 * 预览画面就绪时打开相机，销毁时关闭
 */
class CaptureSurfaceCallback implements SurfaceHolder.Callback {

    final CaptureActivity activity;

    CaptureSurfaceCallback(CaptureActivity a) {
        activity = a;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        activity.openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        activity.closeCamera();
    }
}
