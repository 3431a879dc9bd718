package com.alnolor.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alnolor.event.EventBus;
import com.alnolor.event.bus.EventMessage;
import com.alnolor.j_libs.managers.ActivityStackManager;
import com.alnolor.utils.DialogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen. It registers on the event bus from onCreate to onDestroy, so a posted
 * EventMessage reaches onEvent (posting thread) and onEventMainThread (main thread), which
 * subclasses override.
 */
public class BaseActivity extends FragmentActivity {

    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityStackManager.getInstance().add(this);
        EventBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().unregister(this);
        ActivityStackManager.getInstance().remove(this);
        super.onDestroy();
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(String text) {
        DialogUtils.showLoading(mContext, text);
    }

    public void dismissLoading() {
        DialogUtils.dismissLoading();
    }

    /**
     * 在页面上层显示底部弹出的页面，返回键或 popBackStack 关闭
     */
    public void showBottomDialog(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage message) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage message) {
    }
}
