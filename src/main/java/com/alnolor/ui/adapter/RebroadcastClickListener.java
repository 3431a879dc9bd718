/*
 * Rebroadcast-button handler for a feed item. Accounts passing the five checks are sent to the
 * author's profile instead. Other accounts get a local rebroadcast first: the flag is set, the
 * current user is appended and the count goes up. Then fetchDynamicOid is called with the ids of
 * the post being rebroadcast.
 */
package com.alnolor.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.alnolor.utils.UserSession;
import com.alnolor.data.beans.NewsInfoBean;
import com.alnolor.data.beans.news.LikeUserBean;
import com.alnolor.api.DynamicOidRequest;
import com.alnolor.ui.activity.center.ProfileViewActivity;

/**
 * Description : 转播动作监听器
 */
class RebroadcastClickListener implements View.OnClickListener {
    final NewsInfoBean bean;
    final int position;
    final NewsAdapter.NewsViewHolder holder;
    final NewsAdapter adapter;

    RebroadcastClickListener(NewsAdapter newsAdapter, NewsInfoBean bean, int position, NewsAdapter.NewsViewHolder holder) {
        this.adapter = newsAdapter;
        this.bean = bean;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        if (UserSession.account.userType == 1 &&
                UserSession.account.isBlocked == 0 &&
                UserSession.account.isFrozen == 0 &&
                UserSession.account.uid != bean.uid &&
                adapter.filterUid == 0) {


            Intent intent = new Intent(adapter.context, ProfileViewActivity.class);
            intent.putExtra("uid", bean.uid);
            adapter.context.startActivity(intent);

        } else {

            // Reads the bean from the adapter's list at this position rather than using the bean
            // field, so the update applies to whatever is stored there now.
            NewsInfoBean tempBean = adapter.news.get(position);
            adapter.playAction(holder.rebroadcastIcon, holder.rebroadcastText);
            tempBean.is_rebroadcast = 1;
            LikeUserBean user = new LikeUserBean();
            user.uid = UserSession.account.uid;
            user.nick = UserSession.account.nick;
            // Appended at the end of rebroadcastPeople, whereas likes are inserted at the front of
            // their list.
            tempBean.rebroadcastPeople.add(user);
            tempBean.rebroadcastCount += 1;
            adapter.news.set(position, tempBean);
            adapter.notifyDataSetChanged();

            // These default to the item's own ids. For types 500 and 501 the relay ids replace
            // them; for example, a type 500 item with relayFeedId 42 sends 42 rather than its own
            // feedId.
            int realFeedId = tempBean.feedId;
            long realUid = tempBean.uid;

            if (tempBean.type == 500 || tempBean.type == 501) {//转发的转发
                realFeedId = tempBean.relayFeedId;
                realUid = tempBean.relayUid;
            }
            new DynamicOidRequest(null).fetchDynamicOid(realFeedId, realUid);
        }
    }
}
