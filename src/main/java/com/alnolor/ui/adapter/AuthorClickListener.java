/*
 * Click handler for a feed item's author name. It first queues message 65537 on the adapter's
 * handler, then opens ProfileViewActivity through the adapter's context, passing the item's uid as
 * the "uid" extra.
 */
package com.alnolor.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.alnolor.data.beans.NewsInfoBean;
import com.alnolor.ui.activity.center.ProfileViewActivity;

/**
 * Description : 动态作者动作监听器
 */
class AuthorClickListener implements View.OnClickListener {
    final NewsInfoBean bean;
    final NewsAdapter adapter;

    AuthorClickListener(NewsAdapter newsAdapter,NewsInfoBean bean) {
        this.adapter = newsAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {

        // The message is only queued here; the handler processes it later on its own looper,
        // independently of the activity launch below.
        adapter.handler.sendEmptyMessage(65537);

        Intent intent = new Intent(adapter.context, ProfileViewActivity.class);
        intent.putExtra("uid", bean.uid);
        adapter.context.startActivity(intent);
    }
}
