/*
 * Paged list of the current user's reports of one kind chosen by setType: posted, claimed, liked
 * or contacted. initViews shows that kind's cached JSON straight away and wires the adapter, the
 * item click listener and the refresh listener. The first network page is requested the first time
 * the page becomes visible with a context. The helper callback, handler and listener classes are
 * all built with this fragment, and refreshList redraws from items and noMoreData. Delete events
 * from the bus remove the matching report.
 */
package com.alnolor.ui.fragment.broke;

import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alnolor.R;
import com.alnolor.event.bus.EventMessage;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.api.MyBrokeNewsRequest;
import com.alnolor.api.MyClaimNewsRequest;
import com.alnolor.api.MyContactNewsRequest;
import com.alnolor.api.MyLikeNewsRequest;
import com.alnolor.ui.adapter.BrokeNewsAdapter2;
import com.alnolor.ui.fragment.BaseFragment;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.LogUtil;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 个人资料 —— 个人中心 —— 我的爆料
 */
public class ProfileMyBrokeFragment extends BaseFragment {
    private PullToRefreshListView listView;
    private TextView footerText;
    private View emptyLayout;
    ArrayList<BrokeNewsBean> items = new ArrayList<>();
    private BrokeNewsAdapter2 adapter;
    private int type;//0-我发布的爆料;1-我认领的爆料;2-我喜欢的爆料;3-我接触的爆料
    /**
     * Marks that the first visible load has not yet happened; setUserVisibleHint clears it when
     * that load starts.
     */
    private boolean firstLoad = true;

    /**
     * The page number passed to every request, starting at 1, with 15 items per page.
     */
    int page = 1;
    private int pageSize = 15;
    /**
     * When set, refreshList shows the end footer and allows only pull-down refresh.
     */
    boolean noMoreData;

    @Override
    protected View createView() {
        return inflater.inflate(R.layout.fragment_profile_my_disclose, container, false);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findView(R.id.global_viewpager_listview);
        // BOTH allows pulling from the start to refresh and from the end to load more.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setPullToRefreshOverScrollEnabled(false);
        emptyLayout = View.inflate(context, R.layout.empty_layer, null);
        TextView emptyText = (TextView) emptyLayout.findViewById(R.id.emptyTv);
        emptyLayout.setVisibility(View.GONE);
        // The list shows this text whenever the adapter has no rows.
        listView.setEmptyView(emptyText);
        View footerView = View.inflate(context, R.layout.empty_layer, null);
        footerText = (TextView) footerView.findViewById(R.id.emptyTv);
        footerText.setHeight(getResources().getDimensionPixelOffset(R.dimen.y90));
        footerText.setText("\u6ca1\u6709\u66f4\u591a\u4e86");
        footerText.setVisibility(View.GONE);
        // The footer is added as non-selectable and stays hidden until noMoreData is set.
        listView.getRefreshableView().addFooterView(footerView, null, false);

        // Each type reads its own cache key and gets its own empty text and tap target; any other
        // type keeps json empty, so nothing is restored.
        String json = "";
        switch (type) {
            case 0:
                json = UserSession.getCachedJson("broke_my_broke");
                emptyText.setText(Html.fromHtml("\u9a6c\u4e0a\u53d1\u5e03\u7b2c\u4e00\u4e2a\u7206\u6599\uff0c<font color=\"#2695FF\">\u53bb\u53d1\u5e03</font>"));
                emptyText.setOnClickListener(new ProfileMyBrokeCreateClickListener(this));
                break;
            case 1:
                json = UserSession.getCachedJson("broke_my_claim");
                emptyText.setText(Html.fromHtml("\u770b\u770b\u4eca\u5929\u6709\u6ca1\u6709\u4eba\u7206\u6599\u4f60\uff1f<font color=\"#2695FF\">\u9a6c\u4e0a\u67e5\u770b</font>"));
                emptyText.setOnClickListener(new ProfileMyBrokeExitClickListener(this));
                break;
            case 2:
                json = UserSession.getCachedJson("broke_my_like");
                // One of two texts is chosen by whether the session user's sex field equals 1.
                emptyText.setText(Html.fromHtml(UserSession.getInstance().sex == 1 ?
                        "\u8fd9\u91cc\u90fd\u662f\u5355\u8eab\u59b9\u5b50\u54e6\uff0c<font color=\"#2695FF\">\u9a6c\u4e0a\u67e5\u770b</font>" :
                        "\u8fd9\u91cc\u90fd\u662f\u5355\u8eab\u6c49\u5b50\u54e6\uff0c<font color=\"#2695FF\">\u9a6c\u4e0a\u67e5\u770b</font>"));
                emptyText.setOnClickListener(new ProfileMyBrokeExitClickListenerTwo(this));
                break;
            case 3:
                json = UserSession.getCachedJson("broke_my_contact");
                emptyText.setText(Html.fromHtml(UserSession.getInstance().sex == 1 ?
                        "\u8fd9\u91cc\u90fd\u662f\u5355\u8eab\u59b9\u5b50\u54e6\uff0c<font color=\"#2695FF\">\u9a6c\u4e0a\u67e5\u770b</font>" :
                        "\u8fd9\u91cc\u90fd\u662f\u5355\u8eab\u6c49\u5b50\u54e6\uff0c<font color=\"#2695FF\">\u9a6c\u4e0a\u67e5\u770b</font>"));
                emptyText.setOnClickListener(new ProfileMyBrokeExitClickListenerThree(this));
                break;
        }
        if (!StringUtils.isEmpty(json)) {
            // The Type from ProfileMyBrokeListTypeToken gives Gson the list's element type, so the
            // cached JSON becomes BrokeNewsBean items.
            Type listType = new ProfileMyBrokeListTypeToken(this).getType();
            ArrayList<BrokeNewsBean> list = new Gson().fromJson(json, listType);
            // A null or empty parse result leaves items untouched.
            if (list != null && list.size() > 0) {
                items.addAll(list);
            }
        }

        adapter = new BrokeNewsAdapter2(context, type);
        adapter.setNewsList(items);
        adapter.setHandler(handler);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ProfileMyBrokeItemClickListener(this));
        listView.setOnRefreshListener(new ProfileMyBrokeRefreshListener(this));


        // Cached rows are already on screen, so any loading dialog still showing is closed.
        if (items.size() > 0) {
            DialogUtils.dismissLoading();
        }
        // ViewPager 的第一页在加到界面之前就被设为可见，这时还不能加载，加到界面后再加载
        setUserVisibleHint(getUserVisibleHint());
    }

    /**
     * Must be called before initViews, since initViews and loadData both branch on type, which
     * defaults to 0.
     */
    public void setType(int type) {
        this.type = type;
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
            if (items.size() <= 0) {
                loadData();
            }
        }
    }

    /**
     * Created with the fragment and given to the adapter in initViews.
     */
    Handler handler = new ProfileMyBrokeHandler(this);

    @Override
    public void onEventMainThread(EventMessage event) {
        switch (event.getBean().getEventId()) {
            case R.id.eventbus_broke_news_delete:
                String broId = event.getBean().getBroId();
                LogUtil.log("wangwu-test", "\u5f85\u5220\u9664\u7684\u7206\u6599--\u6211\u7684\uff1a" + broId);
                // Each report whose id equals the deleted id is removed from items.
                for (int i = 0; i < items.size(); i++) {
                    if (broId.equals(items.get(i).getBro_id())) {
                        items.remove(i);
                    }
                }
                // The list is redrawn even when no report matched.
                refreshList();
                break;
        }
    }


    /**
     * Redraws from items and ends any pull in progress. noMoreData decides the footer and pull
     * mode; for example, true shows the footer and leaves only pull-down refresh.
     */
    final void refreshList() {
        if (items.size() > 0) emptyLayout.setVisibility(View.GONE);
        else emptyLayout.setVisibility(View.VISIBLE);
        adapter.setNewsList(items);
        adapter.notifyDataSetChanged();
        listView.onRefreshComplete();
        if (noMoreData) {
            footerText.setVisibility(View.VISIBLE);
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            footerText.setVisibility(View.GONE);
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    /**
     * Each type sends its own request class with its own callback for page and pageSize. Types 0
     * and 1 take an extra long argument, given as 0L here, and any other type sends nothing.
     */
    final void loadData() {
        switch (type) {
            case 0:
                new MyBrokeNewsRequest(new ProfileMyBrokeCallbackThree(this)).requestPage(page, pageSize, 0L).setUserData(this);
                break;
            case 1:
                new MyClaimNewsRequest(new ProfileMyBrokeCallbackFour(this)).requestPage(page, pageSize, 0L).setUserData(this);
                break;
            case 2:
                new MyLikeNewsRequest(new ProfileMyBrokeCallbackOne(this)).requestPage(page, pageSize).setUserData(this);
                break;
            case 3:
                new MyContactNewsRequest(new ProfileMyBrokeCallbackTwo(this)).requestPage(page, pageSize).setUserData(this);
                break;
        }
    }
}
