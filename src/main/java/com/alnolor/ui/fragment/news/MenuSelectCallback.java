package com.alnolor.ui.fragment.news;

import com.alnolor.utils.DialogUtils;

/**
 * 筛选菜单的回调："1"全部，"2"单身，选中后从头刷新
 */
class MenuSelectCallback implements DialogUtils.DialogCallback {
    final NewsMainFragment fragment;

    MenuSelectCallback(NewsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallBack(String flag, String result, String mess) {
        fragment.selectedTab = "2".equals(flag) ? 1 : 0;
        fragment.refreshFromTop();
    }
}
