package com.alnolor.ui.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.utils.StringUtils;

/**
 * 通用网页界面，参数 params_url（地址）、params_title（标题，可选）
 */
public class CommonWebActivity extends CommTitleActivity {

    private WebView webView;

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_web_browser, null);
    }

    @Override
    protected void handleTitleViews(TextView mTitleText, Button left, Button right) {
        String title = getIntent().getStringExtra("params_title");
        mTitleText.setText(StringUtils.isEmpty(title) ? "" : title);
        left.setText("返回");
        left.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initViews() {
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("params_url");
        if (!StringUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        setSwipeBackEnable(true);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
