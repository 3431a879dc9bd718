/*
 * Uploads a post's local photos one at a time, then publishes it, or edits it when update_news is
 * true. onHandleIntent reads the bean from the ext extra, drops an empty last photo slot and calls
 * uploadNews. uploadNews starts at most one photo upload per call, and only a call that finds no
 * pending photo sends the publish or edit request. postResponseEvent posts the response text on
 * EventBus under the broke-news event id.
 */
package com.alnolor.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.gson.Gson;
import com.alnolor.R;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.data.beans.EventBean;
import com.alnolor.event.EventBus;
import com.alnolor.event.message.EventMessage2;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.StringUtils;

public class UploadBrokeNewsService extends IntentService {
    BrokeNewsBean news;
    private boolean updateNews;

    private Gson gson = new Gson();

    private Context context;

    public UploadBrokeNewsService() {
        super("UploadBrokeNewsService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        context = getApplicationContext();
        if (intent != null) {
            news = (BrokeNewsBean) intent.getSerializableExtra("ext");
            updateNews = intent.getBooleanExtra("update_news", false);
            // Only the last entry is checked; e.g. photos [A, empty] become [A], while [empty, A]
            // stay as they are.
            int length = news.getPhoto().size();
            // 最后一项既无本地路径也无pid时移除
            if (StringUtils.isEmpty(news.getPhoto().get(length - 1).getPicPath())
                    && StringUtils.isEmpty(news.getPhoto().get(length - 1).getPid())) {
                news.getPhoto().remove(length - 1);
            }

            uploadNews();
        }
    }

    /**
     * 循环上传图片  上传完毕后 调用裸心帖发布API
     */
    final void uploadNews() {
        // The first photo with a local path and no pid is uploaded, and the method returns.
        // Publishing waits for a later call that finds every such photo already has a pid.
        for (BrokeNewsBean.PhotoEntity photo : news.getPhoto()) {
            if (!StringUtils.isEmpty(photo.getPicPath())
                    && StringUtils.isEmpty(photo.getPid())) { // 尚未上传的本地照片
                ServerRequests.requestCode274WithUid(handler, context, photo.getPicPath());
                return;
            }
        }

        // 已经走完循环 上传完毕
        if (!updateNews) {
            // 调用发布API
            ServerRequests.requestCode275(handler, context, news);
        } else {
            // 调用修改API
            ServerRequests.requestCode279(handler, context, news);
        }

    }

    /**
     * Assigned at construction and passed to every request made in uploadNews.
     */
    private Handler handler = new BrokeNewsUploadHandler(UploadBrokeNewsService.this);

    final void postResponseEvent(String resp) {
        EventBean event = new EventBean();
        event.setEventId(R.id.eventbus_broke_news_response);
        event.setName(resp);
        EventBus.getInstance().post(new EventMessage2(event));
    }
}
