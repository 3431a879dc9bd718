package com.alnolor.ui.activity.center;

import android.os.Handler;
import android.os.Message;

import com.alnolor.data.beans.GroupsInfoBean;
import com.alnolor.data.beans.SortInfoBean;
import com.alnolor.data.beans.TagsInfoBean;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 别人主页的回复：185 加好友，135 贴标签（输入的），141 备注，239 拉黑，65537 分享结果，
 * 138 他的标签，137 点标签，228 常用标签，170 共同好友，172 他的群组
 */
class ProfileViewHandler extends Handler {
    final ProfileViewActivity activity;

    ProfileViewHandler(ProfileViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 65537) {
            int result = (Integer) msg.obj;
            ToastUtils.showToast(activity.mContext, result == 1 ? "分享成功" : result == 2 ? "取消分享" : "分享失败");
            return;
        }
        if (msg.what == 172) {
            onGroups(msg.obj);
            return;
        }
        HttpResponse response = (HttpResponse) msg.obj;
        try {
            switch (msg.what) {
                case 185:
                    activity.dismissLoading();
                    ToastUtils.showToast(activity.mContext, response.code == 1 ? "好友请求已发送" : response.message);
                    break;
                case 135:
                    if (response.code == 1 && "-1".equals(response.data)) {
                        ToastUtils.showToast(activity.mContext, "添加失败：标签已经存在");
                    } else if (response.code == 1) {
                        activity.tagList.add(tag(new JSONObject(response.data)));
                        activity.refreshTags();
                        ToastUtils.showToast(activity.mContext, "添加成功");
                    } else if (response.code == -2) {
                        ToastUtils.showToast(activity.mContext, "添加失败：包含敏感词！");
                    } else {
                        ToastUtils.showToast(activity.mContext, "添加失败");
                    }
                    break;
                case 141:
                    if (response.code == 1) {
                        activity.userInfo.remarkName = response.data;
                        activity.refreshViews(false);
                        ToastUtils.showToast(activity.mContext, "备注已保存");
                    } else {
                        ToastUtils.showToast(activity.mContext, response.message);
                    }
                    break;
                case 239:
                    activity.dismissLoading();
                    if (response.code == 1) {
                        activity.userInfo.blackStatus = Integer.parseInt(response.data);
                        activity.refreshViews(false);
                        ToastUtils.showToast(activity.mContext, activity.userInfo.blackStatus == 1 ? "已拉黑" : "已取消拉黑");
                    } else {
                        ToastUtils.showToast(activity.mContext, response.message);
                    }
                    break;
                case 138:
                    if (response.code == 1) {
                        JSONArray array = new JSONArray(response.data);
                        activity.tagList.clear();
                        for (int i = 0; i < array.length(); i++) {
                            activity.tagList.add(tag(array.getJSONObject(i)));
                        }
                        if (!activity.tagsLoaded) {
                            activity.tagsLoaded = true;
                            activity.addTagMode = activity.tagList.size();
                        }
                        activity.refreshTags();
                    }
                    break;
                case 137:
                    if (response.code == 1) {
                        JSONObject o = new JSONObject(response.data);
                        for (TagsInfoBean tag : activity.tagList) {
                            if (tag.tid.equals(o.optString("tid"))) {
                                tag.clickNum = o.optInt("bind");
                                tag.isClicked = o.optInt("oper");
                            }
                        }
                        activity.refreshTags();
                    } else {
                        ToastUtils.showToast(activity.mContext, response.message);
                    }
                    break;
                case 228:
                    if (response.code == 1) {
                        JSONArray array = new JSONArray(response.data);
                        activity.tagOptions.clear();
                        for (int i = 0; i < array.length(); i++) {
                            activity.tagOptions.add(tag(array.getJSONObject(i)));
                        }
                    }
                    break;
                case 170:
                    if (response.code == 1) {
                        JSONArray array = new JSONArray(response.data);
                        activity.sameFriends.clear();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject o = array.getJSONObject(i);
                            SortInfoBean friend = new SortInfoBean();
                            friend.uid = o.optLong("uid");
                            friend.name = o.optString("nick");
                            friend.avatar = o.optString("avatar");
                            friend.sex = o.optInt("sex");
                            friend.marriage = o.optInt("marriage");
                            activity.sameFriends.add(friend);
                        }
                        activity.sameFriendCount = activity.sameFriends.size();
                        activity.refreshSameFriends();
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static TagsInfoBean tag(JSONObject o) {
        TagsInfoBean tag = new TagsInfoBean();
        tag.tid = o.optString("tid");
        tag.name = o.optString("title");
        tag.clickNum = o.optInt("bind");
        tag.isClicked = o.optInt("oper");
        return tag;
    }

    /** 172 成功时obj为群组列表的JSON */
    private void onGroups(Object obj) {
        if (!(obj instanceof String)) {
            return;
        }
        try {
            JSONArray array = new JSONArray((String) obj);
            activity.groupList.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                GroupsInfoBean group = new GroupsInfoBean();
                group.id = o.optInt("group_id");
                group.name = o.optString("title");
                group.count = o.optInt("total");
                activity.groupList.add(group);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.refreshGroups();
    }
}
