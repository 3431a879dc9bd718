/*
 * Turns a tap on a photo in the detail photo page into a bus event asking for the large-photo
 * view, carrying the photo's position.
 */
package com.alnolor.ui.fragment.broke;

import android.view.View;

import com.alnolor.R;
import com.alnolor.event.EventBus;
import com.alnolor.event.message.EventMessage2;
import com.alnolor.data.beans.EventBean;
import com.alnolor.utils.listener.ViewClickListener;

/**
 * 爆料详情 —— 点击图片时发出显示大图的事件
 */
class BrokeDetailPhotoClickListener extends ViewClickListener {
    final BrokeDetailPhotoFragment fragment;

    BrokeDetailPhotoClickListener(BrokeDetailPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClick(View v) {
        EventBean bean = new EventBean();
        bean.setEventId(R.id.eventbus_broke_news_show_large_photo_activity);
        // The fragment's position is read when the tap happens, so the event carries the photo
        // shown at that moment.
        bean.setPostion(fragment.position);
        EventBus.getDefault().post(new EventMessage2(bean));
    }
}
