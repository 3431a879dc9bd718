/*
 * Like-button handler for a feed item. An account passing the five checks is sent to the author's
 * profile instead. Any other tap toggles the like locally (count, is_praise flag and liker list),
 * refreshes the list, and then sends a request: DynamicOidRequest2 when unliking, requestCode145
 * when liking.
 */
package com.alnolor.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.alnolor.api.DynamicOidRequest2;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.UserSession;
import com.alnolor.data.beans.NewsInfoBean;
import com.alnolor.data.beans.news.LikeUserBean;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.utils.listener.ViewClickListener;

/**
 * Description : 点赞动作监听器
 */
class PraiseClickListener3 extends ViewClickListener {
    final NewsInfoBean bean;
    final int position;
    final NewsAdapter.NewsViewHolder holder;
    final NewsAdapter adapter;

    PraiseClickListener3(NewsAdapter newsAdapter, NewsInfoBean bean, int position, NewsAdapter.NewsViewHolder holder) {
        this.adapter = newsAdapter;
        this.bean = bean;
        this.position = position;
        this.holder = holder;

    }

    @Override
    public void onViewClick(View v) {
        // Same five account checks as the comment and rebroadcast handlers. When they all hold, no
        // like is toggled and only the profile opens.
        if (UserSession.account.userType == 1 &&
                UserSession.account.isBlocked == 0 &&
                UserSession.account.isFrozen == 0 &&
                UserSession.account.uid != bean.uid &&
                adapter.filterUid == 0) {

            Intent intent = new Intent(adapter.context, ProfileViewActivity.class);
            intent.putExtra("uid", bean.uid);
            adapter.context.startActivity(intent);

        } else {
            if (bean.is_praise == 1) {//取消赞
                bean.praiseCount -= 1;
                bean.is_praise = 0;
                // Removes only the first entry whose uid matches the current account. If none
                // matches, the list is left unchanged, but the count above has still dropped by
                // one.
                for (int i = 0; i < bean.praisePeople.size(); i++) {
                    if (bean.praisePeople.get(i).uid == UserSession.account.uid) {
                        bean.praisePeople.remove(i);
                        break;
                    }
                }
                // The list entry is updated and redrawn before the request is sent, so the row
                // shows the new state without waiting for any reply.
                adapter.news.set(position, bean);
                adapter.notifyDataSetChanged();

                new DynamicOidRequest2(null).requestDynamicComment(bean.uid, bean.feedId);

            } else {//点赞
                bean.praiseCount += 1;
                bean.is_praise = 1;
                LikeUserBean user = new LikeUserBean();
                user.uid = UserSession.account.uid;
                user.nick = UserSession.account.nick;
                // The current user is inserted at the front of praisePeople; for example, [A, B]
                // becomes [me, A, B].
                bean.praisePeople.add(0, user);
                adapter.news.set(position, bean);
                adapter.notifyDataSetChanged();
                // The icon and text animation plays only on the like path, not when unliking.
                adapter.playAction(holder.praiseIcon, holder.praiseText);
                ServerRequests.requestCode145(adapter.context, adapter.handler, bean.uid, bean.feedId);
            }
        }
    }
}
