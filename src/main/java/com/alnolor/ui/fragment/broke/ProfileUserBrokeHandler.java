/*
 * Applies list replies for codes 281 and 291 to ProfileUserBrokeFragment's items and page. A reply
 * for page 1 replaces the list, and a non-empty page is appended and advances page. Every reply
 * ends by redrawing, stopping the pull-to-refresh animation and closing the loading dialog. Unlike
 * ProfileMyBrokeHandler, it keeps no noMoreData flag and leaves items as the server sent them.
 */
package com.alnolor.ui.fragment.broke;

import android.os.Handler;
import android.os.Message;

import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.utils.DialogUtils;

import java.util.ArrayList;

class ProfileUserBrokeHandler extends Handler {
    final ProfileUserBrokeFragment fragment;

    ProfileUserBrokeHandler(ProfileUserBrokeFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 281:
                //如果是第一页，清空原数据，加入新的数据
                if (fragment.page == 1) {
                    fragment.items.clear();
                }
                if (msg.obj != null) {
                    ArrayList<BrokeNewsBean> tmp = (ArrayList<BrokeNewsBean>) msg.obj;
                    if (tmp.size() > 0) {
                        fragment.items.addAll(tmp);
                        // An empty or null page leaves page unchanged, so the next load runs with
                        // the same page value.
                        fragment.page++;
                    }
                }
                //刷新列表
                fragment.refreshList();
                // onRefreshComplete runs after every reply, failures included, so the pull
                // indicator stops whatever the outcome.
                fragment.listView.onRefreshComplete();
                //取消等待框
                DialogUtils.dismissLoading();
                break;
            // Code 291 is handled exactly like 281.
            case 291:
                //如果是第一页，清空原数据，加入新的数据
                if (fragment.page == 1) {
                    fragment.items.clear();
                }
                if (msg.obj != null) {
                    ArrayList<BrokeNewsBean> tmp = (ArrayList<BrokeNewsBean>) msg.obj;
                    if (tmp.size() > 0) {
                        fragment.items.addAll(tmp);
                        fragment.page++;
                    }
                }
                //刷新列表
                fragment.refreshList();
                fragment.listView.onRefreshComplete();
                //取消等待框
                DialogUtils.dismissLoading();
                break;
            default:
                break;
        }
    }
}
