package com.alnolor.ui.activity.message;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.UserSession;
import com.alnolor.data.beans.GroupsInfoBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.GroupsAdapter;
import com.alnolor.utils.DialogUtils;

import java.util.ArrayList;

public class MyGroupActivity extends CommTitleActivity {

    private ListView groupListView;
    private GroupsAdapter adapter;
    /**
     * The adapter keeps a reference to displayGroups, so it must be changed in place and never
     * reassigned. allGroups and recommendGroups are only the sources it is rebuilt from.
     */
    final ArrayList<GroupsInfoBean> displayGroups = new ArrayList<GroupsInfoBean>();
    final ArrayList<GroupsInfoBean> allGroups = new ArrayList<GroupsInfoBean>();
    final ArrayList<GroupsInfoBean> recommendGroups = new ArrayList<GroupsInfoBean>();
    private final BroadcastReceiver exitGroupReceiver = new MyGroupExitReceiver(this);

    @Override protected void handleTitleViews(TextView tvTitle, Button btnLast, Button btnNext) {
        tvTitle.setText(R.string.my_group);
        btnLast.setText(R.string.go_back);
        btnLast.setVisibility(View.VISIBLE);
        btnLast.setOnClickListener(clickListener);
    }

    @Override protected View setContentView() {
        return View.inflate(this, R.layout.activity_my_group, null);
    }

    @Override protected void initViews() {
        setSwipeBackEnable(true);
        mContext = this;
        groupListView = (ListView) findViewById(R.id.my_group_list);

        adapter = new GroupsAdapter(mContext, displayGroups, clickListener);
        groupListView.setAdapter(adapter);
        groupListView.setOnItemClickListener(itemClickListener);

        DialogUtils.showLoading(mContext, "加载中...");
        ServerRequests.requestCode188(handler, mContext);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.friendly.message.exit.group");
        // Registered here and unregistered in onDestroy. The two calls must stay paired, or the
        // receiver leaks or unregistering throws.
        registerReceiver(exitGroupReceiver, filter);
    }

    @Override protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the user's groups are fetched again each
        // time, not only on first creation.
        ServerRequests.requestCode172(UserSession.currentUser.uid + "", handler, mContext);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(exitGroupReceiver);
    }

    private final AdapterView.OnItemClickListener itemClickListener = new MyGroupItemClickListener(this);
    private final View.OnClickListener clickListener = new MyGroupClickListener(this);
    final Handler handler = new MyGroupHandler(this);

    /**
     * Rebuilds the whole list from the two sources. Calling it more than once never duplicates
     * entries.
     */
    final void refreshList(){
        DialogUtils.dismissLoading();
        displayGroups.clear();
        displayGroups.addAll(allGroups);
        // at most two of the extra groups follow the user's own groups
        if (recommendGroups.size() > 2) {
            displayGroups.add(recommendGroups.get(0));
            displayGroups.add(recommendGroups.get(1));
        } else {
            displayGroups.addAll(recommendGroups);
        }
        // The first extra group sits right after the user's own groups. For example, 3 own groups
        // and 5 recommended ones give 5 rows, with the extra groups starting at index 3.
        adapter.setRecommendPosition(allGroups.size());
        adapter.notifyDataSetChanged();
    }
}
