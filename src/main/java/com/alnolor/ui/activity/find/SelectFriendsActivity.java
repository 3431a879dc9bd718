package com.alnolor.ui.activity.find;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.SelectFriendsAdapter;
import com.alnolor.ui.dialog.FilterFriendsPopup;
import com.alnolor.ui.views.SideBar;
import com.alnolor.utils.CacheUtils;
import com.alnolor.utils.PinyinHelper;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;
import com.alnolor.utils.comparator.GroupComparator;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择好友：新建分组（保存为草稿后进入编辑），或给已有分组（extra "group_id"）添加成员，
 * 已在分组里的（extra "has_select_data"）不再列出
 */
public class SelectFriendsActivity extends CommTitleActivity {

    SelectFriendsAdapter adapter;
    final ArrayList<ManageFriendsBean> allFriends = new ArrayList<ManageFriendsBean>();
    final ArrayList<ManageFriendsBean> singleFriends = new ArrayList<ManageFriendsBean>();
    final ArrayList<ManageFriendsBean> oppositeSexFriends = new ArrayList<ManageFriendsBean>();
    final ArrayList<ManageFriendsBean> selectedFriends = new ArrayList<ManageFriendsBean>();

    PullToRefreshListView friendsListView;
    FilterFriendsPopup filterPopup;
    Button filterButton;
    Button okButton;
    ViewGroup selectedAvatarLayout;

    /** 0 保存到分组；其他值把选择返回给调用方 */
    int selectMode = 0;
    /** 正在编辑的分组，新建分组时为 null */
    Object editGroup;
    String groupId = "";
    private ArrayList<String> existingUids = new ArrayList<String>();
    private final PinyinHelper pinyinHelper = new PinyinHelper();

    final Handler handler = new SelectFriendsHandler(this);
    private final View.OnClickListener clickListener = new SelectFriendsClickListener(this);

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeft, Button titleRight) {
        titleCenter.setText(R.string.select_friends);
        titleLeft.setText(R.string.go_back);
        titleLeft.setVisibility(View.VISIBLE);
        titleLeft.setOnClickListener(clickListener);
    }

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_select_friends, null);
    }

    @Override
    protected void initViews() {
        if (getIntent().hasExtra("group_id")) {
            groupId = getIntent().getStringExtra("group_id");
            editGroup = groupId;
        }
        if (getIntent().hasExtra("has_select_data")) {
            existingUids = getIntent().getStringArrayListExtra("has_select_data");
        }
        friendsListView = (PullToRefreshListView) findViewById(R.id.select_friends_list);
        filterButton = (Button) findViewById(R.id.select_friends_btn_filter);
        okButton = (Button) findViewById(R.id.select_friends_btn_ok);
        selectedAvatarLayout = (ViewGroup) findViewById(R.id.select_friends_avatar_box);
        filterButton.setOnClickListener(clickListener);
        okButton.setOnClickListener(clickListener);
        findViewById(R.id.select_friends_add_friends_button).setOnClickListener(clickListener);
        ((SideBar) findViewById(R.id.sidebar)).setOnTouchingLetterChangedListener(new SelectFriendsSideBarListener(this));
        filterPopup = new FilterFriendsPopup(mContext, clickListener);

        adapter = new SelectFriendsAdapter(mContext);
        friendsListView.setMode(PullToRefreshBase.Mode.DISABLED);
        friendsListView.setAdapter(adapter);
        friendsListView.setOnItemClickListener(new SelectFriendsItemClickListener(this));

        // 好友列表已缓存时直接读取，否则先问好友数再取全部好友
        if (StringUtils.isEmpty(CacheUtils.getFriendsData())) {
            showLoading();
            ServerRequests.requestCode217OnUiThread(UserSession.getInstance().uid, 1, handler, mContext);
        } else {
            handler.sendEmptyMessage(162);
        }
    }

    /**
     * 好友列表 [{uid, nick, sex, marriage, avatar, registered}]：只列已加入、还不在分组里的好友，按首字母排序
     */
    final void parseFriends(String json) {
        allFriends.clear();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                String uid = o.optString("uid");
                if (o.optInt("registered", 1) != 1 || existingUids.contains(uid)) {
                    continue;
                }
                ManageFriendsBean bean = new ManageFriendsBean();
                bean.setUid(uid);
                bean.setName(o.optString("nick"));
                bean.setSex(o.optInt("sex", -1));
                bean.setMarriage(o.optInt("marriage"));
                bean.setAvatar(o.optString("avatar"));
                bean.setHasRegistered(true);
                bean.setSortLetter(pinyinHelper.getSortLetter(bean.getName()));
                allFriends.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Collections.sort(allFriends, new GroupComparator());
        adapter.updateList(allFriends);
    }

    /**
     * 把选中的好友加入分组 groupId，结果为 160
     */
    final void saveGroupMembers() {
        StringBuilder uids = new StringBuilder();
        for (ManageFriendsBean bean : selectedFriends) {
            if (uids.length() > 0) {
                uids.append(",");
            }
            uids.append(bean.getUid());
        }
        ServerRequests.requestCode160(UserSession.getInstance().uid + "", groupId, uids.toString(), handler, mContext);
    }
}
