package com.alnolor.ui.fragment.news;

import android.view.View;

import com.alnolor.ui.activity.MainBoxActivity;

/**
 * 点击新消息提示：隐藏提示并切换到消息页
 */
class WarmInfoClickListener implements View.OnClickListener {
    final NewsMainFragment fragment;

    WarmInfoClickListener(NewsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.msgLayer.setVisibility(View.GONE);
        ((MainBoxActivity) fragment.activity.getParent()).switchTab("msg", true);
    }
}
