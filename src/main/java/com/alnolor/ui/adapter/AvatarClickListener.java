/*
 * Opens ProfileViewActivity for a feed item's author when the avatar is tapped, passing the item's
 * uid as the "uid" extra. Unlike the author-name listener, it posts no handler message first.
 */
package com.alnolor.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.alnolor.data.beans.NewsInfoBean;
import com.alnolor.ui.activity.center.ProfileViewActivity;

/**
 * Description : 动态头像动作监听器
 */
class AvatarClickListener implements View.OnClickListener {
    final NewsInfoBean bean;
    final NewsAdapter adapter;

    AvatarClickListener(NewsAdapter newsAdapter,NewsInfoBean bean) {
        this.adapter = newsAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ProfileViewActivity.class);
        intent.putExtra("uid", bean.uid);
        adapter.context.startActivity(intent);
    }
}
