package com.alnolor.ui.activity.center;

import android.os.Handler;
import android.os.Message;

import com.alnolor.data.beans.SortInfoBean;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.PinyinHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 176 共同好友（tab 0）或异性好友（tab 1）的回复 [{uid, nick, avatar, sex, marriage, mfriend_num}]，
 * 按首字母排序后显示，"#"排在最后
 */
class SameFriendsHandler extends Handler implements Comparator<SortInfoBean> {
    final ProfileSameFriendsActivity activity;
    final int tab;
    private final PinyinHelper pinyinHelper = new PinyinHelper();

    SameFriendsHandler(ProfileSameFriendsActivity activity, int tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 176) {
            return;
        }
        activity.dismissLoading();
        (tab == 0 ? activity.sameFriendsRefreshView : activity.oppoFriendsRefreshView).onRefreshComplete();
        HttpResponse response = (HttpResponse) msg.obj;
        if (response.code != 1) {
            return;
        }
        List<SortInfoBean> friends = tab == 0 ? activity.sameFriendsList : activity.oppoFriendsList;
        try {
            JSONArray array = new JSONArray(response.data);
            friends.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                SortInfoBean friend = new SortInfoBean();
                friend.uid = o.optLong("uid");
                friend.name = o.optString("nick");
                friend.avatar = o.optString("avatar");
                friend.sex = o.optInt("sex");
                friend.marriage = o.optInt("marriage");
                friend.sameFriendsNum = o.optInt("mfriend_num");
                friend.sortLetter = pinyinHelper.getSortLetter(friend.name);
                friends.add(friend);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Collections.sort(friends, this);
        (tab == 0 ? activity.sameFriendsIndexer : activity.oppoFriendsIndexer).setData(friends);
    }

    @Override
    public int compare(SortInfoBean a, SortInfoBean b) {
        if (a.sortLetter.equals(b.sortLetter)) {
            return a.name.compareTo(b.name);
        }
        return a.sortLetter.equals("#") ? 1 : b.sortLetter.equals("#") ? -1 : a.sortLetter.compareTo(b.sortLetter);
    }
}
