package com.alnolor.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 以一组 View 为页面的 ViewPager 适配器（引导页等）。
 */
public class GlobalViewPagerAdapter extends PagerAdapter {

    private final ArrayList<View> pageViews;

    public GlobalViewPagerAdapter(ArrayList<View> pageViews) {
        // 保留调用者的列表，之后加入的页面在 notifyDataSetChanged 后显示
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pageViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
