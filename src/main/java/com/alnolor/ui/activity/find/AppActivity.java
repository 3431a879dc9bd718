/*
 * Shows a paged app list with pull-to-refresh at both ends. initViews shows a loading dialog and
 * requests the current page, and the replies come back through onResponse and onError, which act
 * only on task id 310. A successful reply merges the new page into `items` without duplicates and
 * advances `page`. An empty page or a missing list switches the view to pull-from-start only, and
 * an empty result attaches the empty view.
 */
package com.alnolor.ui.activity.find;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alnolor.R;
import com.alnolor.data.beans.AppBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.api.GetAppListRequest;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.AppListAdapter;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 应用列表
 */
public class AppActivity extends CommTitleActivity implements ImageLoaderManager.ResponseListener {

    /**
     * Backing list for AppListAdapter; it grows across pages and is cleared only when a successful
     * reply arrives while `page` is still 1.
     */
    ArrayList<AppBean> items = new ArrayList<>();

    PullToRefreshListView listView;
    private AppListAdapter adapter;
    View emptyView;
    /**
     * Next page number to request. It starts at 1 and rises by one on every reply with code 1,
     * even when that page turns out empty, so after the first successful reply it is 2.
     */
    int page = 1;

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeft, Button titleRight) {
        titleCenter.setText(R.string.find_app);
        titleLeft.setVisibility(View.VISIBLE);
    }

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_app, null);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.app_list);
        listView.setPullToRefreshOverScrollEnabled(false);
        // BOTH allows pulling down and pulling up; it is narrowed to PULL_FROM_START once a page
        // brings nothing more.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // Inflated once here but attached only when a successful reply leaves `items` empty.
        emptyView = View.inflate(mContext, R.layout.empty_layer, null);
        ((TextView) emptyView.findViewById(R.id.emptyTv)).setText(R.string.no_app_info);
        listView.setOnRefreshListener(new AppRefreshListener(this));
        adapter = new AppListAdapter(items);
        listView.setAdapter(adapter);

        DialogUtils.showLoadingDialog(mContext, "加载中...");
        // Uses `page` as it stands (1 on first load); the dialog shown just above is dismissed in
        // onResponse or onError for task 310.
        new GetAppListRequest(this).withPage(page).send(mContext);
    }

    @Override
    public void onResponse(int task_id, Object data) {
        switch (task_id) {
        case 310:

            HttpResponse resp = (HttpResponse) data;
            if (resp.code == 1) {
                // `page` is tested before it is incremented, so the check reads the page that was
                // just requested; page 1 replaces the list instead of appending to it.
                if (page == 1) {
                    items.clear();
                }
                page++;
                // instanceof is false for null, so this also covers a null result; the elements
                // are cast to AppBean without checking them.
                if (resp.result != null && resp.result instanceof List) {
                    List<AppBean> tempItems = (List<AppBean>) resp.result;

                    if (tempItems != null && tempItems.size() > 0) {
                        for (int i = 0; i < tempItems.size(); i++) {
                            // Skips entries already present, as judged by AppBean.equals, so
                            // overlapping pages do not add duplicate rows.
                            if (!items.contains(tempItems.get(i))) {
                                items.add(tempItems.get(i));
                            }
                        }
                        adapter.notifyDataSetChanged();
                        listView.onRefreshComplete();
                    } else {
                        listView.onRefreshComplete();
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        ToastUtils.showToast(mContext, getString(R.string.alnolor_no_more_data));
                    }
                } else {
                    listView.onRefreshComplete();
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    ToastUtils.showToast(mContext, getString(R.string.alnolor_no_more_data));
                }

                // Checked after the merge, so the empty view appears only when the total list is
                // empty, not merely the latest page.
                if (items.size() <= 0) {
                    listView.onRefreshComplete();
                    listView.setEmptyView(emptyView);
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }

            } else {
                // A code other than 1 leaves both `items` and `page` unchanged, so the next
                // request asks for the same page again.
                listView.onRefreshComplete();
                ToastUtils.showToast(mContext, getString(R.string.request_fail_try_again));
            }

            // Reached on every task-310 reply path, success or not.
            DialogUtils.dismissLoadingDialog();
            break;
        }
    }

    @Override
    public void onError(int task_id, HashMap<String, Object> errParamsMap) {
        switch (task_id) {
        case 310:
            // The error path does not change `page` either, so a later request retries the same
            // page.
            DialogUtils.dismissLoadingDialog();
            listView.onRefreshComplete();
            ToastUtils.showToast(mContext, getString(R.string.request_fail_try_again));
            break;
        }
    }
}
