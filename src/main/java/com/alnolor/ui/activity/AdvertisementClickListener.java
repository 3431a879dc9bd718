package com.alnolor.ui.activity;

import android.view.View;

/**
 * 跳过按钮：停止倒计时，直接进入主界面
 */
class AdvertisementClickListener implements View.OnClickListener {
    final AdvertisementActivity activity;

    AdvertisementClickListener(AdvertisementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.skipHandler.removeCallbacks(activity.countdownTask);
        activity.goToMainBox();
    }
}
