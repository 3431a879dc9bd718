package com.alnolor.ui.fragment.news;

import android.view.View;

/**
 * 关闭新消息提示
 */
class WarmCloseListener implements View.OnClickListener {
    final NewsMainFragment fragment;

    WarmCloseListener(NewsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.msgLayer.setVisibility(View.GONE);
    }
}
