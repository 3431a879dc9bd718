package com.alnolor.ui.activity.find;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.data.beans.FriendsGroupBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.FriendsGroupAdapter;
import com.alnolor.utils.PreferenceUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 好友分组：点击编辑，长按删除，新建分组先选好友
 */
public class FriendsGroupActivity extends CommTitleActivity {

    final ArrayList<FriendsGroupBean> groups = new ArrayList<FriendsGroupBean>();
    FriendsGroupAdapter groupAdapter;
    /** 正在删除的分组的行号，没有时为 -1 */
    int selectedPosition = -1;
    private TextView emptyView;

    final Handler handler = new FriendsGroupHandler(this);
    private final View.OnClickListener clickListener = new FriendsGroupClickListener(this);

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeft, Button titleRight) {
        titleCenter.setText(R.string.friends_group);
        titleLeft.setText(R.string.go_back);
        titleRight.setText(R.string.create_new_group);
        titleLeft.setVisibility(View.VISIBLE);
        titleRight.setVisibility(View.VISIBLE);
        titleLeft.setOnClickListener(clickListener);
        titleRight.setOnClickListener(clickListener);
    }

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_friends_group, null);
    }

    @Override
    protected void initViews() {
        setSwipeBackEnable(true);
        ListView listView = (ListView) findViewById(R.id.friends_group_list);
        emptyView = (TextView) findViewById(R.id.friends_group_empty);
        findViewById(R.id.friends_group_btn_create).setOnClickListener(clickListener);
        groupAdapter = new FriendsGroupAdapter(mContext, groups);
        listView.setAdapter(groupAdapter);
        listView.setOnItemClickListener(new FriendsGroupItemClickListener(this));
        listView.setOnItemLongClickListener(new FriendsGroupItemLongClickListener(this));
        // 157 自己显示加载框
        ServerRequests.requestCode157(UserSession.getInstance().uid + "", handler, mContext);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 编辑或新建的分组已存到本地
        applyGroupsJson(PreferenceUtils.getGroupsJson());
    }

    /**
     * 分组为 [[id, 名称, 人数], ...]
     */
    final void applyGroupsJson(String json) {
        groups.clear();
        selectedPosition = -1;
        if (!StringUtils.isEmpty(json)) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    JSONArray group = array.getJSONArray(i);
                    FriendsGroupBean bean = new FriendsGroupBean();
                    bean.setGroupId(group.optString(0));
                    bean.setGroupName(group.optString(1));
                    bean.setGroupMembersCount(group.optInt(2));
                    groups.add(bean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        groupAdapter.notifyDataSetChanged();
        updateEmptyState();
    }

    final void updateEmptyState() {
        emptyView.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
