/*
 * Forwards the praise query result to the BrokeNewsAdapter's handler as a Message whose what is
 * the request code. On success the response becomes the message object; on error the map is
 * dropped and only the code is sent.
 */
package com.alnolor.ui.adapter;

import java.util.HashMap;

import com.alnolor.j_libs.managers.ImageLoaderManager;

final class PraiseCallbackRelay implements ImageLoaderManager.ResponseListener {
	final PraiseClickListener	clickListener;

	PraiseCallbackRelay(PraiseClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onResponse(int what, Object responseData) {
		clickListener.adapter.handler.sendMessage(clickListener.adapter.handler.obtainMessage(what, responseData));
	}

	@Override
	public void onError(int what, HashMap<String, Object> hashMap) {
		clickListener.adapter.handler.sendMessage(clickListener.adapter.handler.obtainMessage(what));
	}
}
