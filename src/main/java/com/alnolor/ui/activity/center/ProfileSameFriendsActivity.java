package com.alnolor.ui.activity.center;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.data.beans.SameFriendSearchBean;
import com.alnolor.data.beans.SortInfoBean;
import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.GlobalViewPagerAdapter;
import com.alnolor.ui.adapter.SameFriendsAdapter;
import com.alnolor.ui.views.SideBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 与某个用户的共同好友（第一页）和他的异性好友（第二页），可按性别、婚姻状况筛选，按首字母索引。
 * extras: userInfo，或 type 1 + uid；从加好友提示打开时另有 pageAction 1
 */
public class ProfileSameFriendsActivity extends CommTitleActivity {

    long uid;
    ViewPager friendsPager;
    int currentTab = 0;
    /** 异性好友列表需要重新载入 */
    boolean needRefresh = true;
    final SameFriendSearchBean sameFriendsFilter = new SameFriendSearchBean();
    final SameFriendSearchBean oppoFriendsFilter = new SameFriendSearchBean();
    View filterAnchorView;
    TextView sortButton;
    List<SortInfoBean> sameFriendsList = new ArrayList<SortInfoBean>();
    List<SortInfoBean> oppoFriendsList = new ArrayList<SortInfoBean>();
    SameFriendsAdapter sameFriendsIndexer;
    SameFriendsAdapter oppoFriendsIndexer;
    PullToRefreshListView sameFriendsRefreshView;
    PullToRefreshListView oppoFriendsRefreshView;

    private final Handler sameHandler = new SameFriendsHandler(this, 0);
    private final Handler oppoHandler = new SameFriendsHandler(this, 1);

    @Override
    protected void handleTitleViews(TextView titleView, Button leftButton, Button rightButton) {
        UserInfoBean userInfo = (UserInfoBean) getIntent().getSerializableExtra("userInfo");
        uid = getIntent().getLongExtra("uid", userInfo == null ? 0 : userInfo.uid);
        titleView.setText(userInfo == null ? "共同好友" : userInfo.nick);
        leftButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_profile_same_friends, null);
    }

    @Override
    protected void initViews() {
        View.OnClickListener filterListener = new SameFriendsFilterClickListener(this);
        for (int id : new int[]{R.id.sameFriendButton, R.id.oppoFriendButton, R.id.profile_sf_sex_nolimit,
                R.id.profile_sf_sex_male, R.id.profile_sf_sex_famale, R.id.profile_sf_marray_nolimit,
                R.id.profile_sf_marray_single, R.id.profile_sf_search_button}) {
            findViewById(id).setOnClickListener(filterListener);
        }
        filterAnchorView = findViewById(R.id.profile_sf_filter_box);
        sortButton = (TextView) findViewById(R.id.profile_sf_search_button);

        sameFriendsIndexer = new SameFriendsAdapter(mContext);
        oppoFriendsIndexer = new SameFriendsAdapter(mContext);
        sameFriendsRefreshView = createListView(sameFriendsIndexer);
        sameFriendsRefreshView.setOnItemClickListener(new SameFriendsItemClickListener(this));
        oppoFriendsRefreshView = createListView(oppoFriendsIndexer);
        oppoFriendsRefreshView.setOnItemClickListener(new OppoFriendsItemClickListener(this));

        ArrayList<View> pages = new ArrayList<View>();
        pages.add(sameFriendsRefreshView);
        pages.add(oppoFriendsRefreshView);
        friendsPager = (ViewPager) findViewById(R.id.profile_sf_pager);
        friendsPager.setAdapter(new GlobalViewPagerAdapter(pages));
        friendsPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onTabSelected(position);
            }
        });
        onTabSelected(0);
        setSwipeBackEnable(true);
    }

    private PullToRefreshListView createListView(SameFriendsAdapter adapter) {
        PullToRefreshListView listView = new PullToRefreshListView(mContext);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new SameFriendsRefreshListener(this));
        listView.setAdapter(adapter);
        return listView;
    }

    /**
     * 切换到第tab页：标签、筛选状态和字母索引跟着换；第一次显示或需要刷新时载入
     */
    final void onTabSelected(int tab) {
        currentTab = tab;
        findViewById(R.id.sameFriendButton).setSelected(tab == 0);
        findViewById(R.id.oppoFriendButton).setSelected(tab == 1);
        ((SideBar) findViewById(R.id.profile_sf_sidebar)).setOnTouchingLetterChangedListener(tab == 0
                ? new SameFriendsSideBarListener(this) : new OppoFriendsSideBarListener(this));
        resetFilterState();
        if (tab == 1 && (needRefresh || oppoFriendsList.isEmpty())) {
            needRefresh = false;
            showLoading();
            loadFriends();
        } else if (tab == 0 && sameFriendsList.isEmpty()) {
            showLoading();
            loadFriends();
        }
    }

    /**
     * 收起筛选框，选中当前页的筛选条件
     */
    final void resetFilterState() {
        SameFriendSearchBean filter = currentTab == 0 ? sameFriendsFilter : oppoFriendsFilter;
        findViewById(R.id.profile_sf_sex_nolimit).setSelected(filter.sex == 2);
        findViewById(R.id.profile_sf_sex_male).setSelected(filter.sex == 1);
        findViewById(R.id.profile_sf_sex_famale).setSelected(filter.sex == 0);
        findViewById(R.id.profile_sf_marray_nolimit).setSelected(filter.marriage == 0);
        findViewById(R.id.profile_sf_marray_single).setSelected(filter.marriage == 1);
        filterAnchorView.setVisibility(View.GONE);
        sortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_down, 0);
    }

    /**
     * 按当前页的筛选条件载入当前页的好友
     */
    final void loadFriends() {
        SameFriendSearchBean filter = currentTab == 0 ? sameFriendsFilter : oppoFriendsFilter;
        ServerRequests.requestCode176(String.valueOf(uid), String.valueOf(currentTab), filter.sex,
                filter.marriage, filter.type, filter.num, currentTab == 0 ? sameHandler : oppoHandler);
    }
}
