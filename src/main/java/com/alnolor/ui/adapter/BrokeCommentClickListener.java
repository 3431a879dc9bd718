package com.alnolor.ui.adapter;

import android.view.View;

import com.alnolor.R;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.data.beans.EventBean;
import com.alnolor.event.EventBus;
import com.alnolor.event.message.EventMessage2;

/**
 * 爆料评论的点击（回复）、长按（删除）和举报，交给详情页处理
 */
class BrokeCommentClickListener implements View.OnClickListener, View.OnLongClickListener {
    final BrokeNewsBean.CommentEntity comment;
    final int position;

    BrokeCommentClickListener(BrokeNewsBean.CommentEntity comment, int position) {
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        EventBean bean = new EventBean();
        if (v.getId() == R.id.item_disclose_user_comment_report) {
            bean.setEventId(R.id.eventbus_report_broke_comment);
        } else {
            bean.setEventId(R.id.eventbus_report_broke_reply_comment);
        }
        bean.setObject(comment);
        EventBus.getInstance().post(new EventMessage2(bean));
    }

    @Override
    public boolean onLongClick(View v) {
        EventBean bean = new EventBean();
        bean.setEventId(R.id.eventbus_report_broke_long_click);
        bean.setPostion(position);
        EventBus.getInstance().post(new EventMessage2(bean));
        return true;
    }
}
