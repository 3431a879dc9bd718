package com.alnolor.ui.activity.center;

import com.alnolor.api.DefaultErrorListener;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 删除好友（115）的回复：data 为 {friend_uid, count}，count 是剩下的好友数
 */
class DeleteFriendResponseListener extends DefaultErrorListener {
    final ProfileViewActivity activity;

    DeleteFriendResponseListener(ProfileViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(int type, Object obj) {
        HttpResponse response = (HttpResponse) obj;
        activity.dismissLoading();
        if (response.status != 1) {
            ToastUtils.showToast(activity.mContext, "删除失败:" + response.message);
            return;
        }
        try {
            UserSession.saveFriendCount(new JSONObject(response.data).optInt("count"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserSession.setFriendsCache("");
        activity.userInfo.isFriend = 0;
        activity.userInfo.remarkName = "";
        activity.refreshViews(false);
        ToastUtils.showToast(activity.mContext, "已删除好友");
    }

    @Override
    public void onError(int type, HashMap<String, Object> error) {
        activity.dismissLoading();
        super.onError(type, error);
    }
}
