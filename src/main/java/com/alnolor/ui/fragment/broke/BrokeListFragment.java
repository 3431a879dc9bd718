/*
 * Shows a paged, pull-to-refresh list of broke news for one category id. initViews first fills the
 * list from a per-category JSON cache, then wires up the adapter and listeners. The first time the
 * fragment is visible with a context attached, loadData requests page pageNo. The request type is
 * picked by typeId: "new", "hot", or any other value treated as a tag. The callback and listener
 * classes receive this fragment and work through its shared state: pageNo, loadState, brokeList,
 * the adapter and the footer. EventBus events either reload from page 1 after a new post or drop a
 * deleted item.
 */
package com.alnolor.ui.fragment.broke;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alnolor.R;
import com.alnolor.api.BrokeListRequest;
import com.alnolor.api.BrokeNewsPageRequest;
import com.alnolor.api.GetBrokeNewsRequest;
import com.alnolor.event.message.EventMessage2;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.ui.adapter.BrokeNewsAdapter;
import com.alnolor.ui.fragment.BaseFragment;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class BrokeListFragment extends BaseFragment {

    PullToRefreshListView listView;
    BrokeNewsAdapter adapter;
    ArrayList<BrokeNewsBean> brokeList = new ArrayList<BrokeNewsBean>();
    /**
     * 列表尾部的提示文字
     */
    private TextView footerText;
    /**
     * 1 means more pages may follow, and updateFooterState then hides the footer; any other value
     * means the end was reached.
     */
    int loadState = 1;
    private TextView emptyText;
    /**
     * 1-based page that loadData requests. Only onEvent resets it here, back to 1.
     */
    int pageNo = 1;
    private int pageSize = 20;
    /**
     * Ensures the network load starts only once per fragment instance, however often visibility
     * toggles.
     */
    private boolean loaded;
    private String typeId = "";
    private int typePage = 1;


    /**
     * Given to the adapter so rows can post messages back to this fragment.
     */
    Handler handler = new BrokeListHandler(this);

    public static BrokeListFragment newInstance(String typeId, int type_page) {
        BrokeListFragment f = new BrokeListFragment();
        Bundle args = new Bundle();
        args.putString("typeId", typeId);
        args.putInt("typePage", type_page);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // containsKey keeps the defaults ("" and 1) when a key is absent.
        if (getArguments() != null && getArguments().containsKey("typeId")) {
            typeId = getArguments().getString("typeId");
        }
        if (getArguments() != null && getArguments().containsKey("typePage")) {
            typePage = getArguments().getInt("typePage");
        }

    }

    @Override
    protected View createView() {
        return inflater.inflate(R.layout.fragment_broke_list, container, false);
    }

    @Override
    protected void initViews() {
        //初始化ListView
        listView = (PullToRefreshListView) findView(R.id.discloseMainListView);
        // Only pull-down refresh is enabled; more pages load through the last-item-visible
        // listener instead.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setPullToRefreshOverScrollEnabled(false);
        emptyText = (TextView) findView(R.id.brokeMainEmptyLayer);
        emptyText.setText("暂无爆料信息");
        //添加列表尾
        final View view = android.view.View.inflate(context, R.layout.footer_listview_layer, null);
        footerText = (TextView) view.findViewById(R.id.footerLvTv);
        // isSelectable false keeps footer taps from reaching the item click listener.
        listView.getRefreshableView().addFooterView(view, null, false);

        // The cache key embeds typeId, so each category keeps its own cache; for example "hot"
        // reads "broke_broke_list_hot".
        String broke_list_json = UserSession.getCache("broke_broke_list_" + typeId);
        if (!StringUtils.isEmpty(broke_list_json)) {
            Gson gson = new Gson();
            // The TypeToken subclass carries the generic list type, so Gson builds BrokeNewsBean
            // elements rather than plain maps.
            Type type = new BrokeListTypeToken(this).getType();
            ArrayList<BrokeNewsBean> cache_list = gson.fromJson(broke_list_json, type);
            if (cache_list != null && cache_list.size() > 0) {
                brokeList.addAll(cache_list);
            }
        }
        adapter = new BrokeNewsAdapter(context);
        adapter.setBeans(brokeList);
        adapter.setHandler(handler);
        listView.setAdapter(adapter);

        //设置监听器
        listView.setOnItemClickListener(new BrokeListItemClickListener(this));
        listView.setOnRefreshListener(new BrokeListRefreshListener(this));
        listView.setOnLastItemVisibleListener(new BrokeListLoadMoreListener(this));
        listView.setOnScrollListener(new BrokeListScrollListener(this));

        // Cached rows are already on screen, so any loading dialog is dismissed instead of
        // blocking them.
        if(brokeList.size()>0){
            DialogUtils.dismissLoading();
        }
        // ViewPager 的第一页在加到界面之前就被设为可见，这时还不能加载，加到界面后再加载
        setUserVisibleHint(getUserVisibleHint());

    }

    public PullToRefreshListView getListView() {
        return listView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Fetch data the first time the fragment is made visible
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager calls this as pages gain or lose visibility. The getContext check stops a load
        // before attach, and the re-call in initViews catches that skipped first call.
        if (isVisibleToUser && !loaded && getContext() != null) {
            loaded = true;
            //先发送网络请求数据，如果木有数据，显示加载中界面
            if (brokeList.size() <= 0) {
                //显示加载
                DialogUtils.showLoading(getContext(), "加载中...");
            }
            loadData();
        }

    }

    @Subscribe
    public void onEvent(EventMessage2 eventMessage) {
        switch (eventMessage.getData().getEventId()) {
            // After a successful post, the list scrolls to the top and restarts at page 1 so the
            // new item is fetched.
            case R.id.eventbus_broke_news_successful:
                listView.getRefreshableView().smoothScrollToPosition(0);
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                pageNo = 1;
                listView.setRefreshing();
                // setRefreshing only shows the header; the library calls the refresh listener on a pull alone
                loadData();
                break;
            // Removes entries whose bro_id matches the deleted id, then rebinds and redraws the
            // adapter without a network call.
            case R.id.eventbus_broke_news_delete:
                String delete_broke_id = eventMessage.getData().getBroId();
                for (int i = 0; i < brokeList.size(); i++) {
                    if (delete_broke_id.equals(brokeList.get(i).getBro_id())) {
                        brokeList.remove(i);
                    }
                }
                adapter.setBeans(brokeList);
                adapter.notifyDataSetChanged();
                break;

        }
    }

    /**
     * 显示加载列表尾的加载中...
     */
    final void showLoadingFooter(int loadState) {
        // Sets loadState along with the text so the listeners can read the current paging state.
        this.loadState = loadState;
        //加载更多
        footerText.setText("加载中...");
        footerText.setVisibility(View.VISIBLE);
    }

    /**
     * 更新自定义列表尾状态
     */
    final void updateFooterState(int loadState) {
        // Example: loadState 2 with 15 rows shows "没有更多了"; loadState 2 with no rows shows the
        // empty text and hides the footer.
        this.loadState = loadState;
        if (loadState == 1) {
            footerText.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
        } else if (brokeList.size() > 0) {
            emptyText.setVisibility(View.GONE);
            //没有更多了
            footerText.setVisibility(View.VISIBLE);
            footerText.setText("没有更多了");
        } else {
            emptyText.setVisibility(View.VISIBLE);
            footerText.setVisibility(View.GONE);
        }
    }


    /**
     * Each branch asks for pageNo and pageSize (20) through a different request and callback
     * class. For example, "new" on page 2 asks for items 21–40. setUserData attaches this fragment
     * to the request.
     */
    final void loadData() {
        if (typeId.equals("new")) {
            //最新爆料
            new BrokeNewsPageRequest(new BrokeListRequestCallback(this)).requestPage(pageNo, pageSize)
                    .setUserData(this);
        } else if (typeId.equals("hot")) {
            //热门爆料
            new GetBrokeNewsRequest(new BrokeListRetryRequestCallback(this)).withPage(pageNo, pageSize)
                    .setUserData(this);
        } else {
            //其他tag爆料
            new BrokeListRequest(new BrokeListSimpleCallback(this)).fetchList(typeId, pageNo, pageSize)
                    .setUserData(this);
        }
    }
}
