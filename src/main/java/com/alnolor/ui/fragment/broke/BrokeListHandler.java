/*
 * Merges list pages into the list fragment's brokeList on the handler's thread for request codes
 * 277, 300 and 308. pageNo is both the next page to fetch and the reset marker. On page 1 the old
 * items are cleared first, and each non-empty page advances pageNo by one. A null or empty page
 * leaves pageNo as it is and sets footer state 3; otherwise the footer state is 1.
 */
package com.alnolor.ui.fragment.broke;

import android.os.Handler;
import android.os.Message;

import com.alnolor.utils.DialogUtils;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
class BrokeListHandler extends Handler {
    final BrokeListFragment fragment;

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 277:
            case 300:
            case 308:
                // Example: pageNo 1 with 10 items clears the list, adds 10 and moves pageNo to 2.
                // Then pageNo 2 with an empty list keeps the 10 items, stays at 2 and shows footer
                // state 3.
                if (fragment.pageNo == 1) {
                    fragment.brokeList.clear();
                }
                boolean isArrayListEmpty = false;
                if (message.obj != null) {
                    ArrayList tempList = (ArrayList) message.obj;
                    if (tempList.size() > 0) {
                        fragment.brokeList.addAll(tempList);
                        fragment.pageNo = 1 + fragment.pageNo;
                    } else {
                        isArrayListEmpty = true;
                    }
                } else {
                    isArrayListEmpty = true;
                }
                // Whatever the page held, the adapter refreshes, pull-to-refresh ends and the
                // progress dialog closes.
                fragment.adapter.setBeans(fragment.brokeList);
                fragment.adapter.notifyDataSetChanged();
                fragment.listView.onRefreshComplete();
                if (isArrayListEmpty) {
                    fragment.updateFooterState(3);
                } else {
                    fragment.updateFooterState(1);
                }
                DialogUtils.dismissDialog();
                break;
        }
    }

    BrokeListHandler(BrokeListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
