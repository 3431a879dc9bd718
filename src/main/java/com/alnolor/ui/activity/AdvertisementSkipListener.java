package com.alnolor.ui.activity;

import android.content.Intent;
import android.view.View;

import com.alnolor.ui.activity.web.CommonWebActivity;
import com.alnolor.utils.StringUtils;

/**
 * 点击广告图片：有广告地址时停止倒计时，进入主界面并在其上打开广告页面
 */
class AdvertisementSkipListener implements View.OnClickListener {
    final AdvertisementActivity activity;

    AdvertisementSkipListener(AdvertisementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isEmpty(activity.skipUrl)) {
            return;
        }
        activity.skipHandler.removeCallbacks(activity.countdownTask);
        activity.goToMainBox();
        Intent web = new Intent(activity.mContext, CommonWebActivity.class);
        web.putExtra("params_url", activity.skipUrl);
        web.putExtra("params_title", activity.title);
        activity.startActivity(web);
    }
}
