package com.alnolor.ui.activity.message;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alnolor.R;
import com.alnolor.data.beans.SystemMsgInfoBean;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 未读系统消息 - 消息处理器：163 一批未读消息，接在列表后面
 */
class SystemMsgHandler extends Handler {
    final SystemMsgActivity activity;

    SystemMsgHandler(SystemMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 163) {
            return;
        }
        DialogUtils.dismissLoading();
        activity.listView.onRefreshComplete();
        ArrayList<SystemMsgInfoBean> page = msg.obj instanceof String ? SystemReadHandler.parseMessages((String) msg.obj) : null;
        if (page == null) {
            ToastUtils.showToast(activity.mContext, activity.getString(R.string.network_error));
        } else if (page.size() > 0) {
            activity.messages.addAll(page);
            activity.adapter.notifyDataSetChanged();
        } else if (activity.messages.size() > 0) {
            ToastUtils.showToast(activity.mContext, activity.getString(R.string.no_more_msg));
        }
        activity.noDataView.setVisibility(activity.messages.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
