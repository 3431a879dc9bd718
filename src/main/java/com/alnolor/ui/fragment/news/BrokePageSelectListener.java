/*
 * Links tab clicks to the pager: when the type adapter reports a click at index pt, the fragment's
 * viewPager switches to the page with that same index.
 */
package com.alnolor.ui.fragment.news;

import android.view.View;

import com.alnolor.ui.adapter.BrokeTypeAdapter;

class BrokePageSelectListener implements BrokeTypeAdapter.OnTypeClickListener {
    final BrokeMainFragment fragment;

    BrokePageSelectListener(BrokeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTypeClick(View v, int pt) { // 点击选项卡切换子界面
        fragment.viewPager.setCurrentItem(pt);
    }
}
