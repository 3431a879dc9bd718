/*
 * Parses the ranking reply for the influence screen on the handler's thread. It stores the user's
 * own rank and score and three counters, then appends one InfluenceInfoBean per friend_rank
 * element to influenceList. After that it asks the activity to show the next page and redraw its
 * header, and it always clears the loading indicator. Entries are appended without clearing the
 * list, so a second reply adds to the first; InfluenceRankRefreshHandler is the variant that
 * replaces the list.
 */
package com.alnolor.ui.activity.center;

import android.os.Handler;
import android.os.Message;

import com.alnolor.data.beans.InfluenceInfoBean;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class InfluenceRankHandler extends Handler {
    final ProfileInfluenceActivity activity;

    @Override
    public void handleMessage(Message message) {
        // Only messages with what 240 are handled, and their obj must be an HttpResponse.
        switch (message.what) {
            case 240:
                HttpResponse httpresponse = (HttpResponse) message.obj;
                // A code other than 1 or an empty body skips all parsing but still falls through
                // to dismissLoading.
                if (httpresponse.code == 1 && !StringUtils.isEmpty(httpresponse.data)) {
                    try {
                        JSONObject jsonobject = new JSONObject(httpresponse.data);
                        // getInt throws when own_rank is missing or not a number, which aborts the
                        // whole update, paging and header included; the optInt fields below
                        // default to 0 instead.
                        activity.myInfluence.rankInFriends = jsonobject.getInt("own_rank");
                        activity.myInfluence.influenceNum = jsonobject.optInt("own_score");
                        activity.userInfo.removeLonelyNum = jsonobject.optInt("remove_lonely");
                        activity.userInfo.introduceLoveNum = jsonobject.optInt("introduce_love");
                        activity.userInfo.helpLonelyConfirmNum = jsonobject.optInt("help_lonely_confirm");
                        if (jsonobject.has("friend_rank")) {
                            String friendRank = jsonobject.optString("friend_rank");
                            // optString renders an empty array as "[]", so this test skips the
                            // loop both for an empty value and for an empty array.
                            if (!StringUtils.isEmpty(friendRank) && !friendRank.equals("[]")) {
                                JSONArray jsonarray = jsonobject.optJSONArray("friend_rank");
                                int i = 0;
                                // Visits indexes 0 to length-1; a null element makes the reads
                                // below throw into the catch, leaving the friends already added in
                                // the list.
                                do {
                                    if (i >= jsonarray.length())
                                        break;
                                    JSONObject friend = jsonarray.optJSONObject(i);
                                    InfluenceInfoBean influenceinfobean = new InfluenceInfoBean();
                                    influenceinfobean.uid = friend.optLong("uid");
                                    influenceinfobean.avatar = friend.optString("avatar");
                                    influenceinfobean.nickName = friend.optString("nick");
                                    influenceinfobean.influenceNum = friend.optInt("score");
                                    influenceinfobean.sameFriendsNum = friend.optInt("mfriend_num");
                                    influenceinfobean.sex = friend.optInt("sex");
                                    activity.influenceList.add(influenceinfobean);
                                    i++;
                                } while (true);
                            }
                        }
                        // Paging runs only after the list is filled, so the page shown can include
                        // the entries just parsed.
                        activity.showNextPage();
                        activity.updateHeader();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                activity.dismissLoading();
                break;
            default:
                break;
        }
    }

    InfluenceRankHandler(ProfileInfluenceActivity profileinfluenceactivity) {
        activity = profileinfluenceactivity;
    }
}
