/*
 * Opens ProfileViewActivity for the sender of the bean captured at bind time, passing the sender's
 * ruid as a Long extra named "uid".
 */
package com.alnolor.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.ui.activity.center.ProfileViewActivity;

final class ProfileClickListener implements View.OnClickListener {
	final BrokeNewsAdapter	adapter;
	final BrokeNewsBean		bean;

	ProfileClickListener(BrokeNewsAdapter adapter, BrokeNewsBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, ProfileViewActivity.class);
		intent.putExtra("uid", Long.valueOf(bean.getSend_info().getRuid()));
		// The activity is started from the adapter's context, with no extra intent flags set.
		adapter.context.startActivity(intent);
	}
}
