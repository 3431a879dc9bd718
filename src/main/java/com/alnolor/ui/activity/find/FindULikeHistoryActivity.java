/*
 * Shows the like history as a two-page ViewPager: page 0 lists the likes this user sent, page 1
 * the matched users, each a PullToRefreshListView with refresh disabled and its own
 * ULikeHistoryAdapter and list. initViews builds both pages and starts both requests, whose
 * responses go to the same handler. Selecting a page disables that page's tab button.
 */
package com.alnolor.ui.activity.find;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alnolor.R;
import com.alnolor.data.beans.ULikeUserinfoBean;
import com.alnolor.api.ServerRequests;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.GlobalViewPagerAdapter;
import com.alnolor.ui.adapter.ULikeHistoryAdapter;
import com.alnolor.ui.views.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 猜你喜欢记录页
 */

public class FindULikeHistoryActivity extends CommTitleActivity {
    /**
     * emptyView and contentLayout refer to the match page only.
     */
    Button myButton, matchButton;
    View emptyView, contentLayout;
    NoScrollViewPager viewPager;
    @Override
    protected void handleTitleViews(TextView midTitile, Button leftButton, Button rightButton) {
        midTitile.setText("记录");
        leftButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_find_ulike_history, null);
    }

    @Override
    protected void initViews() {
        setSwipeBackEnable(true);
        myButton = (Button) findViewById(R.id.history_button_my);//我发出的喜欢
        matchButton = (Button) findViewById(R.id.history_button_match);//匹配上的

        viewPager = (NoScrollViewPager) findViewById(R.id.find_u_like_history_vp);

        myButton.setOnClickListener(tabClickListener);
        matchButton.setOnClickListener(tabClickListener);

        View sentView = View.inflate(mContext, R.layout.activity_like_history_list, null);
        PullToRefreshListView sentRefreshView = (PullToRefreshListView) sentView.findViewById(R.id.find_u_like_history_lv);
        // Pull-to-refresh is disabled, so the widget acts as a plain list.
        sentRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        // The adapter wraps myLikeList, which starts empty, so the empty view shows until that
        // list has items.
        sentAdapter = new ULikeHistoryAdapter(mContext, myLikeList);
        sentRefreshView.setAdapter(sentAdapter);
        View sentEmptyView = View.inflate(mContext, R.layout.empty_layer, null);
        TextView sentEmpty = (TextView) sentEmptyView.findViewById(R.id.emptyTv);
        sentEmpty.setText("你还没有喜欢的人哟~");
        sentRefreshView.setEmptyView(sentEmptyView);

        sentRefreshView.setOnItemClickListener(new ULikeSentItemClickListener(this));
        // Long click is registered only on the sent list, on the inner ListView from
        // getRefreshableView.
        sentRefreshView.getRefreshableView().setOnItemLongClickListener(new ULikeSentItemLongClickListener(this));

        pageViews.add(sentView);

        View matchView = View.inflate(mContext, R.layout.activity_like_history_list, null);
        PullToRefreshListView matchRefreshView = (PullToRefreshListView) matchView.findViewById(R.id.find_u_like_history_lv);
        matchRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        matchAdapter = new ULikeHistoryAdapter(mContext, matchList);
        matchRefreshView.setAdapter(matchAdapter);
        View matchEmptyView = View.inflate(mContext, R.layout.empty_layer, null);
        TextView matchEmpty = (TextView) matchEmptyView.findViewById(R.id.emptyTv);
        matchEmpty.setText("你还没有配对成功的人哟~");
        matchRefreshView.setEmptyView(matchEmptyView);
        // Only the match page's empty view and layout are kept in fields.
        emptyView = matchEmptyView;
        contentLayout = matchView;
        matchRefreshView.setOnItemClickListener(new ULikeMatchItemClickListener(this));
        pageViews.add(matchView);

        //创建ViewPager适配器
        pagerAdapter = new GlobalViewPagerAdapter(pageViews);
        // Pages are added sent first, then match, which is the order onPageSelected's cases 0 and
        // 1 assume.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        // loadMatchList calls showLoading again, so it is called twice here.
        showLoading();
        loadSentList();
        loadMatchList();
    }

    private GlobalViewPagerAdapter pagerAdapter;
    /**
     * 要加载到 viewPager 上的页面
     */
    private final ArrayList<View> pageViews = new ArrayList<>();
    ULikeHistoryAdapter matchAdapter, sentAdapter;
    ArrayList<ULikeUserinfoBean> matchList = new ArrayList<>(),
            myLikeList = new ArrayList<>();
    private boolean loadingData = false;
    /**
     * 滑动viewpager监听器
     */
    protected class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The button of the current page is disabled and the other enabled; positions other
            // than 0 and 1 change nothing.
            switch (position) {
                case 0:
                    myButton.setEnabled(false);
                    matchButton.setEnabled(true);
                    break;
                case 1:
                    myButton.setEnabled(true);
                    matchButton.setEnabled(false);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int position) {
        }
    }

    private View.OnClickListener tabClickListener = new ULikeHistoryTabClickListener(this);

    /**
     * One handler receives the answers to both history requests.
     */
    Handler handler = new ULikeHistoryHandler(this);

    private void loadMatchList() {
        showLoading();
        ServerRequests.requestCode260(mContext, handler);
    }

    private void loadSentList() {
        ServerRequests.requestCode259(mContext, handler);
    }

}
