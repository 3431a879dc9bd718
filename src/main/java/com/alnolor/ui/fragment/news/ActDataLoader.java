/*
 * Fills the activity list of ActMainFragment with three hard-coded ActInfoBean entries each time
 * it runs, then redraws the adapter, ends the pull-to-refresh indicator and closes the loading
 * dialog. It reads and writes the fragment's page, items, adapter and listView fields directly, so
 * it has to run on the UI thread, where Android allows views to be touched.
 */
package com.alnolor.ui.fragment.news;

import com.alnolor.data.beans.ActInfoBean;
import com.alnolor.utils.DialogUtils;

/**
 * Adds three fixed entries to items; page 1 (pull-down) replaces the list.
 */
class ActDataLoader implements Runnable {
    final ActMainFragment fragment;

    ActDataLoader(ActMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Page 1 means a fresh load, so old entries are dropped; any later page appends another
        // three copies of the same entries.
        if (fragment.page == 1) fragment.items.clear();

        ActInfoBean bean1 = new ActInfoBean();
        bean1.actImgUrl = "http://imgnews.gmw.cn/attachement/jpg/site2/20160421/f04da22dd1f9188301d949.jpg";
        bean1.actLinkUrl = "http://www.first.example";
        bean1.actTitle = "三亚之旅";
        fragment.items.add(bean1);

        ActInfoBean bean2 = new ActInfoBean();
        bean2.actImgUrl = "http://imgnews.gmw.cn/attachement/jpg/site2/20160421/f04da22dd1f9188301d94a.jpg";
        bean2.actLinkUrl = "http://www.second.example";
        bean2.actTitle = "北京之旅";
        fragment.items.add(bean2);

        ActInfoBean bean3 = new ActInfoBean();
        bean3.actImgUrl = "http://imgnews.gmw.cn/attachement/jpg/site2/20160421/f04da22dd1f9188301d94b.jpg";
        bean3.actLinkUrl = "http://www.third.example";
        bean3.actTitle = "马岱之旅";
        fragment.items.add(bean3);

        fragment.adapter.notifyDataSetChanged();
        fragment.listView.onRefreshComplete();
        DialogUtils.dismissLoading();
        // Advances the page after every run, so the next run appends instead of clearing; for
        // example, a run on page 1 leaves 3 items and sets page to 2.
        fragment.page++;
    }
}
