package com.alnolor.ui.activity.news;

import com.alnolor.api.DefaultErrorListener;
import com.alnolor.data.beans.CommentInfoBean;
import com.alnolor.data.beans.NewsInfoBean;
import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.data.beans.news.LikeUserBean;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.comparator.PhotoPidComparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 动态详情的结果：一条动态，字段与动态列表相同；取不到时提示并关闭页面
 */
class NewsDetailResponse extends DefaultErrorListener {

    final NewsDetailActivity activity;

    NewsDetailResponse(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(int what, Object response) {
        activity.dismissLoading();
        HttpResponse hr = (HttpResponse) response;
        try {
            if (hr.code == 1) {
                activity.newsInfo = parseNews(new JSONObject(hr.data));
                activity.refreshViews();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ToastUtils.showToast(activity.mContext, StringUtils.isEmpty(hr.message) ? "该动态不存在" : hr.message);
        activity.finish();
    }

    @Override
    public void onError(int what, HashMap<String, Object> params) {
        super.onError(what, params);
        activity.dismissLoading();
    }

    static NewsInfoBean parseNews(JSONObject obj) throws JSONException {
        NewsInfoBean bean = new NewsInfoBean();
        bean.feedId = obj.optInt("feedid");
        bean.uid = obj.optLong("uid");
        bean.nick = obj.optString("nick");
        bean.date = obj.optString("time");
        bean.sex = obj.optInt("sex");
        bean.marriage = obj.optInt("marriage");
        JSONObject avatars = obj.optJSONObject("avatars");
        bean.avatar = avatars == null ? "" : avatars.optString("200");
        bean.type = obj.optInt("type");
        bean.friendDimen = obj.optInt("friend");
        bean.praiseCount = obj.optInt("praise_num");
        bean.rebroadcastCount = obj.optInt("rebroadcast_num");
        bean.commentCount = obj.optInt("comment_num");
        bean.is_comment = obj.optInt("is_comment");
        bean.is_praise = obj.optInt("is_praise");
        bean.is_rebroadcast = obj.optInt("is_rebroadcast");
        bean.status = obj.optInt("status");
        readPeople(obj.optJSONArray("praise_list"), bean.praisePeople);
        readPeople(obj.optJSONArray("rebroadcast_list"), bean.rebroadcastPeople);
        JSONArray comments = obj.optJSONArray("comment_list");
        for (int i = 0; comments != null && i < comments.length(); i++) {
            JSONObject c = comments.getJSONObject(i);
            CommentInfoBean comment = new CommentInfoBean();
            comment.feedId = bean.feedId;
            comment.id = c.optInt("id");
            comment.uid = c.optLong("uid");
            comment.nick = c.optString("nick");
            comment.sex = c.optInt("sex");
            comment.content = c.optString("content");
            JSONObject avatar = c.optJSONObject("avatar");
            comment.avatar = avatar == null ? "" : avatar.optString("200");
            comment.time = c.optString("time");
            JSONObject reply = c.optJSONObject("reply");
            if (reply != null) {
                comment.replyId = reply.optInt("id");
                comment.replyNick = reply.optString("nick");
                comment.replySex = reply.optInt("sex");
                comment.replyUid = reply.optLong("uid");
                JSONObject replyAvatar = reply.optJSONObject("avatar");
                comment.replyAvatar = replyAvatar == null ? "" : replyAvatar.optString("200");
            }
            bean.comment.add(comment);
        }
        JSONObject data = obj.optJSONObject("data");
        if (data == null) {
            return bean;
        }
        if (bean.type == 500 || bean.type == 501) {
            bean.relayContent = StringUtils.formatContent(data.optString("content"));
            bean.relayUid = data.optLong("uid");
            bean.relayNick = data.optString("nick");
            bean.relayType = data.optInt("type");
            bean.relaySex = data.optInt("sex");
            bean.relayMarriage = data.optInt("marriage");
            JSONObject relayAvatar = data.optJSONObject("avatar");
            bean.relayAvatar = relayAvatar == null ? "" : relayAvatar.optString("200");
            bean.relayFeedId = data.optInt("feedid");
            bean.relayDate = data.optString("time");
            bean.relayStatus = data.optInt("status");
            readPhotos(data.optJSONObject("pids"), bean.relayContentPhoto, bean.relayUid, bean.relayNick);
        } else {
            bean.content = StringUtils.formatContent(data.optString("content"));
            readPhotos(data.optJSONObject("pids"), bean.contentPhoto, bean.uid, bean.nick);
        }
        return bean;
    }

    private static void readPeople(JSONArray array, List<LikeUserBean> people) {
        for (int i = 0; array != null && i < array.length(); i++) {
            LikeUserBean user = new LikeUserBean();
            user.uid = array.optJSONObject(i).optLong("uid");
            user.nick = array.optJSONObject(i).optString("nick");
            people.add(user);
        }
    }

    /**
     * pids为按pid的对象，"300"小图，"600"大图
     */
    private static void readPhotos(JSONObject pids, ArrayList<PhotoInfoBean> photos, long uid, String nick) {
        if (pids == null) {
            return;
        }
        Iterator<String> keys = pids.keys();
        while (keys.hasNext()) {
            String pid = keys.next();
            JSONObject urls = pids.optJSONObject(pid);
            PhotoInfoBean photo = new PhotoInfoBean();
            photo.pid = pid;
            photo.url_small = urls == null ? "" : urls.optString("300");
            photo.url = urls == null ? "" : urls.optString("600");
            photo.type = 1;
            photo.uid = uid;
            photo.nick = nick;
            photos.add(photo);
        }
        Collections.sort(photos, new PhotoPidComparator());
    }
}
