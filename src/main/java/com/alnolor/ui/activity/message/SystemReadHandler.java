package com.alnolor.ui.activity.message;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alnolor.R;
import com.alnolor.data.beans.SystemMsgInfoBean;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 已读系统消息 - 消息处理器：163 一页消息，有内容时页码加一
 */
class SystemReadHandler extends Handler {
    final SystemReadMsgActivity activity;

    SystemReadHandler(SystemReadMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 163) {
            return;
        }
        DialogUtils.dismissLoading();
        activity.listView.onRefreshComplete();
        ArrayList<SystemMsgInfoBean> page = msg.obj instanceof String ? parseMessages((String) msg.obj) : null;
        if (page == null) {
            ToastUtils.showToast(activity.mContext, activity.getString(R.string.network_error));
        } else if (page.size() > 0) {
            activity.pageIndex++;
            activity.messages.addAll(page);
            activity.adapter.notifyDataSetChanged();
        } else if (activity.messages.size() > 0) {
            ToastUtils.showToast(activity.mContext, activity.getString(R.string.no_more_msg));
        }
        activity.noDataView.setVisibility(activity.messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * [{id, type, uid, nick, avatar, sex, content, time, group_id}]，格式不对时为 null
     */
    static ArrayList<SystemMsgInfoBean> parseMessages(String json) {
        try {
            JSONArray array = new JSONArray(json);
            ArrayList<SystemMsgInfoBean> list = new ArrayList<SystemMsgInfoBean>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                SystemMsgInfoBean bean = new SystemMsgInfoBean();
                bean.id = obj.optLong("id");
                bean.type = obj.optInt("type");
                bean.uid = obj.optLong("uid");
                bean.nick = obj.optString("nick");
                bean.avatar = obj.optString("avatar");
                bean.sex = obj.optInt("sex");
                bean.content = obj.optString("content");
                bean.time = obj.optLong("time");
                bean.groupId = obj.optInt("group_id");
                list.add(bean);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
