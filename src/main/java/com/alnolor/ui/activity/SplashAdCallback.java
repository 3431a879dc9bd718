/*
 * Receives the splash ad request result and copies a valid ad's URLs, title, key, local cache path
 * and display time into SplashActivity. Every outcome, including a null result or an error, ends
 * in activity.onAdReady, so the splash flow moves on whether or not an ad arrived.
 */
package com.alnolor.ui.activity;

import com.alnolor.data.beans.AdInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.j_libs.managers.StorageManager;
import com.alnolor.j_libs.utils.FileNameUtils;
import com.alnolor.utils.LogUtil;
import com.alnolor.utils.StringUtils;

import java.util.HashMap;

/**
 * 广告信息请求回调
 */
class SplashAdCallback implements ImageLoaderManager.ResponseListener {
    final SplashActivity activity;

    SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(int requestCode, Object dataResult) {
        if (dataResult != null) {
            AdInfoBean adInfo = (AdInfoBean) dataResult;
            // An empty id means no ad: the activity's ad fields keep their earlier values, but
            // onAdReady still runs.
            if (!StringUtils.isEmpty(adInfo.id)) {
                activity.remoteUrl = adInfo.pic_url;
                activity.skipUrl = adInfo.skip_url;
                activity.adTitle = adInfo.ads_title;
                activity.adKey = adInfo.id;
                activity.localPath = StorageManager.getInstance().getPathConfig().getCacheDir()
                        + FileNameUtils.getFileName(activity.remoteUrl);

                // 广告滞留时间
                int intervalInt = StringUtils.toInt(adInfo.interval);
                // Only a positive interval replaces adTime; 0 or a negative value keeps the
                // activity's existing time.
                if (intervalInt > 0) {
                    activity.adTime = intervalInt;
                }
            }
        } else {
            LogUtil.log("wangwu-test", "未获取到广告信息，不做处理");
        }
        activity.onAdReady();
    }

    @Override
    public void onError(int requestCode, HashMap<String, Object> extra) {
        activity.onAdReady();
    }
}
