/*
 * When the last item becomes visible, shows the loading footer and fetches the next page. This
 * only happens while loadState is 1 and the list already holds items, so an empty list waits for a
 * refresh instead.
 */
package com.alnolor.ui.fragment.broke;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BrokeListLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final BrokeListFragment fragment;

    BrokeListLoadMoreListener(BrokeListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        if (fragment.loadState == 1 && fragment.brokeList.size() > 0) {
            fragment.showLoadingFooter(0);
            fragment.loadData();
        }
    }
}
