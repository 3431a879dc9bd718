package com.alnolor.ui.activity.center;

import android.os.Handler;
import android.os.Message;

import com.alnolor.data.beans.GroupsInfoBean;
import com.alnolor.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的主页：65537 分享结果（obj为提示文字），172 我的群组（obj为群组列表的JSON）
 */
class ProfileMainHandler extends Handler {
    final ProfileMainActivity activity;

    ProfileMainHandler(ProfileMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 65537:
                ToastUtils.showToast(activity.mContext, (String) msg.obj);
                break;
            case 172:
                // 失败时obj是HttpResponse，保留原来的列表
                if (!(msg.obj instanceof String)) {
                    break;
                }
                try {
                    JSONArray array = new JSONArray((String) msg.obj);
                    activity.groupList.clear();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject o = array.getJSONObject(i);
                        GroupsInfoBean group = new GroupsInfoBean();
                        group.id = o.optInt("group_id");
                        group.name = o.optString("title");
                        group.intro = o.optString("intro");
                        group.logo = o.optString("logo");
                        group.count = o.optInt("total");
                        group.masterId = o.optLong("uid");
                        activity.groupList.add(group);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                activity.refreshGroups();
                break;
            default:
                break;
        }
    }
}
