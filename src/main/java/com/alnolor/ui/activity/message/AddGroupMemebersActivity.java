package com.alnolor.ui.activity.message;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.AddGroupMembersAdapter;
import com.alnolor.ui.views.SideBar;
import com.alnolor.utils.PreferenceUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;
import com.alnolor.utils.comparator.GroupComparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 选择好友：创建群组、给群添加成员（from 为 GroupMembersActivity 的类名），或婚事求助选择亲友
 */
public class AddGroupMemebersActivity extends CommTitleActivity {

    final ArrayList<ManageFriendsBean> allMembers = new ArrayList<ManageFriendsBean>();
    final ArrayList<ManageFriendsBean> selectedMembers = new ArrayList<ManageFriendsBean>();
    /**
     * 群里已有的成员数，加上自己一共不超过 maxCount
     */
    int existingCount = 0;
    int maxCount = 100;
    AddGroupMembersAdapter adapter;
    ListView memberListView;
    private TextView selectedCountView;

    String source = "";
    String groupId = "";
    String groupName = "";
    private ArrayList<String> existingUids = new ArrayList<String>();

    private final View.OnClickListener clickListener = new AddGroupMembersClickListener(this);
    final Handler handler = new AddGroupMembersHandler(this);

    @Override
    protected void handleTitleViews(TextView titleView, Button leftBtn, Button rightBtn) {
        titleView.setText(R.string.select_friends);
        leftBtn.setText(R.string.go_back);
        rightBtn.setText(R.string.str_ok);
        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(clickListener);
        rightBtn.setOnClickListener(clickListener);
    }

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_add_group_members, null);
    }

    @Override
    protected void initViews() {
        setSwipeBackEnable(true);

        // 从消息页、推荐群组打开时没有 from
        if (getIntent().hasExtra("from")) {
            source = getIntent().getStringExtra("from");
        }
        if (getIntent().hasExtra("group_id")) {
            groupId = getIntent().getStringExtra("group_id");
        }
        if (getIntent().hasExtra("oids")) {
            existingUids = getIntent().getStringArrayListExtra("oids");
        }
        existingCount = getIntent().getIntExtra("nums", 0);

        selectedCountView = (TextView) findViewById(R.id.add_group_members_selected_count);
        memberListView = (ListView) findViewById(R.id.add_group_members_select_friends_list);
        findViewById(R.id.add_group_members_btn_all).setOnClickListener(clickListener);
        ((SideBar) findViewById(R.id.add_group_members_select_friends_sidebar))
                .setOnTouchingLetterChangedListener(new LetterScrollListener(this));

        adapter = new AddGroupMembersAdapter(mContext, allMembers);
        memberListView.setAdapter(adapter);
        memberListView.setOnItemClickListener(new AddGroupMembersItemClickListener(this));
        updateSelectedCount();

        String friends = PreferenceUtils.getAccountKey();
        if (StringUtils.isEmpty(friends)) {
            showLoading();
            ServerRequests.requestCode162Flagged(UserSession.getUid(), handler, mContext, 0, 2, 0,
                    PreferenceUtils.getFriendCount(), true);
        } else {
            loadFriends(friends);
        }
    }

    /**
     * 好友列表 [{uid, nick, sex, marriage, avatar, mutualnums}]，不含已在群里的成员
     */
    final void loadFriends(String json) {
        dismissLoading();
        allMembers.clear();
        selectedMembers.clear();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject user = array.getJSONObject(i);
                String uid = user.optString("uid");
                if (existingUids.contains(uid)) {
                    continue;
                }
                ManageFriendsBean bean = new ManageFriendsBean();
                bean.setUid(uid);
                bean.setName(user.optString("nick"));
                bean.setSex(user.optInt("sex"));
                bean.setMarriage(user.optInt("marriage"));
                bean.setAvatar(user.optString("avatar"));
                bean.setMutualFriendsCount(user.optInt("mutualnums"));
                bean.setSortLetter(sortLetter(bean.getName()));
                bean.setHasRegistered(true);
                allMembers.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Collections.sort(allMembers, new GroupComparator());
        adapter.notifyDataSetChanged();
        updateSelectedCount();
    }

    final void updateSelectedCount() {
        selectedCountView.setText(getString(R.string.add_group_members_selected, selectedMembers.size()));
    }

    /**
     * 排序用的首字母：A-Z，其余为 "#"
     */
    static String sortLetter(String name) {
        if (StringUtils.isEmpty(name)) {
            return "#";
        }
        String letter = name.substring(0, 1).toUpperCase();
        return letter.matches("[A-Z]") ? letter : "#";
    }
}
