package com.alnolor.ui.fragment.news;

import android.view.View;

/**
 * 关闭没有好友的提示
 */
class NoFriendCloseListener implements View.OnClickListener {
    final NewsMainFragment fragment;

    NoFriendCloseListener(NewsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.contactLayer.setVisibility(View.GONE);
    }
}
