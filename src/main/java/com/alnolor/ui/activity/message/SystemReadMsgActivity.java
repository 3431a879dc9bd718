/*
 * Shows the system messages the user has already read, in a list that loads more when pulled at
 * the bottom. initViews binds the adapter to the shared messages list, shows a loading dialog and
 * requests the first page. Each request passes handler, which gets the reply. The refresh listener
 * works on the same pageIndex and messages as this activity. A receiver for the finish action is
 * registered in initViews and unregistered in onDestroy.
 */
package com.alnolor.ui.activity.message;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alnolor.R;
import com.alnolor.config.ActionNames;
import com.alnolor.api.ServerRequests;
import com.alnolor.data.beans.SystemMsgInfoBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.SystemMsgAdapter;
import com.alnolor.utils.DialogUtils;

import java.util.ArrayList;

public class SystemReadMsgActivity extends CommTitleActivity {

    /**
     * The adapter is given this very list, so it is changed in place rather than reassigned.
     */
    final ArrayList<SystemMsgInfoBean> messages = new ArrayList<SystemMsgInfoBean>();
    final Handler handler = new SystemReadHandler(this);
    PullToRefreshListView listView;
    SystemMsgAdapter adapter;
    TextView noDataView;
    /**
     * The page that loadMessages asks for, starting at 1 for the first page.
     */
    int pageIndex = 1;

    private final View.OnClickListener backClickListener = new SystemReadBackClickListener(this);
    private final AdapterView.OnItemClickListener itemClickListener = new SystemReadItemClickListener(this);
    private final BroadcastReceiver readFinishReceiver = new ReadFinishReceiver(this);

    @Override protected void handleTitleViews(TextView tvTitle, Button btnLast, Button btnNext) {
        btnLast.setOnClickListener(backClickListener);
        btnLast.setVisibility(View.VISIBLE);
        btnLast.setText(R.string.go_back);
        tvTitle.setText(R.string.has_read_msg);
    }

    @Override protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_system_msg, null);
    }

    @Override protected void initViews() {
        setSwipeBackEnable(true);
        // Set here because the adapter, the listeners and the requests below all use it.
        mContext = this;

        listView = (PullToRefreshListView) findViewById(R.id.system_message_list);
        noDataView = (TextView) findViewById(R.id.system_message_no_data);

        // Only a pull at the bottom starts a refresh, the list cannot scroll while a refresh runs,
        // and overscrolling does not start a pull.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setScrollingWhileRefreshingEnabled(false);
        listView.setPullToRefreshOverScrollEnabled(false);

        adapter = new SystemMsgAdapter(mContext, messages, backClickListener);
        listView.setAdapter(adapter);
        noDataView.setText(R.string.no_has_read_system_msg);

        listView.setOnRefreshListener(new SystemReadRefreshListener(this));
        listView.setOnItemClickListener(itemClickListener);

        DialogUtils.showLoading(mContext, "加载中...");
        loadMessages();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.friendly.message.finish.system.msg");
        registerReceiver(readFinishReceiver, filter);
    }

    final void loadMessages() {
        // Asks for page pageIndex of "sys" messages, ActionNames.PAGE_SIZE at a time, and the
        // reply goes to handler.
        ServerRequests.requestCode163("sys", pageIndex, ActionNames.PAGE_SIZE, 100, 1, 0, handler, mContext);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews, so the receiver is not left registered once
        // the activity is gone.
        unregisterReceiver(readFinishReceiver);
    }
}
