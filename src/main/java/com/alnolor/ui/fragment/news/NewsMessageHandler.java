/*
 * Dispatches UI work for NewsMainFragment by msg.what. Codes 4097 and 4099 open the input box for
 * a new comment or a reply and record which item they apply to, and 65537 closes it. 65536 redraws
 * the feed, applying the cap on other users' feeds and the empty text. 261 loads ad placements
 * into the adapter, 65538 re-runs showUploadContacts(false), and 177 fills the recommended users.
 */
package com.alnolor.ui.fragment.news;

import android.os.Handler;
import android.os.Message;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.alnolor.data.beans.AdInfoBean;
import com.alnolor.data.beans.CommentInfoBean;
import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.utils.UserSession;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.ui.activity.news.NewsMainActivity;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserInfoUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class NewsMessageHandler extends Handler {
    final NewsMainFragment fragment;

    NewsMessageHandler(NewsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        HttpResponse resp;
        switch (msg.what) {
            case 4097:

                // pageState 1 marks a plain comment, and arg1 is the news index that
                // NewsCommentCallback later updates through selectedPos.
                fragment.pageState = 1;
                fragment.selectedPos = msg.arg1;

                ((NewsMainActivity) fragment.activity).showInputBox(null);
                break;
            case 4099:

                CommentInfoBean comment = (CommentInfoBean) msg.obj;
                // pageState 2 marks a reply, with replyTarget holding the comment being answered,
                // and the input hint shows that comment's nick.
                fragment.pageState = 2;
                fragment.selectedPos = msg.arg1;
                fragment.replyTarget = comment;

                String tips = "回复" + comment.nick + ":";

                ((NewsMainActivity) fragment.activity).showInputBox(tips);

                break;
            case 65537:

                ((NewsMainActivity) fragment.activity).hideInputBox();

                break;
            case 65536:

                // The cap applies only to another user's feed, because uid 0 is the home feed and
                // the account's own uid is one's own feed.
                if (fragment.uid > 0 && fragment.uid != UserSession.account.uid) { // 他人时

                    UserInfoBean user = UserInfoUtils.getUserInfo(fragment.uid);
                    // For relationType 3 with friendStatus other than 1 and at least 5 items, the
                    // feed is cut to its first 5 items, footer state 2 is shown and pulling is
                    // disabled; for example, 12 items show as 5.
                    if (user.relationType == 3 && user.friendStatus != 1 && fragment.newsList.size() >= 5) {
                        fragment.newsList = fragment.newsList.subList(0, 5);
                        fragment.showFooterState(2);
                        fragment.listView.setMode(PullToRefreshBase.Mode.DISABLED);
                    } else {
                        // Every other case allows pull-down refresh from the start only.
                        fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                } else {
                    fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }

                // The adapter receives the possibly trimmed list before the redraw, and
                // onRefreshComplete ends any running pull indicator.
                fragment.adapter.setNewsList(fragment.newsList);
                fragment.adapter.notifyDataSetChanged();
                fragment.listView.onRefreshComplete();
                // The empty text is set when the feed is empty and either userInfo has a positive
                // uid, or it has none and the account's guideFlag is 1.
                if ((fragment.userInfo.uid <= 0 && fragment.newsList.size() <= 0 && UserSession.account.guideFlag == 1) ||
                        fragment.userInfo.uid > 0 && fragment.newsList.size() <= 0) {
                    if (fragment.uid == 0) { // 首页
                        fragment.emptyView.setText("好友还没有动态发布！");
                    } else if (fragment.uid == UserSession.account.uid) { // 自己的
                        fragment.emptyView.setText("您还没有动态发布！");
                    } else { // 他人的
                        fragment.emptyView.setText("还没有动态发布！");
                    }
                    // Tapping the empty view retries through NewsRetryClickListener, which reaches
                    // the fragment through this handler.
                    fragment.emptyView.setOnClickListener(new NewsRetryClickListener(this));
                }
                break;
            case 65538: // 重新上传通讯录
                fragment.showUploadContacts(false);
                break;
            case 261:

                Object responseObj = msg.obj;
                if (null != responseObj) {
                    HttpResponse response = (HttpResponse) responseObj;
                    String data = response.data;
                    // An empty payload or an empty JSON array returns early, leaving the ads
                    // already on the adapter unchanged.
                    if (StringUtils.isEmpty(data) || data.equals("[]"))
                        return;

                    try {
                        HashMap<String, AdInfoBean> adsMap = new HashMap<>();
                        JSONArray ads = new JSONArray(data);
                        // Ads are keyed by their news-list position as a string, with negative
                        // positions clamped to 0, so a later ad at the same position replaces an
                        // earlier one; for example, positions 3, -1 and 3 give the keys "3" and
                        // "0".
                        for (int i = 0; i < ads.length(); i++) {
                            JSONObject adObj = ads.optJSONObject(i);
                            AdInfoBean info = new AdInfoBean();
                            info.adImgUrl = adObj.optString("url");
                            info.adLinkUrl = adObj.optString("skip_url");
                            info.adType = 1;
                            int pos = adObj.optInt("position");
                            if (pos < 0) {
                                pos = 0;
                            }
                            info.adIndexForNewsList = pos;
                            info.adStartTime = adObj.optLong("start_time");
                            info.adEndTime = adObj.optLong("end_time");
                            info.id = adObj.optString("id");
                            info.type = "350"; // 添加广告类型
                            adsMap.put(info.adIndexForNewsList + "", info);
                        }
                        fragment.adapter.setAds(adsMap);
                        // Redraws only when news is already present; otherwise the ads are shown
                        // at the next feed redraw.
                        if (fragment.newsList.size() > 0) fragment.adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 177: // 引导-推荐

                resp = (HttpResponse) msg.obj;
                if (resp.code == 1) {
                    try {
                        String data = resp.data;
                        if (!StringUtils.isEmpty(data)) {
                            JSONArray array = new JSONArray(data);
                            if (array.length() > 0) {

                                // Old recommendations are cleared only when the new array is
                                // non-empty; an empty array keeps them and shows a no-more toast.
                                fragment.recommendUsers.clear();

                                JSONObject userObj;
                                UserInfoBean user;
                                for (int i = 0; i < array.length(); i++) {
                                    userObj = array.optJSONObject(i);
                                    user = new UserInfoBean();
                                    user.uid = userObj.optLong("uid");
                                    user.nick = userObj.optString("nick");
                                    JSONObject avatar = userObj.optJSONObject("avatar");
                                    // A missing avatar leaves avatarUrl unset for that user.
                                    if (avatar != null) {
                                        user.avatarUrl = avatar.optString("200");
                                    }
                                    // City, district, gender, birth year and marital status are
                                    // the same fixed values for every recommended user; only uid,
                                    // nick and avatar come from the response.
                                    user.city = "北京市";
                                    user.district = "朝阳区";
                                    user.gender = 1;
                                    user.birthYear = 1992;
                                    user.maritalStatus = 2;

                                    // At most 10 users are kept; for example, 15 entries keep the
                                    // first 10.
                                    if (fragment.recommendUsers.size() < 10) {
                                        fragment.recommendUsers.add(user);
                                    }
                                }

                            } else {
                                ToastUtils.showToast(fragment.context, "没有更多了");
                            }
                        }
                        // Runs for any successful reply, even one with empty data, but an
                        // exception skips it; hideProgress below runs in every case.
                        fragment.showRecommendFriends();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                fragment.hideProgress();

                break;

        }
    }
}
