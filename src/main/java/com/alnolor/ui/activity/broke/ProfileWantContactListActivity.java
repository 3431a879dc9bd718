/*
 * Lists the users who want to contact the poster of one broke-news item, paged from the server by
 * that item's bro_id. initViews sets up the pull-to-refresh list and starts the first load, and
 * results come back through WantContactRequestListener. refreshList then shows either the rows in
 * contactList or the empty view, and sets the pull mode.
 */
package com.alnolor.ui.activity.broke;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alnolor.R;
import com.alnolor.api.BrokeContactListRequest;
import com.alnolor.data.beans.BrokeContactUserInfoBean;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.BrokeContactAdapter;

import java.util.ArrayList;

/**
 * 想联系Ta的列表
 */
public class ProfileWantContactListActivity extends CommTitleActivity{

    PullToRefreshListView listView;
    private View emptyView;
    private BrokeContactAdapter adapter;
    /**
     * Defaults to an empty bean when no brokeInfo extra is given; loadContacts requests by its
     * bro_id.
     */
    public BrokeNewsBean brokeInfo = new BrokeNewsBean();
    ArrayList<BrokeContactUserInfoBean> contactList = new ArrayList<>();
    private String keyword = "";
    /**
     * Page number sent with each request, starting at 1, with pageSize rows per page.
     */
    int page = 1;
    private int pageSize = 15;
    Handler handler = new WantContactHandler(this);

    @Override
    protected void handleTitleViews(TextView titleTv, Button leftBt, Button rightBt) {
        if (getIntent().hasExtra("brokeInfo")) {
            brokeInfo = (BrokeNewsBean) getIntent().getSerializableExtra("brokeInfo");
        }
        titleTv.setText("想联系Ta的");
        titleTv.setVisibility(View.VISIBLE);
        leftBt.setVisibility(View.VISIBLE);
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.global_viewpage_listview_layout, null);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView)findViewById(R.id.global_viewpager_listview);
        emptyView = View.inflate(mContext, R.layout.empty_layer, null);
        ((TextView)emptyView.findViewById(R.id.emptyTv)).setText("没有想联系Ta的人~");
        emptyView.setVisibility(View.GONE);
        listView.setEmptyView(emptyView);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new BrokeContactAdapter(mContext,contactList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new WantContactItemClickListener(this)); // item点击监听
        listView.setOnRefreshListener(new WantContactRefreshListener(this)); // 下拉刷新
        // contactList is still empty on first setup, so the loading indicator shows before the
        // first request.
        if (contactList.size() <= 0)
            showLoading();
        loadContacts(); // 加载想联系列表
        setSwipeBackEnable(true);
    }

    /**
     * 加载联系列表
     */
    final void loadContacts(){
        // Requests the current page, with pageSize rows, for this item's bro_id, and attaches the
        // activity to the request as user data.
        new BrokeContactListRequest(new WantContactRequestListener(this))
                .requestPage(brokeInfo.getBro_id(), page, pageSize)
                .setUserData(this);
    }

    /**
     * 刷新联系列表
     */
    final void refreshList(){
        // With rows, the adapter gets the list and both pull directions stay on. With none, the
        // empty view shows and only pull-from-start remains, so pulling up to load more stays off
        // until rows exist.
        if (contactList.size() > 0) {
            emptyView.setVisibility(View.GONE);
            adapter.setContacts(contactList);
            adapter.notifyDataSetChanged();
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
}
