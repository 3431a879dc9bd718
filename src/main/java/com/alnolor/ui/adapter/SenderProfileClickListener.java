/*
 * Opens ProfileViewActivity for the news sender, with the sender's ruid converted by
 * StringUtils.toLong as the "uid" extra. getView binds this listener to the sender box only in
 * non-zero modes.
 */
package com.alnolor.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.utils.StringUtils;

class SenderProfileClickListener implements View.OnClickListener {

    final BrokeNewsAdapter2 adapter;
    final BrokeNewsBean bean;

    SenderProfileClickListener(BrokeNewsAdapter2 adapter, BrokeNewsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ProfileViewActivity.class);
        intent.putExtra("uid", StringUtils.toLong(bean.getSend_info().getRuid()));
        adapter.context.startActivity(intent);
    }
}
