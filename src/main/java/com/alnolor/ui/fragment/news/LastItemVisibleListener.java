/*
 * Loads the next page when the last item becomes visible, but only while loadState is 1 and items
 * exist. showLoading sets loadState to 0, so repeated events send no duplicate request.
 */
package com.alnolor.ui.fragment.news;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LastItemVisibleListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final NewsMainFragment fragment;

    LastItemVisibleListener(NewsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        if (this.fragment.loadState == 1 && this.fragment.newsList.size() > 0) {
            this.fragment.showLoading(0);
            this.fragment.refreshNews();
        }
    }
}
