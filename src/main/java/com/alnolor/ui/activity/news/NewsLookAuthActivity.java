package com.alnolor.ui.activity.news;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.FriendsGroupBean;
import com.alnolor.data.beans.NewsAuthInfoBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.AuthGroupsAdapter;
import com.alnolor.utils.UserSession;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * 动态的可见范围：所有人，或只给勾选的好友分组看；完成时以"authData"返回
 */
public class NewsLookAuthActivity extends CommTitleActivity {

    NewsAuthInfoBean authData = new NewsAuthInfoBean();
    final ArrayList<FriendsGroupBean> groups = new ArrayList<FriendsGroupBean>();
    AuthGroupsAdapter groupsAdapter;
    RadioButton allButton, onlyButton;
    ListView groupListView;

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_news_look_auth_layout, null);
    }

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeftButton, Button titleRightButton) {
        titleCenter.setText("谁可以看");
        titleLeftButton.setText("返回");
        titleLeftButton.setVisibility(View.VISIBLE);
        titleRightButton.setText("完成");
        titleRightButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initViews() {
        if (getIntent().hasExtra("authData")) {
            authData = (NewsAuthInfoBean) getIntent().getSerializableExtra("authData");
        }
        // 本地保存的分组：[id, 名称, 人数]
        try {
            JSONArray array = new JSONArray(UserSession.getFriendsGroupsJson());
            for (int i = 0; i < array.length(); i++) {
                JSONArray item = array.getJSONArray(i);
                FriendsGroupBean group = new FriendsGroupBean();
                group.setGroupId(item.optString(0));
                group.setGroupName(item.optString(1));
                group.setGroupMembersCount(item.optInt(2));
                group.setIsChecked(authData.lookAuth.contains(group.getGroupId()) ? 1 : 0);
                groups.add(group);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NewsLookAuthClickListener listener = new NewsLookAuthClickListener(this);
        titleRightButton.setOnClickListener(listener);
        allButton = (RadioButton) findViewById(R.id.lookAuthAll);
        onlyButton = (RadioButton) findViewById(R.id.lookAuthOnly);
        allButton.setOnClickListener(listener);
        onlyButton.setOnClickListener(listener);
        groupListView = (ListView) findViewById(R.id.lookAuthGroupList);
        groupsAdapter = new AuthGroupsAdapter();
        groupsAdapter.setGroups(groups);
        groupListView.setAdapter(groupsAdapter);
        groupListView.setOnItemClickListener(listener);
        refreshType();
    }

    /**
     * 只有"部分可见"时才显示分组
     */
    void refreshType() {
        allButton.setChecked(authData.lookAuthType == 1);
        onlyButton.setChecked(authData.lookAuthType != 1);
        groupListView.setVisibility(authData.lookAuthType == 1 ? View.GONE : View.VISIBLE);
    }
}
