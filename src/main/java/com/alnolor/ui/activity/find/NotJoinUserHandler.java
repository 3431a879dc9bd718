/*
 * Handles server replies on the not-joined-user page by message code and keeps the activity's two
 * tag lists up to date. Code 135 adds one new tag, 137 updates the counts of a clicked tag, 138
 * replaces the whole tag list and records the first-load count, and 228 fills the common-tag list
 * used by the tag picker. After a successful change to tagsList, refreshTags redraws the tags from
 * it.
 */
package com.alnolor.ui.activity.find;

import android.os.Handler;
import android.os.Message;

import com.alnolor.data.beans.TagsInfoBean;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 来自尚未入住的用户界面
 */
class NotJoinUserHandler extends Handler {
    final NotJoinUserActivity activity;

    NotJoinUserHandler(NotJoinUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 135:
                // Loading is dismissed before the result check, so the loading dialog closes on
                // success and on every failure code.
                DialogUtils.dismissLoading();
                HttpResponse tagAddResult = (HttpResponse) msg.obj;
                // Code 1 is success. Data "-1" within a success means the tag already exists; any
                // other data is parsed as a JSON object with tid and title.
                if (tagAddResult.code == 1) {
                    try {
                        if (tagAddResult.data.equals("-1")) {
                            ToastUtils.showToast(activity.mContext, "添加失败：标签已经存在");
                        } else {
                            ToastUtils.showToast(activity.mContext, "添加成功");
                            // Only tid and name are filled from the reply; the new tag's count,
                            // click flag and time are not set here.
                            JSONObject jsonObject = new JSONObject(tagAddResult.data);
                            String tid = jsonObject.optString("tid");
                            String tagName = jsonObject.optString("title");
                            TagsInfoBean tagsInfoBean = new TagsInfoBean();
                            tagsInfoBean.tid = tid;
                            tagsInfoBean.name = tagName;
                            activity.tagsList.add(tagsInfoBean);
                            activity.refreshTags();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (tagAddResult.code == -2) {
                    ToastUtils.showToast(activity.mContext, "标签添加失败：包含敏感词！");
                } else {
                    ToastUtils.showToast(activity.mContext, "标签添加失败");
                }
                break;
            case 137:
                HttpResponse tagClickResult = (HttpResponse) msg.obj;
                if (tagClickResult.code == 1) {
                    try {
                        JSONObject jsonObject = new JSONObject(tagClickResult.data);
                        String tid = jsonObject.optString("tid");
                        // Each tag whose tid matches gets the server's bind count and oper flag,
                        // and its updateTime is set to the current time; if no tag matches, the
                        // list stays as it was.
                        for (int i = 0; i < activity.tagsList.size(); i++) {
                            TagsInfoBean tag = activity.tagsList.get(i);
                            if (tag.tid.equals(tid)) {
                                tag.clickNum = jsonObject.optInt("bind");
                                tag.isClicked = jsonObject.optInt("oper");
                                //更新时间
                                tag.updateTime = System.currentTimeMillis();
                                activity.tagsList.set(i, tag);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // refreshTags also runs when the code is not 1 or parsing fails, redrawing from
                // the unchanged list.
                activity.refreshTags();
                break;
            case 138:
                DialogUtils.dismissLoading();
                HttpResponse tagListResult = (HttpResponse) msg.obj;
                if (tagListResult.code == 1) {
                    try {
                        JSONArray tags = new JSONArray(tagListResult.data);
                        // The old list is cleared only after the array parses, so malformed data
                        // leaves it intact; a failure inside the loop leaves a partly rebuilt list
                        // and skips the redraw.
                        activity.tagsList.clear();
                        for (int i = 0; i < tags.length(); i++) {
                            JSONObject jsonObject = tags.getJSONObject(i);

                            TagsInfoBean tagsInfoBean = new TagsInfoBean();

                            tagsInfoBean.tid = jsonObject.optString("tid");
                            tagsInfoBean.name = jsonObject.optString("title");
                            tagsInfoBean.clickNum = jsonObject.optInt("bind");
                            tagsInfoBean.isClicked = jsonObject.optInt("oper");
                            // ctime is given in seconds and updateTime is kept in milliseconds,
                            // e.g. 5 becomes 5000.
                            tagsInfoBean.updateTime = jsonObject.optLong("ctime") * 1000;
                            activity.tagsList.add(tagsInfoBean);
                        }
                        //首次加载时记录初始标签数量
                        if (activity.isFirstLoad) {
                            activity.initialTagCount = activity.tagsList.size();
                            activity.isFirstLoad = false;
                        }
                        activity.refreshTags();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 228:
                HttpResponse newTagsResult = (HttpResponse) msg.obj;
                if (newTagsResult.code == 1) {
                    try {
                        JSONArray array = new JSONArray(newTagsResult.data);
                        // commonTags is cleared only after the array parses, and every entry is
                        // marked isSelected = 1. No redraw happens here; the list is read when the
                        // tag picker is built.
                        activity.commonTags.clear();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject tag = array.getJSONObject(i);
                            TagsInfoBean tagsInfoBean = new TagsInfoBean();
                            tagsInfoBean.tid = tag.optString("tid");
                            tagsInfoBean.name = tag.optString("title");
                            tagsInfoBean.clickNum = tag.optInt("bind");
                            tagsInfoBean.isClicked = tag.optInt("oper");
                            tagsInfoBean.isSelected = 1;
                            activity.commonTags.add(tagsInfoBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
