/*
 * Fills the two lists of the like-history screen from server replies. Case 259 brings the users
 * the current user has liked, and case 260 brings mutual matches. Each reply's data is a JSON
 * array whose objects are copied field by field into ULikeUserinfoBean. isBothLike is set to 0 or
 * 1 by the message type, not by the JSON. Both cases append to the activity's lists and notify
 * their adapters; only 259 also sorts its list and ends loading.
 */
package com.alnolor.ui.activity.find;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alnolor.R;
import com.alnolor.data.beans.ULikeUserinfoBean;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.comparator.LikeTimeComparator;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

class ULikeHistoryHandler extends Handler {

    final FindULikeHistoryActivity activity;

    ULikeHistoryHandler(FindULikeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 259:// 获取我喜欢的
            {
                HttpResponse response = (HttpResponse) msg.obj;
                // Only code 1 with a non-empty body other than "[]" is parsed. In every other case
                // the adapter is still notified and loading dismissed, so the spinner is always
                // closed.
                if (response.code == 1 && !StringUtils.isEmpty(response.data) && !response.data.equals("[]")) {
                    // 返回正确
                    try {
                        // Any parse error is swallowed, keeping the beans added before the
                        // failure.
                        JSONArray arr = new JSONArray(response.data);

                        if (arr.length() > 0) {
                            for (int i = 0; i < arr.length(); i++) {
                                // optJSONObject returns null for a non-object element. The next
                                // optLong then throws, ending the loop in the empty catch.
                                JSONObject obj = arr.optJSONObject(i);
                                ULikeUserinfoBean bean = new ULikeUserinfoBean();
                                // The opt getters yield 0 or "" for missing keys, so an absent
                                // field does not stop parsing.
                                bean.uid = obj.optLong("uid");
                                bean.nickName = obj.optString("nick");
                                bean.avatar = obj.optString("avatar");
                                bean.isBothLike = 0;
                                bean.isAddFriends = obj.optInt("req");
                                bean.birth = obj.optString("birthday");
                                bean.sex = obj.optInt("sex");
                                bean.starName = obj.optString("star");
                                // love_time comes in seconds, like the match times below.
                                bean.loveTime = obj.optLong("love_time") * 1000L;
                                // Entries are appended, so repeated 259 replies accumulate unless
                                // myLikeList is cleared first.
                                activity.myLikeList.add(bean);
                            }
                        }

                        if (activity.myLikeList.size() > 0) {
                            // The sort runs over the whole list, old and new entries alike, after
                            // each reply.
                            Collections.sort(activity.myLikeList, new LikeTimeComparator());
                        }
                    } catch (Exception e) {

                    }
                }
                activity.sentAdapter.notifyDataSetChanged();
                activity.dismissLoading();
            }
            break;
            case 260:// 获取匹配成功
            {
                HttpResponse response = (HttpResponse) msg.obj;
                if (response.code == 1 && !StringUtils.isEmpty(response.data) && !response.data.equals("[]")) {
                    // 返回正确
                    try {
                        JSONArray arr = new JSONArray(response.data);
                        if (arr.length() > 0) {
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject obj = arr.optJSONObject(i);
                                ULikeUserinfoBean bean = new ULikeUserinfoBean();
                                bean.uid = obj.optLong("uid");
                                bean.nickName = obj.optString("nick");
                                bean.avatar = obj.optString("avatar");
                                bean.isBothLike = 1;// 互相喜欢
                                bean.isAddFriends = obj.optInt("req");
                                bean.birth = obj.optString("birthday");
                                bean.sex = obj.optInt("sex");
                                bean.starName = obj.optString("star");
                                // Match beans store their time in likeTime, not loveTime, so code
                                // showing match times must read likeTime.
                                bean.likeTime = obj.optLong("time") * 1000L;
                                activity.matchList.add(bean);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                // An empty match list hides emptyView and switches the content background. A
                // non-empty list leaves both as they were.
                if (activity.matchList.size() <= 0) {
                    activity.emptyView.setVisibility(View.GONE);
                    activity.contentLayout.setBackgroundResource(R.drawable.background_circule_bluemain_bg);
                }
                // Unlike case 259, this case does not dismiss loading.
                activity.matchAdapter.notifyDataSetChanged();
            }
            break;
            default:
                break;
        }
    }
}
