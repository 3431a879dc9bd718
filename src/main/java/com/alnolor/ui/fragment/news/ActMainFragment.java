/*
 * Shows a pull-to-refresh list of activities that loads its first page the first time the fragment
 * becomes visible. Items live in one list handed to the adapter, and paging state sits in page and
 * pageSize. The load itself runs in an ActDataLoader posted with a one-second delay, while
 * PullRefreshListener and ActItemClickListener handle pulls and taps.
 */
package com.alnolor.ui.fragment.news;

import android.os.Handler;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alnolor.R;
import com.alnolor.event.bus.EventMessage;
import com.alnolor.data.beans.ActInfoBean;
import com.alnolor.ui.adapter.ActAdapter;
import com.alnolor.ui.fragment.BaseFragment;
import com.alnolor.utils.DialogUtils;

import java.util.ArrayList;

public class ActMainFragment extends BaseFragment {
    PullToRefreshListView listView;
    ActAdapter adapter;
    int page = 1;
    private final int pageSize = 10;
    private boolean hasLoaded;
    ArrayList<ActInfoBean> items = new ArrayList<ActInfoBean>();


    @Override
    protected View createView() {
        return inflater.inflate(R.layout.fragment_act_main_layout, container, false);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findView(R.id.actListView);
        adapter = new ActAdapter(context, items);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setPullToRefreshOverScrollEnabled(false);
        listView.setAdapter(adapter);

        listView.setOnRefreshListener(new PullRefreshListener(this));
        listView.setOnItemClickListener(new ActItemClickListener(this));

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // hasLoaded makes this run once per fragment instance, so later visibility changes do not
        // reload; the loading dialog appears only if no items are held yet.
        if (isVisibleToUser && !hasLoaded) {
            hasLoaded = true;
            if (items.size() <= 0) DialogUtils.showLoading(getContext(), "加载中...");
            loadData();
        }
    }

    @Override
    public void onEvent(EventMessage message) {
        message.getEvent().getEventId();
    }

    /**
     * The Handler is created on the calling thread, so the loader runs there after 1000 ms.
     */
    public void loadData() {
        // loading data...
        new Handler().postDelayed(new ActDataLoader(this), 1000);
    }

}
