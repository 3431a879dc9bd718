/*
 * Turns a like-candidates response into FindULike's userList and daily counters, then redraws and
 * dismisses the loading indicator. Each entry of the uids array becomes a ULikeUserinfoBean, with
 * its tags parsed into TagsInfoBean items. Only messages whose what is 258 are handled.
 */
package com.alnolor.ui.activity.find;

import android.os.Handler;
import android.os.Message;

import com.alnolor.data.beans.TagsInfoBean;
import com.alnolor.data.beans.ULikeUserinfoBean;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class ULikeUsersHandler extends Handler {
    final FindULike ulike;

    ULikeUsersHandler(FindULike findULike) {
        this.ulike = findULike;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 258:
                HttpResponse httpResponse = (HttpResponse) msg.obj;
                // The list is cleared before the response is checked, so a failed or empty
                // response leaves no users to show.
                this.ulike.userList.clear();
                if ((httpResponse.code == 1) && (!StringUtils.isEmpty(httpResponse.content)) && (!httpResponse.content.equals("{}"))) {
                    try {
                        JSONObject jsonObject = new JSONObject(httpResponse.content);
                        // optString returns the array in text form, which is then parsed again. A
                        // missing key gives an empty string, so user parsing is skipped while the
                        // counters are still read.
                        String uidJsonStr = jsonObject.optString("uids");
                        if ((!StringUtils.isEmpty(uidJsonStr)) && (!uidJsonStr.equals("[]"))) {
                            JSONArray uidArray = new JSONArray(uidJsonStr);
                            if (uidArray.length() > 0) {
                                for (int i = 0; i < uidArray.length(); i++) {
                                    JSONObject uidjo = uidArray.optJSONObject(i);
                                    ULikeUserinfoBean bean = new ULikeUserinfoBean();

                                    // optLong, optString and optInt fall back to 0 or an empty
                                    // string for missing fields, so a bean is added even when some
                                    // fields are absent.
                                    bean.uid = uidjo.optLong("uid");
                                    bean.nickName = uidjo.optString("nick");
                                    bean.avatar = uidjo.optString("avatar");
                                    bean.birth = uidjo.optString("birthday");
                                    bean.star = uidjo.optInt("star");
                                    bean.sex = uidjo.optInt("sex");

                                    String allTagsJsonStr = uidjo.optString("tags");
                                    if ((!StringUtils.isEmpty(allTagsJsonStr)) && (!allTagsJsonStr.equals("[]"))) {
                                        JSONArray allTagsArray = new JSONArray(allTagsJsonStr);
                                        if (allTagsArray.length() > 0) {
                                            for (int j = 0; j < allTagsArray.length(); j++) {
                                                JSONObject allTagsjo = allTagsArray.optJSONObject(j);
                                                TagsInfoBean tagsInfoBean = new TagsInfoBean();
                                                tagsInfoBean.tid = allTagsjo.optString("tid");
                                                tagsInfoBean.name = allTagsjo.optString("title");
                                                tagsInfoBean.clickNum = allTagsjo.optInt("bind");
                                                tagsInfoBean.isClicked = allTagsjo.optInt("oper");

                                                // Tags are appended to the bean's allTags list in
                                                // response order.
                                                bean.allTags.add(tagsInfoBean);
                                            }
                                        }
                                    }

                                    this.ulike.userList.add(bean);
                                }
                            }
                        }

                        // Counters are set after the users, so an exception during user parsing
                        // skips them, while users added before the exception are kept.
                        this.ulike.totalToday = jsonObject.optInt("all");
                        this.ulike.likedCount = jsonObject.optInt("love");
                        this.ulike.remainingToday = jsonObject.optInt("left");
                    } catch (Exception e) {
                    }
                }
                // Runs whether or not parsing succeeded, so the loading indicator is dismissed
                // after a failed response too.
                this.ulike.updateContent();
                this.ulike.dismissLoading();
                break;
        }
    }
}
