/*
 * Paged list of another user's reports, posted as type 0 or claimed as type 1, for the user id
 * given to setUid. Loading waits until the page is first visible with a context. It then requests
 * page `page` of 15 through a request whose callback is built with this fragment. refreshList
 * redraws from items; there is no cached JSON, end footer or pull-mode switch.
 */
package com.alnolor.ui.fragment.broke;

import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alnolor.R;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.api.MyBrokeNewsRequest;
import com.alnolor.api.MyClaimNewsRequest;
import com.alnolor.ui.adapter.BrokeNewsAdapter3;
import com.alnolor.ui.fragment.BaseFragment;
import com.alnolor.utils.DialogUtils;

import java.util.ArrayList;

/**
 * 个人资料 —— 他人中心 —— TA的爆料
 */
public class ProfileUserBrokeFragment extends BaseFragment {
    PullToRefreshListView listView;
    ArrayList<BrokeNewsBean> items = new ArrayList<>();
    private BrokeNewsAdapter3 adapter;
    private int type;//0-TA发布的爆料;1-TA认领的爆料
    private boolean firstLoad = true;
    private View emptyLayout;
    int page = 1;
    private int pageSize = 15;

    /**
     * Sent as the extra long argument of both requests, so it must be set before the first load.
     */
    private long uid;

    @Override
    protected View createView() {
        return inflater.inflate(R.layout.fragment_profile_my_disclose, container, false);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findView(R.id.global_viewpager_listview);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setPullToRefreshOverScrollEnabled(false);
        emptyLayout = View.inflate(context, R.layout.empty_layer, null);
        TextView emptyText = (TextView) emptyLayout.findViewById(R.id.emptyTv);
        emptyLayout.setVisibility(View.GONE);
        listView.setEmptyView(emptyText);
        // Only types 0 and 1 set an empty text.
        switch (type) {
            case 0:
                emptyText.setText(Html.fromHtml("Ta\u8fd8\u6ca1\u6709\u53d1\u5e03\u7206\u6599\u54e6~"));
                break;
            case 1:
                emptyText.setText(Html.fromHtml("Ta\u8fd8\u6ca1\u6709\u8ba4\u9886\u7206\u6599\u54e6~"));
                break;
        }

        adapter = new BrokeNewsAdapter3(context, type);
        adapter.setItems(items);
        adapter.setHandler(handler);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ProfileUserBrokeItemClickListener(this));
        listView.setOnRefreshListener(new ProfileUserBrokeRefreshListener(this));
        // Any loading dialog is closed when rows are already present.
        if (items.size() > 0) {
            DialogUtils.dismissLoading();
        }
        // ViewPager 的第一页在加到界面之前就被设为可见，这时还不能加载，加到界面后再加载
        setUserVisibleHint(getUserVisibleHint());
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && firstLoad && getContext() != null) {
            firstLoad = false;
            if (items.size() <= 0)
                DialogUtils.showLoading(getContext(), "\u52a0\u8f7d\u4e2d...");
            loadData();
        } else if (isVisibleToUser && !firstLoad) {
            if (items.size() <= 0)
                loadData();
        }
    }

    Handler handler = new ProfileUserBrokeHandler(this);

    /**
     * Unlike the own-profile list, this does not end the pull indicator or change the pull mode.
     */
    final void refreshList() {
        if (items.size() > 0) emptyLayout.setVisibility(View.GONE);
        else emptyLayout.setVisibility(View.VISIBLE);

        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Passes uid so the request names the viewed user; any type other than 0 or 1 sends nothing.
     */
    final void loadData() {
        switch (type) {
            case 0:
                new MyBrokeNewsRequest(new ProfileUserBrokeCallback(this)).requestPage(page, pageSize, uid).setUserData(this);
                break;
            case 1:
                new MyClaimNewsRequest(new ProfileUserBrokeCallbackTwo(this)).requestPage(page, pageSize, uid).setUserData(this);
                break;
        }
    }
}
