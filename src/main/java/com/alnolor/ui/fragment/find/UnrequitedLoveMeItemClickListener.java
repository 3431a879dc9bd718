/*
 * Opens a chat with the person in one row of the love-me list, using the adapter, position and
 * view holder captured when the listener was created. After starting the chat it resets that
 * item's unread count and hides the row's badge directly, so the row changes without rebinding the
 * adapter.
 */
package com.alnolor.ui.fragment.find;

import android.content.Intent;
import android.view.View;

import com.alnolor.data.beans.LoveMeBean;
import com.alnolor.ui.activity.message.ChatMainActivity;
import com.alnolor.utils.listener.ViewClickListener;

/**
 * on view click listener for love me adapter
 */
class UnrequitedLoveMeItemClickListener extends ViewClickListener {
    final UnrequitedLoveMeFragment.LoveMeAdapter adapter;
    final int position;
    final UnrequitedLoveMeFragment.LoveMeAdapter.ViewHolder holder;

    UnrequitedLoveMeItemClickListener(UnrequitedLoveMeFragment.LoveMeAdapter adapter, int position, UnrequitedLoveMeFragment.LoveMeAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onViewClick(View v) {
        Intent chatIntent = new Intent(adapter.fragment.context, ChatMainActivity.class);
        chatIntent.putExtra("mode", 1);
        chatIntent.putExtra("oid", adapter.fragment.items.get(position).to_uid);
        // love is 0 here, while the unrequited-love list passes 1 for the same extra.
        chatIntent.putExtra("love", 0);
        chatIntent.putExtra("avatar", adapter.fragment.items.get(position).avatar);
        chatIntent.putExtra("nick", adapter.fragment.items.get(position).nick);

        adapter.fragment.startActivity(chatIntent);

        adapter.fragment.items.get(position).newcount = 0;
        holder.badge.setVisibility(View.GONE);
    }
}
