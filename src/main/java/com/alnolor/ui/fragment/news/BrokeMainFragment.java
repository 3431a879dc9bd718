/*
 * Builds the news-tips screen: a horizontal strip of type tabs above a ViewPager with one
 * BrokeListFragment per type. The first time the fragment becomes visible, it fills typeList with
 * two fixed tabs and requests further types. setupPages turns every entry in typeList into a page.
 * Page changes call onTypeSelected, which marks the matching tab and scrolls the strip. An
 * EventBus event jumps back to the first page and refreshes it.
 */
package com.alnolor.ui.fragment.news;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alnolor.R;
import com.alnolor.api.BrokeTypeListRequest;
import com.alnolor.event.message.EventMessage2;
import com.alnolor.data.beans.BrokeTypeBean;
import com.alnolor.ui.adapter.BrokeTypeAdapter;
import com.alnolor.ui.adapter.GlobalFragmentViewPagerAdapter;
import com.alnolor.ui.fragment.BaseFragment;
import com.alnolor.ui.fragment.broke.BrokeListFragment;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.LogUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class BrokeMainFragment extends BaseFragment {
    RecyclerView tabView;
    ViewPager viewPager;
    BrokeTypeAdapter adapter;

    private LinearLayoutManager layoutManager;

    Handler handler = new BrokeMessageHandler(this);

    // used to receive event message from other class
    @Subscribe
    public void onEvent(EventMessage2 message) {
        int eventId = message.getEvent().getEventId();
        switch (eventId) {
            case R.id.eventbus_broke_news_successful:
                LogUtil.log("devuser-test", "刷新-切换最新爆料列表数据-----");

                viewPager.setCurrentItem(0);
                // Pages exist only after setupPages has run, so the first page is refreshed only
                // once at least one has been added; every page added is a BrokeListFragment, so
                // the cast holds.
                if (fragments.size() > 0) {
                    BrokeListFragment f = (BrokeListFragment) fragments.get(0);
                    f.getListView().setRefreshing();
                }
                break;
        }
    }

    @Override
    protected View createView() {
        return inflater.inflate(R.layout.fragment_disclose_main, container, false);
    }

    @Override
    protected void initViews() {
        // init tabView
        tabView = (RecyclerView) findView(R.id.brokeMainTabView);
        viewPager = (ViewPager) findView(R.id.brokeMainVp);

        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabView.setLayoutManager(layoutManager);

        adapter = new BrokeTypeAdapter(typeList);
        adapter.setOnItemSelectListener(new BrokePageSelectListener(this));
        tabView.setAdapter(adapter);
        // If types are already held when the views are built, the loading dialog from
        // setUserVisibleHint is dismissed here.
        if (typeList.size() > 0) {
            DialogUtils.dismissLoading();
        }
    }

    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private boolean hasLoaded;
    ArrayList<BrokeTypeBean> typeList = new ArrayList<BrokeTypeBean>();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // hasLoaded limits loading to the first time the fragment is shown, and the dialog appears
        // only while typeList is still empty.
        if (isVisibleToUser && !hasLoaded) {
            hasLoaded = true;
            if (typeList.size() <= 0) DialogUtils.showLoading(getContext(), "加载中...");
            loadTypes();
        }
    }

    private void loadTypes() {
        // Clearing first puts the two fixed tabs at positions 0 and 1. The new tab starts selected
        // to match pager page 0.
        typeList.clear();
        // add latest type
        BrokeTypeBean last = new BrokeTypeBean();
        last.setIs_select(true);
        last.setType_id("new");
        last.setType_name("最新");
        typeList.add(last);
        // add hot type
        BrokeTypeBean top = new BrokeTypeBean();
        top.setIs_select(false);
        top.setType_id("hot");
        top.setType_name("最热");
        typeList.add(top);

        new BrokeTypeListRequest(new BrokeResponseListener(this)).requestTypes().setUserData(this);
    }

    final void setupPages() {
        // Each type yields one page in the same order, so a tab's index and its pager position
        // line up.
        for (int i = 0; i < typeList.size(); i++) {
            BrokeListFragment fragment = new BrokeListFragment();
            BrokeListFragment p = BrokeListFragment.newInstance(typeList.get(i).getType_id(), 1);
            fragments.add(p);
        }
        GlobalFragmentViewPagerAdapter pagerAdapter = new GlobalFragmentViewPagerAdapter(getBaseActivity().getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    private void onTypeSelected(int index) {
        for (int i = 0; i < typeList.size(); i++) {
            BrokeTypeBean gb = typeList.get(i);
            if (i == index) {
                gb.setIs_select(true);
            } else {
                gb.setIs_select(false);
            }
            typeList.set(i, gb);
        }
        adapter.notifyDataSetChanged();
        // Example: with tabs 3 to 8 visible, selecting 4 (at most first + 1) scrolls to 3, and
        // selecting 7 (at least end - 1) scrolls to 8. This brings a neighbour of the chosen tab
        // into view, while selections in between leave the strip where it is.
        int first = layoutManager.findFirstVisibleItemPosition();// do not hide the first one...so use +1
        int end = layoutManager.findLastVisibleItemPosition();// do not hide the last one..so use -1
        if ((index <= (first + 1))) {
            // Clamped at 0 so selecting the first tab never scrolls to -1.
            int next = (index - 1) >= 0 ? index - 1 : 0;
            tabView.scrollToPosition(next);
        } else if (index >= (end - 1)) {
            // Clamped to the last index so selecting the last tab never scrolls past the end.
            int next = (index + 1) >= typeList.size() ? typeList.size() - 1 : index + 1;
            tabView.scrollToPosition(next);
        }
    }

    protected class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            onTypeSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    }
}
