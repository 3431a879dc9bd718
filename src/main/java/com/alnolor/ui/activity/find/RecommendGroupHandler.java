/*
 * Handles server replies for the recommended-groups page by message code. 188 rebuilds and
 * shuffles the group list, then shows either the list or the create-group layout. 173 reports a
 * join result and reloads the list through another 188 request. 166 takes a friend count: with no
 * friends it opens the no-friends page. Otherwise it requests the friend list when the cache is
 * empty, or posts 162 directly, and 162 opens the add-members screen.
 */
package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alnolor.data.beans.GroupsInfoBean;
import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;
import com.alnolor.ui.activity.message.AddGroupMemebersActivity;
import com.alnolor.utils.CacheUtils;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐家族圈界面 - 消息处理器
 */
class RecommendGroupHandler extends Handler {
    final RecommendGroupActivity activity;

    RecommendGroupHandler(RecommendGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 162:   //打开添加群成员页面
                DialogUtils.dismissLoading();
                Intent creatGroupIntent = new Intent(activity.mContext, AddGroupMemebersActivity.class);
                activity.startActivity(creatGroupIntent);
                break;
            case 173:   //加入我的家族圈群组返回
                String joinResult = msg.obj.toString();
                try {
                    JSONObject jsonObject = new JSONObject(joinResult);

                    // A missing result defaults to 2, the awaiting-approval case, and 3 means the
                    // user already applied. Other values show no toast and leave the loading
                    // dialog up here.
                    int result = jsonObject.optInt("result", 2);
                    if (result == 2) {
                        DialogUtils.dismissLoading();
                        ToastUtils.showToast(activity.mContext, "请等待群主审核");
                    } else if (result == 3) {
                        DialogUtils.dismissLoading();
                        ToastUtils.showToast(activity.mContext, "该群已申请过");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The group list is reloaded after every join reply, including ones that fail to
                // parse.
                ServerRequests.requestCode188(activity.handler, activity.mContext);
                break;
            case 166:   //好友数量接口返回
                int friendsCount = StringUtils.toInt(msg.obj.toString());
                // Zero or fewer friends clears the cached friend data and opens the no-friends
                // page; the break inside the if ends the case before the count is cached.
                if (friendsCount <= 0) {
                    DialogUtils.dismissLoading();
                    CacheUtils.setFriendsData("");
                    Intent creatIntent = new Intent(activity.mContext, NoFriendsActivity.class);
                    activity.startActivity(creatIntent);
                    break;
                }
                // With an empty friend cache, the friend list is requested with friendsCount as
                // the size (e.g. 12); otherwise 162 is posted at once so the add-members screen
                // opens from the cache.
                if (StringUtils.isEmpty(CacheUtils.getFriendsData())) {
                    ServerRequests.requestCode162Flagged("" + UserSession.currentUser.uid,
                            activity.handler, activity.mContext, 0, 2, 0, friendsCount, true);
                } else {
                    activity.handler.sendEmptyMessage(162);
                }
                CacheUtils.setFriendsCount(friendsCount);
                break;
            case 188:   //所有群组的返回结果
                try {
                    JSONArray jsonArray = new JSONArray(msg.obj.toString());
                    activity.allGroups.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        GroupsInfoBean groupsInfoBean = new GroupsInfoBean();
                        groupsInfoBean.uid = jsonObject.optInt("uid");
                        groupsInfoBean.id = jsonObject.optInt("group_id");
                        groupsInfoBean.name = jsonObject.optString("title");
                        groupsInfoBean.intro = jsonObject.optString("intro");
                        groupsInfoBean.count = jsonObject.optInt("total");
                        groupsInfoBean.logo = jsonObject.optString("logo");
                        groupsInfoBean.friendsNum = jsonObject.optInt("friend_num"); //推荐家族好友个数
                        groupsInfoBean.show = jsonObject.optInt("show");

                        activity.allGroups.add(groupsInfoBean);
                    }
                    // Shuffling gives a random order on each load; the size check after it shows
                    // the create-group layout only when no group came back.
                    Collections.shuffle(activity.allGroups);
                    if (activity.allGroups.size() <= 0) {
                        activity.createGroupLayout.setVisibility(View.VISIBLE);
                    } else {
                        activity.createGroupLayout.setVisibility(View.GONE);
                    }
                    activity.refreshGroupList();
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogUtils.dismissLoading();
                }
                // This check sits outside the try, so the refresh button follows the list size
                // even after a parse error.
                if (activity.allGroups.size() > 0) {
                    //有家族圈，显示刷新按钮
                    activity.titleRightButton.setVisibility(View.VISIBLE);
                } else {
                    //无家族圈，隐藏刷新按钮
                    activity.titleRightButton.setVisibility(View.GONE);
                }
                break;
        }
    }
}
