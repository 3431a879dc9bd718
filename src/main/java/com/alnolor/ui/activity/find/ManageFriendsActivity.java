package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.ManageFriendsAdapter;
import com.alnolor.ui.dialog.FilterFriendsPopup;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理好友：好友和未加入的通讯录联系人，可按全部/单身/异性筛选、邀请、长按删除，进入好友分组
 */
public class ManageFriendsActivity extends CommTitleActivity {

    /** 已载入的全部好友；列表按 filterType 显示其中一部分 */
    final ArrayList<ManageFriendsBean> friends = new ArrayList<ManageFriendsBean>();
    ManageFriendsAdapter adapter;

    TextView countText;
    TextView groupCountText;
    View filterBar;
    View sortBar;
    FilterFriendsPopup filterPopup;
    PullToRefreshListView refreshList;

    /** 0 全部，1 单身，2 异性 */
    int filterType = 0;
    boolean hasLoaded = false;
    /** 下一页替换当前列表（从第一页重新载入） */
    boolean isReset = true;
    /** 管理页即编辑状态：长按已加入的好友可删除 */
    boolean isEditMode = true;
    int sortOrder = 2;
    int pageSize = 20;
    int groupId = 0;

    final Handler handler = new ManageFriendsHandler(this);
    private final View.OnClickListener clickListener = new ManageFriendsClickListener(this);

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeft, Button titleRight) {
        titleCenter.setText(R.string.manage_friends);
        titleLeft.setText(R.string.go_back);
        titleRight.setText(R.string.str_add);
        titleLeft.setVisibility(View.VISIBLE);
        titleRight.setVisibility(View.VISIBLE);
        titleLeft.setOnClickListener(clickListener);
        titleRight.setOnClickListener(clickListener);
    }

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_manage_friends, null);
    }

    @Override
    protected void initViews() {
        setSwipeBackEnable(true);
        countText = (TextView) findViewById(R.id.manage_friends_count);
        groupCountText = (TextView) findViewById(R.id.manage_friends_group_count);
        filterBar = findViewById(R.id.manage_friends_filter_bar);
        sortBar = findViewById(R.id.manage_friends_sort_bar);
        refreshList = (PullToRefreshListView) findViewById(R.id.manage_friends_list);
        findViewById(R.id.manage_friends_btn_group).setOnClickListener(clickListener);
        findViewById(R.id.manage_friends_btn_filter).setOnClickListener(clickListener);
        filterPopup = new FilterFriendsPopup(mContext, clickListener);

        adapter = new ManageFriendsAdapter(mContext, clickListener);
        refreshList.setAdapter(adapter);
        refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        refreshList.setOnRefreshListener(new ManageFriendsRefreshListener(this));
        refreshList.setOnItemClickListener(new ManageFriendsItemClickListener(this));
        refreshList.getRefreshableView().setOnItemLongClickListener(new ManageFriendsLongClickListener(this));

        DialogUtils.showLoading(mContext, "加载中...");
        ServerRequests.requestCode157(UserSession.getInstance().uid + "", handler, mContext);
        ServerRequests.requestCode166(UserSession.getInstance().uid + "", 1, 1, handler, mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从好友分组回来，分组数可能变了
        if (requestCode == 100) {
            ServerRequests.requestCode157(UserSession.getInstance().uid + "", handler, mContext);
        }
    }

    /**
     * 追加一页好友：[{uid, nick, sex, marriage, avatar, mobile, registered, mutualnums}]
     */
    final void loadFriends(String json) {
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                ManageFriendsBean bean = new ManageFriendsBean();
                bean.setUid(o.optString("uid"));
                bean.setName(o.optString("nick"));
                bean.setSex(o.optInt("sex", -1));
                bean.setMarriage(o.optInt("marriage"));
                bean.setAvatar(o.optString("avatar"));
                bean.setMobile(o.optString("mobile"));
                bean.setHasRegistered(o.optInt("registered") == 1);
                bean.setMutualFriendsCount(o.optInt("mutualnums"));
                friends.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.setItems(filter(filterType));
    }

    final void loadAllFriends() {
        adapter.setItems(filter(0));
        DialogUtils.dismissLoading();
    }

    final void loadSingleFriends() {
        adapter.setItems(filter(1));
        DialogUtils.dismissLoading();
    }

    final void loadOppositeFriends() {
        adapter.setItems(filter(2));
        DialogUtils.dismissLoading();
    }

    /**
     * 单身：已加入且婚恋状态为单身（1）；异性：已加入且性别与我不同
     */
    private List<ManageFriendsBean> filter(int type) {
        if (type == 0) {
            return friends;
        }
        ArrayList<ManageFriendsBean> found = new ArrayList<ManageFriendsBean>();
        for (ManageFriendsBean bean : friends) {
            if (!bean.isHasRegistered()) {
                continue;
            }
            if ((type == 1 && bean.getMarriage() == 1)
                    || (type == 2 && bean.getSex() >= 0 && bean.getSex() != UserSession.getInstance().sex)) {
                found.add(bean);
            }
        }
        return found;
    }
}
