package com.alnolor.ui.activity;

/**
 * 广告倒计时：每秒把剩余秒数交给 skipHandler，数到 0 时进入主界面
 */
class AdvertisementCountdown implements Runnable {
    final AdvertisementActivity activity;

    AdvertisementCountdown(AdvertisementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.skipHandler.sendEmptyMessage(activity.time);
        if (activity.time > 0) {
            activity.time--;
            activity.skipHandler.postDelayed(this, 1000);
        }
    }
}
