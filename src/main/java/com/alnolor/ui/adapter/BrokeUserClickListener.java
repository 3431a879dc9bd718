/*
 * Opens the publisher's profile when a post's publisher line is tapped, passing the publisher id
 * as a Long "uid" extra to ProfileViewActivity, started from the adapter's context.
 */
package com.alnolor.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.ui.activity.center.ProfileViewActivity;

class BrokeUserClickListener implements View.OnClickListener {

    final BrokeNewsAdapter3 adapter;
    final BrokeNewsBean news;

    BrokeUserClickListener(BrokeNewsAdapter3 adapter, BrokeNewsBean news) {
        this.adapter = adapter;
        this.news = news;
    }

    @Override
    public void onClick(View v) {
        Intent brokeuser = new Intent(adapter.context, ProfileViewActivity.class);
        brokeuser.putExtra("uid", Long.valueOf(news.getSend_info().getRuid()));
        adapter.context.startActivity(brokeuser);
    }
}
