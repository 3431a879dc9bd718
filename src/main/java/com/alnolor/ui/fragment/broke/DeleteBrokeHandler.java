/*
 * Handles the reply to a delete request for one report. A non-null msg.obj counts as success:
 * every entry with the same bro_id is removed, the list is redrawn, and an app-wide delete event
 * is posted. A null obj only shows a failure toast. Either way the fragment's progress indicator
 * is hidden, matching the showProgress call made before the request.
 */
package com.alnolor.ui.fragment.broke;

import android.os.Handler;
import android.os.Message;

import com.alnolor.R;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.data.beans.EventBean;
import com.alnolor.event.EventBus;
import com.alnolor.event.message.EventMessage2;
import com.alnolor.utils.ToastUtils;

class DeleteBrokeHandler extends Handler {

    final ProfileMyBrokeHandler owner;
    final BrokeNewsBean bean;

    DeleteBrokeHandler(ProfileMyBrokeHandler owner, BrokeNewsBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj != null) {
            //请求成功，列表的剔除这一条，通知刷新
            ToastUtils.showToast(owner.fragment.context, "删除成功");
            for (int i = 0; i < owner.fragment.items.size(); i++) {
                // Matching by bro_id instead of by the original row position still finds the item
                // if the list shifted while the request was pending.
                if (owner.fragment.items.get(i).getBro_id().equals(bean.getBro_id())) {
                    owner.fragment.items.remove(i);
                }
            }
            owner.fragment.refreshList();
            //发个信息，通示一下
            EventBean eb = new EventBean();
            // After a successful delete, the eventbus_broke_news_delete event is posted with the bro_id so that other
            // screens can drop the item too.
            eb.setEventId(R.id.eventbus_broke_news_delete);
            eb.setBroId(bean.getBro_id());
            EventMessage2 message = new EventMessage2(eb);
            EventBus.getInstance().post(message);
        } else {
            //请求失败
            ToastUtils.showToast(owner.fragment.context, "删除失败");
        }
        //关闭进度条
        owner.fragment.hideProgress();
    }
}
