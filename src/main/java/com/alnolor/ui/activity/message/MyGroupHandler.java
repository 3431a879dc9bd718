package com.alnolor.ui.activity.message;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alnolor.api.ServerRequests;
import com.alnolor.data.beans.GroupsInfoBean;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.PreferenceUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 我的群组界面 - 消息处理器：172 我的群组，188 推荐群组，173 申请加入
 */
class MyGroupHandler extends Handler {
    final MyGroupActivity groupActivity;

    MyGroupHandler(MyGroupActivity mygroupactivity) {
        groupActivity = mygroupactivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 172:   //我的群组
                if (parseGroups(msg.obj.toString(), groupActivity.allGroups)) {
                    PreferenceUtils.setGroupCount(groupActivity.allGroups.size());
                    StringUtils.sendLocalBroadcast(new Intent("com.android.friendly.message.update.group.count"));
                }
                groupActivity.refreshList();
                break;
            case 188:   //推荐群组
                parseGroups(msg.obj.toString(), groupActivity.recommendGroups);
                groupActivity.refreshList();
                break;
            case 173:   //申请加入群组
                DialogUtils.dismissLoading();
                try {
                    int result = new JSONObject(msg.obj.toString()).optInt("result", 2);
                    if (result == 2) {
                        ToastUtils.showToast(groupActivity.mContext, "请等待群主审核");
                    } else if (result == 3) {
                        ToastUtils.showToast(groupActivity.mContext, "该群已申请过");
                    }
                } catch (JSONException e) {
                    ToastUtils.showToast(groupActivity.mContext, "申请失败，请再次尝试");
                }
                ServerRequests.requestCode188(groupActivity.handler, groupActivity.mContext);
                break;
            default:
                break;
        }
    }

    /**
     * 群组列表 [{uid, group_id, title, intro, total, logo, friend_num, show}]，解析失败时列表不变
     */
    private static boolean parseGroups(String json, ArrayList<GroupsInfoBean> groups) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            groups.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                GroupsInfoBean groupsInfoBean = new GroupsInfoBean();
                groupsInfoBean.uid = jsonObject.optLong("uid");
                groupsInfoBean.id = jsonObject.optInt("group_id");
                groupsInfoBean.name = jsonObject.optString("title");
                groupsInfoBean.intro = jsonObject.optString("intro");
                groupsInfoBean.count = jsonObject.optInt("total");
                groupsInfoBean.logo = jsonObject.optString("logo");
                groupsInfoBean.friendsNum = jsonObject.optInt("friend_num");
                groupsInfoBean.show = jsonObject.optInt("show");
                groups.add(groupsInfoBean);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }
}
