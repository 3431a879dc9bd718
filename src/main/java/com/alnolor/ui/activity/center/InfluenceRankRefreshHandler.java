/*
 * Parses a ranking reply the same way as the first-load handler, but to refresh the screen. It
 * overwrites the user's own rank, score and counters. When friend_rank has entries it replaces
 * influenceList with them. It then sets pageIndex back to 1 before showing a page and redrawing
 * the header. No path here calls dismissLoading.
 */
package com.alnolor.ui.activity.center;

import android.os.Handler;
import android.os.Message;

import com.alnolor.data.beans.InfluenceInfoBean;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class InfluenceRankRefreshHandler extends Handler {
    final ProfileInfluenceActivity activity;

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 240:
                HttpResponse httpresponse = (HttpResponse) message.obj;
                // A code other than 1 or an empty body leaves the activity's data and list as they
                // were.
                if (httpresponse.code == 1 && !StringUtils.isEmpty(httpresponse.data)) {
                    try {
                        JSONObject jsonobject = new JSONObject(httpresponse.data);
                        // A missing or non-numeric own_rank throws before the list is touched, so
                        // the old list, pageIndex and header all stay in place.
                        activity.myInfluence.rankInFriends = jsonobject.getInt("own_rank");
                        activity.myInfluence.influenceNum = jsonobject.optInt("own_score");
                        activity.userInfo.removeLonelyNum = jsonobject.optInt("remove_lonely");
                        activity.userInfo.introduceLoveNum = jsonobject.optInt("introduce_love");
                        activity.userInfo.helpLonelyConfirmNum = jsonobject.optInt("help_lonely_confirm");
                        if (jsonobject.has("friend_rank")) {
                            String friendRank = jsonobject.optString("friend_rank");
                            if (!StringUtils.isEmpty(friendRank) && !friendRank.equals("[]")) {
                                JSONArray jsonarray = jsonobject.optJSONArray("friend_rank");
                                // The list is cleared only after a non-empty friend_rank array is
                                // confirmed, so a reply without friends keeps the previous
                                // entries.
                                activity.influenceList.clear();
                                int i = 0;
                                // One bean per array element, from index 0 to length-1; a null
                                // element throws into the catch after the list was cleared,
                                // leaving only the friends added so far.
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
                        // pageIndex is set back to 1 before showNextPage runs, instead of keeping
                        // the value left by pages shown earlier.
                        activity.pageIndex = 1;
                        activity.showNextPage();
                        activity.updateHeader();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    InfluenceRankRefreshHandler(ProfileInfluenceActivity profileinfluenceactivity) {
        activity = profileinfluenceactivity;
    }
}
