/*
 * Relays the unpraise request's successful response to the BrokeNewsAdapter's handler as a Message
 * with the request code and response; errors are not forwarded.
 */
package com.alnolor.ui.adapter;

import java.util.HashMap;

import com.alnolor.j_libs.managers.ImageLoaderManager;

final class PraiseResponseRelay implements ImageLoaderManager.ResponseListener {
	final PraiseClickListener	clickListener;

	PraiseResponseRelay(PraiseClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onResponse(int what, Object responseData) {
		clickListener.adapter.handler.sendMessage(clickListener.adapter.handler.obtainMessage(what, responseData));
	}

	@Override
	public void onError(int what, HashMap<String, Object> hashMap) {
	}
}
