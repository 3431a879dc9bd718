/*
 * Toggles praise for the bean at the captured position: a bean with status 1 is unpraised, and any
 * other status is praised. It updates status and fan count locally and sends the remove or query
 * request by bro_id. When praising it plays the fly animation; in either case it then writes the
 * bean back and refreshes the adapter.
 */
package com.alnolor.ui.adapter;

import android.view.View;

import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.api.BrokeIdQueryRequest;
import com.alnolor.api.BrokeIdRemoveRequest;
import com.alnolor.utils.StringUtils;

final class PraiseClickListener implements View.OnClickListener {
	final BrokeNewsAdapter							adapter;
	final int										position;
	final BrokeNewsAdapter.BrokeNewsViewHolder	holder;

	PraiseClickListener(BrokeNewsAdapter adapter, int position, BrokeNewsAdapter.BrokeNewsViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		BrokeNewsBean bean = adapter.beans.get(position);
		if (bean.getStatus() == 1) {
			bean.setStatus(0);
			// The fan count never goes below zero; e.g. "5" becomes 4, and "0" stays 0.
			int nowFans = StringUtils.toInt(bean.getFans()) - 1;
			if (nowFans < 0) {
				nowFans = 0;
			}
			bean.setFans(nowFans + "");
			new BrokeIdRemoveRequest(new PraiseResponseRelay(this)).removeById(bean.getBro_id());
		} else {
			bean.setStatus(1);
			int nowFans = StringUtils.toInt(bean.getFans()) + 1;
			bean.setFans(nowFans + "");
			// 点赞 通知
			new BrokeIdQueryRequest(new PraiseCallbackRelay(this)).queryById(bean.getBro_id());
			// The animation uses the holder captured at bind time, not the clicked view's own row
			// lookup.
			adapter.showPraiseAnimation(holder.praiseButton, holder.likeAnimIcon);
		}
		adapter.beans.set(position, bean);
		adapter.notifyDataSetChanged();
	}
}
