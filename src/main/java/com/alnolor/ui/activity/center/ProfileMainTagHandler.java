package com.alnolor.ui.activity.center;

import android.os.Handler;
import android.os.Message;

import com.alnolor.data.beans.TagsInfoBean;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的主页的标签：138 我的标签 [{tid,title,bind,oper}]，137 点标签后的 {tid,bind,oper}
 */
class ProfileMainTagHandler extends Handler {
    final ProfileMainActivity activity;

    ProfileMainTagHandler(ProfileMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        HttpResponse response = (HttpResponse) msg.obj;
        switch (msg.what) {
            case 138:
                if (response.code != 1) {
                    break;
                }
                try {
                    JSONArray array = new JSONArray(response.data);
                    activity.tagList.clear();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject o = array.getJSONObject(i);
                        TagsInfoBean tag = new TagsInfoBean();
                        tag.tid = o.optString("tid");
                        tag.name = o.optString("title");
                        tag.clickNum = o.optInt("bind");
                        tag.isClicked = o.optInt("oper");
                        activity.tagList.add(tag);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                activity.refreshTags();
                break;
            case 137:
                if (response.code != 1) {
                    ToastUtils.showToast(activity.mContext, response.message);
                    break;
                }
                try {
                    JSONObject o = new JSONObject(response.data);
                    for (TagsInfoBean tag : activity.tagList) {
                        if (tag.tid.equals(o.optString("tid"))) {
                            tag.clickNum = o.optInt("bind");
                            tag.isClicked = o.optInt("oper");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                activity.refreshTags();
                break;
            default:
                break;
        }
    }
}
