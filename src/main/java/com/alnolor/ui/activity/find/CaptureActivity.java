package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * 扫一扫：从相机预览中识别二维码，名片二维码（…share_profile/?uid=）打开对方的资料页
 */
public class CaptureActivity extends CommTitleActivity {

    SurfaceView previewView;
    TextView hintView;
    Camera camera;
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeft, Button titleRight) {
        titleCenter.setText(R.string.add_friends_by_scan);
        titleLeft.setText(R.string.go_back);
        titleLeft.setVisibility(View.VISIBLE);
    }

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_capture, null);
    }

    @Override
    protected void initViews() {
        previewView = (SurfaceView) findViewById(R.id.capture_preview);
        hintView = (TextView) findViewById(R.id.capture_hint);
        previewView.getHolder().addCallback(new CaptureSurfaceCallback(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeCamera();
    }

    final void openCamera() {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(previewView.getHolder());
            camera.setOneShotPreviewCallback(new CapturePreviewCallback(this));
            camera.startPreview();
        } catch (Exception e) {
            closeCamera();
            hintView.setText(R.string.capture_camera_fail);
        }
    }

    final void closeCamera() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 识别一帧预览（YUV，取亮度），没有二维码时返回 null
     */
    final String decode(byte[] frame, int width, int height) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, width, height, 0, 0,
                    width, height, false);
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /**
     * 识别出的文字：名片二维码打开资料页；其他内容提示后继续扫描
     */
    final void onScanned(String text) {
        long uid = parseProfileUid(text);
        if (uid > 0) {
            Intent intent = new Intent(mContext, ProfileViewActivity.class);
            intent.putExtra("uid", uid);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showToast(mContext, getString(R.string.capture_unknown_code));
            if (camera != null) {
                camera.setOneShotPreviewCallback(new CapturePreviewCallback(this));
            }
        }
    }

    /**
     * 名片二维码里的uid，如 …/share_profile/?uid=10001；不是名片时返回 0
     */
    static long parseProfileUid(String text) {
        if (text == null || !text.contains("share_profile")) {
            return 0;
        }
        int at = text.indexOf("uid=");
        if (at < 0) {
            return 0;
        }
        String value = text.substring(at + 4);
        int end = value.indexOf('&');
        return StringUtils.toLong(end < 0 ? value : value.substring(0, end));
    }
}
