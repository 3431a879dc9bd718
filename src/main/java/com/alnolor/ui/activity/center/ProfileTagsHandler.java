/*
 * Applies the replies for the tags screen to the activity's lists and views, chosen by msg.what.
 * Message 136 ends the activity. 138 rebuilds myTags from a JSON array, and 228 appends
 * recommended tags that aren't already owned. 235 fills tagRecords page by page and switches the
 * pull list's modes, and 135 adds one new tag and drops it from the shown recommendations. Every
 * branch except 136 ends by hiding the loading state, whatever the reply code.
 */
package com.alnolor.ui.activity.center;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.alnolor.data.beans.TagsInfoBean;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class ProfileTagsHandler extends Handler {
    final ProfileTagsActivity activity;

    ProfileTagsHandler(ProfileTagsActivity outer) {
        activity = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        // Holds the parsed array in both the 138 and the 228 branches.
        JSONArray jsonArray;

        switch (msg.what) {
            case 136:
                // The reply isn't read here; the activity closes whatever came back.
                activity.finish();
                break;
            case 138:
                // own tags loaded
                HttpResponse response138 = (HttpResponse) msg.obj;
                // On any other code, myTags stays as it was, but loading still ends and
                // onMyTagsLoaded still runs.
                if (response138.code == 1) {
                    try {
                        jsonArray = new JSONArray(response138.data);
                        // The list is cleared only after the array parses, so a reply that isn't a
                        // JSON array keeps the old list.
                        activity.myTags.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            TagsInfoBean tagsInfoBean = new TagsInfoBean();
                            tagsInfoBean.tid = jsonObject.optString("tid");
                            tagsInfoBean.name = jsonObject.optString("title");
                            // Missing keys become empty strings or 0 through optString and optInt,
                            // and every tag from this reply is marked isSelected 1.
                            tagsInfoBean.clickNum = jsonObject.optInt("bind");
                            tagsInfoBean.isClicked = jsonObject.optInt("oper");
                            tagsInfoBean.isSelected = 1;
                            activity.myTags.add(tagsInfoBean);
                        }
                        // This is skipped if getJSONObject throws on a non-object element; tags
                        // added before that element stay in myTags but aren't redrawn.
                        activity.refreshMyTags();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                activity.dismissLoading();
                // Runs once per 138 reply, whether or not it succeeded.
                activity.onMyTagsLoaded();
                break;
            case 228:
                // recommended tags loaded, those already owned are skipped
                HttpResponse response228 = (HttpResponse) msg.obj;
                if (response228.code == 1) {
                    try {
                        jsonArray = new JSONArray(response228.data);
                        if (jsonArray.length() > 0) {
                            for (int i=0;i<jsonArray.length();i++) {
                                // optJSONObject gives null for a non-object element, and the next
                                // line then throws; the catch ends the loop, keeping the tags
                                // already added, and skips the refresh.
                                JSONObject jsonObj = jsonArray.optJSONObject(i);
                                TagsInfoBean tagsInfoBean = new TagsInfoBean();
                                tagsInfoBean.name = jsonObj.optString("title");
                                tagsInfoBean.tid = jsonObj.optString("tid");
                                // containsTag decides what counts as owned. recommendTags isn't
                                // cleared first, so each successful 228 reply appends to it.
                                if (!activity.containsTag(tagsInfoBean)){
                                    activity.recommendTags.add(tagsInfoBean);
                                }
                            }
                        }
                        activity.refreshRecommendTags(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                activity.dismissLoading();
                break;
            case 235:
                // a page of tag records; records without sender or time are skipped
                HttpResponse http235 = (HttpResponse) msg.obj;
                // Data counts only when code is 1 and data is neither empty nor the literal "[]".
                // Anything else shows the empty view and allows only pull from the start.
                if (http235.code == 1 && !StringUtils.isEmpty(http235.data) && !http235.data.equals("[]")) {
                    try {
                        // Page 1 comes from a pull-down refresh, so the old records are replaced;
                        // later pages are appended.
                        if (activity.page == 1) {
                            activity.tagRecords.clear();
                        }
                        JSONArray js = new JSONArray(http235.data);
                        for (int i = 0; i < js.length(); i++) {
                            JSONObject rowJson = js.optJSONObject(i);
                            TagsInfoBean tagInfo = new TagsInfoBean();
                            tagInfo.updateTime = rowJson.optLong("ctime");
                            tagInfo.type = rowJson.optInt("type");
                            tagInfo.status = rowJson.optInt("status");
                            tagInfo.name = rowJson.optString("title");
                            tagInfo.fromUid = rowJson.optLong("from_uid");
                            tagInfo.fromNick = rowJson.optString("nick");
                            tagInfo.uid = rowJson.optLong("uid");
                            tagInfo.tid = rowJson.optString("tid");
                            tagInfo.id = rowJson.optString("id");
                            tagInfo.direction = rowJson.optInt("direction");
                            // A row with from_uid 0, or with ctime missing (which gives 0), is
                            // parsed but not listed.
                            if (tagInfo.fromUid > 0 && tagInfo.updateTime > 0) {
                                activity.tagRecords.add(tagInfo);
                            }
                        }
                        // page advances only after the whole array parses. After a parse error it
                        // stays, so the next pull-up asks for the same page again.
                        activity.page++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    activity.recordAdapter.setData(activity.tagRecords);
                    activity.recordAdapter.notifyDataSetChanged();
                    activity.recordListView.onRefreshComplete();
                    // BOTH lets the user pull up for the next page as well as pull down to
                    // refresh.
                    activity.recordListView.setMode(PullToRefreshBase.Mode.BOTH);
                    activity.emptyView.setVisibility(View.GONE);
                } else {
                    activity.recordListView.onRefreshComplete();
                    // Only pull-down stays enabled, so pull-up sends no further requests;
                    // emptyView is shown even when tagRecords still holds earlier pages.
                    activity.recordListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
                activity.dismissLoading();
                break;
            case 135:
                // result of adding a tag
                HttpResponse response = (HttpResponse) msg.obj;
                // The success toast comes before data is checked, so a "-1" reply shows it
                // followed by the second toast.
                if (response.code == 1) {
                    ToastUtils.showToast(activity.mContext, "\u6dfb\u52a0\u6210\u529f");
                    try {
                        // A data value of "-1" adds nothing, and any other value is parsed as the
                        // new tag object; a parse failure is caught and adds nothing.
                        if (response.data.equals("-1")) {
                            ToastUtils.showToast(activity.mContext, "\u6dfb\u52a0\u5931\u8d25\uff1a\u6807\u7b7e\u5df2\u7ecf\u5b58\u5728");
                        } else {
                            JSONObject jsonObject = new JSONObject(response.data);
                            TagsInfoBean tagsInfoBean = new TagsInfoBean();
                            tagsInfoBean.tid = jsonObject.optString("tid");
                            tagsInfoBean.name = jsonObject.optString("title");
                            tagsInfoBean.isClicked = jsonObject.optInt("oper");
                            tagsInfoBean.isSelected = 1;
                            activity.myTags.add(tagsInfoBean);


                            // Shown recommendations are matched by name, not tid, so the new tag
                            // is taken out of the recommendation list.
                            for (int i = 0; i < activity.shownRecommendTags.size(); i++) {
                                if (activity.shownRecommendTags.get(i).name.equals(tagsInfoBean.name)) {
                                    activity.shownRecommendTags.remove(i);
                                }
                            }
                            // Redraws both areas; refreshRecommendTags gets false here, while the
                            // change button and the 228 reply pass true.
                            activity.refreshMyTags();
                            activity.refreshRecommendTags(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (response.code == -2) {
                    ToastUtils.showToast(activity.mContext, "\u6dfb\u52a0\u5931\u8d25\uff1a\u5305\u542b\u654f\u611f\u8bcd\uff01");
                } else {
                    ToastUtils.showToast(activity.mContext, "\u6dfb\u52a0\u5931\u8d25");
                }
                activity.dismissLoading();
                break;

            default:
                break;
        }

    }
}
