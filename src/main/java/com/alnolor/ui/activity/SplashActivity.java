package com.alnolor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.alnolor.R;
import com.alnolor.api.GetSplashAdRequest;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;

import java.io.File;

/**
 * 启动页：显示至少 SPLASH_TIME 毫秒，同时请求开屏广告并下载广告图片，两者都结束后跳转。
 * 第一次启动进引导页，未登录进登录页（SplashJumpTask），已登录时有广告先进广告页，否则进主界面。
 * 通知栏点开时带着 uid、cmd，原样交给主界面。
 */
public class SplashActivity extends BaseActivity {

    /** 启动页最短显示时间 */
    static final int SPLASH_TIME = 2000;

    String remoteUrl;
    String skipUrl;
    String adTitle;
    String adKey;
    String localPath;
    // 广告停留时间（秒）
    int adTime = 5;
    boolean showAd = false;
    boolean dataLoaded = false;
    // 广告请求（和图片下载）已结束
    private boolean adChecked = false;
    private boolean jumped = false;

    final Handler handler = new SplashHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_layout);

        handler.sendEmptyMessage(105);
        handler.sendEmptyMessageDelayed(101, SPLASH_TIME);
    }

    /**
     * 请求开屏广告，结果交给 SplashAdCallback
     */
    void requestConfig() {
        new GetSplashAdRequest(new SplashAdCallback(this)).withDefaults();
    }

    /**
     * 广告信息已返回：有广告时本地没有图片就先下载，下载结果由 SplashAuthCallback 决定是否显示
     */
    void onAdReady() {
        if (StringUtils.isEmpty(adKey) || StringUtils.isEmpty(remoteUrl)) {
            showAd = false;
            adChecked = true;
            navigateNext();
        } else if (new File(localPath).exists()) {
            showAd = true;
            adChecked = true;
            navigateNext();
        } else {
            adChecked = true;
            new Thread(new FileDownloadTask(this, remoteUrl, new File(localPath),
                    new SplashAuthCallback(this))).start();
        }
    }

    /**
     * 启动页时间已到并且广告已有结果时跳转，只跳转一次
     */
    void navigateNext() {
        if (!dataLoaded || !adChecked || jumped || isFinishing()) {
            return;
        }
        jumped = true;
        if (UserSession.isFirstRun() || UserSession.getUserInfo() == null) {
            handler.post(new SplashJumpTask(this));
            return;
        }
        Intent intent;
        if (showAd) {
            intent = new Intent(mContext, AdvertisementActivity.class);
            intent.putExtra("ext", localPath);
            intent.putExtra("skip_url", skipUrl);
            intent.putExtra("title", adTitle);
            intent.putExtra("time", adTime);
            intent.putExtra("key", adKey);
        } else {
            intent = new Intent(mContext, MainBoxActivity.class);
            // 从通知栏进入时带着的 uid、cmd
            if (getIntent().hasExtra("cmd")) {
                intent.putExtra("uid", getIntent().getStringExtra("uid"));
                intent.putExtra("cmd", getIntent().getIntExtra("cmd", 0));
            }
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
