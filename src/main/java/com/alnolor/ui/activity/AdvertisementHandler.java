package com.alnolor.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 倒计时消息：what 为剩余秒数，显示在跳过按钮上，为 0 时进入主界面
 */
class AdvertisementHandler extends Handler {
    final AdvertisementActivity activity;

    AdvertisementHandler(AdvertisementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what > 0) {
            activity.finishButton.setText("跳过 " + msg.what);
        } else {
            activity.goToMainBox();
        }
    }
}
