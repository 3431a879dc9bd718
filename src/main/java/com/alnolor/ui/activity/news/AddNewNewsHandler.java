/*
 * Handles messages for the new-post screen on the thread the handler is bound to. Code 238 shows
 * an influence toast, posts two named events through EventBus and then closes the screen. Code
 * 65536 removes the photo at index arg1 and refreshes the adapter and photo views.
 */
package com.alnolor.ui.activity.news;

import android.os.Handler;
import android.os.Message;

import com.alnolor.data.beans.EventBean;
import com.alnolor.event.EventBus;
import com.alnolor.event.message.EventMessage2;
import com.alnolor.utils.ToastUtils;

class AddNewNewsHandler extends Handler {

	final AddNewNewsActivity activity;

	AddNewNewsHandler(AddNewNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 238:
				ToastUtils.showInfluenceToast(activity.mContext, "影响力+10");
				EventBean influenceEvent = new EventBean();
				influenceEvent.setEventName("InfluenceEvent");
				EventBus.getInstance().post(new EventMessage2(influenceEvent));

				EventBean eventBean = new EventBean();
				eventBean.setEventName("news_publish_success_for_mainbox");
				EventBus.getInstance().post(new EventMessage2(eventBean));
				activity.finish();
				break;
			case 65536:
				int index = msg.arg1;
				// arg1 is a list position, so remove(int) drops by index; the adapter is notified
				// right after so the grid does not show a stale item.
				activity.photoList.remove(index);
				activity.photoAdapter.notifyDataSetChanged();
				activity.refreshPhotoViews();
				break;
		}
	}
}
