package com.alnolor.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnolor.event.EventBus;
import com.alnolor.event.bus.EventMessage;
import com.alnolor.ui.activity.BaseActivity;
import com.alnolor.utils.DialogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's fragments. onCreateView keeps inflater and container, builds the view with
 * createView(), then runs initViews(). Registered on the event bus from onCreate to onDestroy,
 * like BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    public LayoutInflater inflater;
    public ViewGroup container;
    public Context context;
    public Activity activity;

    private View contentView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        contentView = createView();
        initViews();
        return contentView;
    }

    @Override
    public void onDestroy() {
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * @return 页面内容
     */
    protected abstract View createView();

    protected abstract void initViews();

    public View findView(int id) {
        return contentView.findViewById(id);
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void showProgress() {
        DialogUtils.showLoading(context, "加载中...");
    }

    public void hideProgress() {
        DialogUtils.dismissLoading();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage message) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage message) {
    }
}
