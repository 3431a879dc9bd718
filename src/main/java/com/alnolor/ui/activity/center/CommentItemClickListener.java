package com.alnolor.ui.activity.center;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击评论打开评论者的主页；批量管理时不打开
 */
class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final ProfileCommentActivity profileCommentActivity;

    CommentItemClickListener(ProfileCommentActivity profileCommentActivity) {
        this.profileCommentActivity = profileCommentActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 列表的第一行是下拉刷新的头部
        int index = position - 1;
        if (profileCommentActivity.adapter.isBatchMode() || index < 0 || index >= profileCommentActivity.comments.size()) {
            return;
        }
        Intent intent = new Intent(profileCommentActivity.mContext, ProfileViewActivity.class);
        intent.putExtra("uid", profileCommentActivity.comments.get(index).uid);
        profileCommentActivity.startActivity(intent);
    }
}
