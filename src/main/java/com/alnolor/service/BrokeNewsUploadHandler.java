/*
 * Turns upload results for a broke-news post into the next step on the owning service's
 * service.news. A photo result replaces the matching local PhotoEntity with the server's one and
 * calls service.uploadNews() to go on. A publish result either posts an EventMessage2 carrying
 * service.news or reports a failure string through service.postResponseEvent.
 */
package com.alnolor.service;

import android.os.Handler;
import android.os.Message;

import com.alnolor.R;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.data.beans.EventBean;
import com.alnolor.data.beans.UploadBrokeNewsPhotoBean;
import com.alnolor.event.EventBus;
import com.alnolor.event.message.EventMessage2;

class BrokeNewsUploadHandler extends Handler {

	BrokeNewsUploadHandler(UploadBrokeNewsService uploadbrokenewsservice) {
		service = uploadbrokenewsservice;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		case 274: // 爆料图片上传结果
			if (paramMessage.obj != null) {
				UploadBrokeNewsPhotoBean uploadbrokenewsphotobean = (UploadBrokeNewsPhotoBean) paramMessage.obj;
				String picPath = uploadbrokenewsphotobean.getExtData();
				BrokeNewsBean.PhotoEntity photoEntity = uploadbrokenewsphotobean.getData();
				// Photos are matched by the local path carried in getExtData, and only the first
				// list slot whose getPicPath equals it is replaced.
				if (photoEntity != null && picPath != null) {
					for (int i = 0; i < service.news.getPhoto().size(); i++) {
						BrokeNewsBean.PhotoEntity item = service.news.getPhoto().get(i);
						if (picPath.equals(item.getPicPath())) {
							service.news.getPhoto().set(i, photoEntity);
							service.uploadNews();
							// The return skips the failure report below, so reaching it means a
							// null obj, a null entity or path, or no photo with that path.
							return;
						}
					}
				}
			}
			service.postResponseEvent(service
					.getString(R.string.create_broke_news_failed));
			break;
		case 275: // 爆料发布结果
		// Case 279 takes the same path as 275: a non-null obj counts as success whatever it holds.
		case 279:
			if (paramMessage.obj != null) {
				EventBean eb = new EventBean();
				eb.setEventId(R.id.eventbus_broke_news_successful);
				eb.setBrokeNewsBean(service.news);
				EventBus.getInstance().post(new EventMessage2(eb));
			} else {
				// An arg1 of -11 picks the keyword-rejection text; any other value gets the
				// generic failure text.
				if (paramMessage.arg1 == -11) {
					service.postResponseEvent(service
							.getString(R.string.create_broke_news_contain_keywords));
				} else {
					service.postResponseEvent(service
							.getString(R.string.create_broke_news_failed));
				}
			}
			break;
		}
	}

	final UploadBrokeNewsService service;
}
