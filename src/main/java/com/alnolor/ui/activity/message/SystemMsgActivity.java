package com.alnolor.ui.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.config.ActionNames;
import com.alnolor.data.beans.SystemMsgInfoBean;
import com.alnolor.ui.activity.BaseActivity;
import com.alnolor.ui.adapter.SystemMsgAdapter;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;

import java.util.ArrayList;

/**
 * 未读系统消息；右上角进入已读消息。通知栏的系统通知也打开这里
 */
public class SystemMsgActivity extends BaseActivity {

    final ArrayList<SystemMsgInfoBean> messages = new ArrayList<SystemMsgInfoBean>();
    final Handler handler = new SystemMsgHandler(this);
    PullToRefreshListView listView;
    SystemMsgAdapter adapter;
    TextView noDataView;

    private final SystemMsgClickListener clickListener = new SystemMsgClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unread_system_msg);

        findViewById(R.id.unread_system_msg_left_btn).setOnClickListener(clickListener);
        findViewById(R.id.unread_system_msg_right_btn).setOnClickListener(clickListener);
        listView = (PullToRefreshListView) findViewById(R.id.system_message_list);
        noDataView = (TextView) findViewById(R.id.system_message_no_data);
        noDataView.setText(R.string.no_system_msg);

        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setScrollingWhileRefreshingEnabled(false);
        adapter = new SystemMsgAdapter(mContext, messages, clickListener);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new SystemMsgRefreshListener(this));
        listView.setOnItemClickListener(clickListener);

        // 已打开的已读消息界面关闭，回到这里
        StringUtils.sendLocalBroadcast(new Intent("com.android.friendly.message.finish.system.msg"));

        DialogUtils.showLoading(mContext, "加载中...");
        refreshMessages();
    }

    /**
     * 未读消息取出后即为已读，所以每次都取第 1 页
     */
    final void refreshMessages() {
        ServerRequests.requestCode163("sys", 1, ActionNames.PAGE_SIZE, 100, 0, 1, handler, mContext);
    }
}
