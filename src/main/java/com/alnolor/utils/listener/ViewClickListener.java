package com.alnolor.utils.listener;

import android.view.View;

/**
 * 点击监听基类，子类在onViewClick中处理点击。
 */
public abstract class ViewClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
