package com.alnolor.stubserver;

import static com.alnolor.stubserver.Records.same;
import static com.alnolor.stubserver.Records.text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server (see StubServer): the news feed. Publish (120) and its photo
 * upload (multipart to the same address), the recommend feed (142), one user's feed (143),
 * delete (144), praise (145) and unpraise (146), rebroadcast (147), comment and reply (151),
 * detail (154), delete a comment (155), recommended users (177), the unread count (200), the
 * current user (205), the feed's ads (261) and ad clicks (312).
 *
 * Records: "news" (feed rows; a rebroadcast is a row of type 500/501 naming relay_feedid),
 * "news_photos", "news_praises", "news_comments", "ads", "ad_actions". A post whose group_id is
 * not "1" is seen only by its author and the members of those friend groups
 * ("friend_group_members": group_id, uid). Friends come from "friends" (uid, friend_uid).
 */
final class NewsEndpoints {

    /** comments shown under a feed item; the detail shows all */
    private static final int FEED_COMMENTS = 5;

    private NewsEndpoints() {
    }

    static void register(StubServer s) {
        s.route("/news/upload", NewsEndpoints::upload);
        s.route("/news/recommend", NewsEndpoints::recommend);
        s.route("/news/friends", NewsEndpoints::userFeed);
        s.route("/news/delete", NewsEndpoints::delete);
        s.route("/news/praise", NewsEndpoints::praise);
        s.route("/news/unpraise", NewsEndpoints::unpraise);
        s.route("/news/rebroadcast", NewsEndpoints::rebroadcast);
        s.route("/news/comment", NewsEndpoints::comment);
        s.route("/news/detail", NewsEndpoints::detail);
        s.route("/news/comment/delete", NewsEndpoints::deleteComment);
        s.route("/user/recommend", NewsEndpoints::recommendUsers);
        s.route("/user/unread_count", NewsEndpoints::unreadCount);
        s.route("/user/current", NewsEndpoints::currentUser);
        s.route("/ad/news", NewsEndpoints::ads);
        s.route("/ad/action", NewsEndpoints::adAction);
    }

    /**
     * With a file: one photo of a post to come, reply {pid}. Without: 120 publishes the post:
     * content, pids (csv of uploaded photos), group_id ("1" everyone, else csv of friend groups),
     * is_photo (1: also into the album), mode. Reply {feedid}.
     */
    static Object upload(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        if (c.file() != null) {
            Map<String, Object> photo = c.records().insert("news_photos", Records.row("uid", me.get("uid"),
                    "bytes", c.file(), "time", now()));
            photo.put("pid", String.valueOf(photo.get("id")));
            return Records.row("pid", photo.get("pid"));
        }
        String content = c.param("content", "").trim();
        List<String> pids = new ArrayList<String>();
        for (String pid : c.param("pids", "").split(",")) {
            if (pid.trim().length() == 0) {
                continue;
            }
            Map<String, Object> photo = c.records().find("news_photos", "pid", pid.trim());
            if (photo == null || !same(photo.get("uid"), me.get("uid"))) {
                throw new ApiError(-1, "照片不存在");
            }
            pids.add(pid.trim());
        }
        if (content.length() == 0 && pids.isEmpty()) {
            throw new ApiError(-1, "请输入内容或添加照片");
        }
        Map<String, Object> feed = c.records().insert("news", Records.row("uid", me.get("uid"),
                "type", pids.isEmpty() ? 100 : 101, "content", content, "pids", pids,
                "group_id", c.param("group_id", "1"), "mode", c.param("mode", "1"), "time", now(), "status", 0));
        if ("1".equals(c.param("is_photo"))) {
            for (String pid : pids) {
                c.records().insert("photos", Records.row("pid", pid, "uid", me.get("uid"), "type", 1, "time",
                        System.currentTimeMillis(), "bytes", c.records().find("news_photos", "pid", pid).get("bytes")));
            }
        }
        return Records.row("feedid", feed.get("id"));
    }

    /** 142: dy_id (0 for the first page, else the last feedid shown), num, is_single (1: singles' posts). */
    static Object recommend(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        boolean single = "1".equals(c.param("is_single"));
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> feed : page(c, me, null)) {
            Map<String, Object> author = user(c, feed.get("uid"));
            if (single && number(author.get("marriage")) != 1) {
                continue;
            }
            list.add(feed);
        }
        return feedReply(c, me, limit(list, c));
    }

    /** 143: uid, dy_id, num */
    static Object userFeed(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        return feedReply(c, me, limit(page(c, me, c.param("uid", "")), c));
    }

    /** 144: dy_id; only the author deletes */
    static Object delete(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> feed = feed(c, me, c.param("dy_id", ""));
        if (!same(feed.get("uid"), me.get("uid"))) {
            throw new ApiError(-1, "只能删除自己的动态");
        }
        feed.put("status", -1);
        return Records.row("feedid", feed.get("id"));
    }

    /** 145: oid (the author), dy_id */
    static Object praise(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> feed = feed(c, me, c.param("dy_id", ""));
        if (praiseOf(c, feed, me.get("uid")) == null) {
            c.records().insert("news_praises", Records.row("feedid", feed.get("id"), "uid", me.get("uid"),
                    "time", now()));
        }
        return Records.row("praise_num", c.records().findAll("news_praises", "feedid", feed.get("id")).size());
    }

    /** 146: oid, dy_id */
    static Object unpraise(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> feed = feed(c, me, c.param("dy_id", ""));
        Map<String, Object> praise = praiseOf(c, feed, me.get("uid"));
        if (praise != null) {
            c.records().remove("news_praises", praise);
        }
        return Records.row("praise_num", c.records().findAll("news_praises", "feedid", feed.get("id")).size());
    }

    /** 147: dy_id, oid of the original post; the rebroadcast is a new post of type 500 / 501 */
    static Object rebroadcast(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> original = feed(c, me, c.param("dy_id", ""));
        if (number(original.get("type")) >= 500) {
            throw new ApiError(-1, "请转播原动态");
        }
        Map<String, Object> feed = c.records().insert("news", Records.row("uid", me.get("uid"),
                "type", number(original.get("type")) == 101 ? 501 : 500, "content", "",
                "pids", new ArrayList<String>(), "relay_feedid", original.get("id"), "group_id", "1",
                "time", now(), "status", 0));
        return Records.row("feedid", feed.get("id"));
    }

    /** 151: oid, dy_id, content; a reply also sends comment_id and comment_uid. Reply: the comment id. */
    static Object comment(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> feed = feed(c, me, c.param("dy_id", ""));
        String content = c.param("content", "").trim();
        if (content.length() == 0) {
            throw new ApiError(-1, "请填写评论内容");
        }
        Object replyId = null;
        if (c.param("comment_id", "").length() > 0) {
            Map<String, Object> target = c.records().find("news_comments", "id", c.param("comment_id"));
            if (target == null || !same(target.get("feedid"), feed.get("id"))) {
                throw new ApiError(-1, "该评论已删除");
            }
            replyId = target.get("id");
        }
        Map<String, Object> comment = c.records().insert("news_comments", Records.row("feedid", feed.get("id"),
                "uid", me.get("uid"), "content", content, "reply_id", replyId, "time", now()));
        return comment.get("id");
    }

    /** 154: dy_id; the post with all its comments */
    static Object detail(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        return item(c, me, feed(c, me, c.param("dy_id", "")), Integer.MAX_VALUE);
    }

    /** 155: dy_id, oid, comment_id; the comment's author or the post's author deletes */
    static Object deleteComment(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> feed = feed(c, me, c.param("dy_id", ""));
        Map<String, Object> comment = c.records().find("news_comments", "id", c.param("comment_id", ""));
        if (comment == null || !same(comment.get("feedid"), feed.get("id"))) {
            throw new ApiError(-1, "该评论已删除");
        }
        if (!same(comment.get("uid"), me.get("uid")) && !same(feed.get("uid"), me.get("uid"))) {
            throw new ApiError(-1, "没有权限删除该评论");
        }
        c.records().remove("news_comments", comment);
        return Records.row("id", comment.get("id"));
    }

    /** 177: page (from 1), num; users who are not the caller's friends, newest first */
    static Object recommendUsers(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> users = c.records().all("users");
        Collections.reverse(users);
        for (Map<String, Object> user : users) {
            if (!same(user.get("uid"), me.get("uid")) && friendDimen(c, me, user.get("uid")) == 2) {
                found.add(Records.row("uid", user.get("uid"), "nick", text(user.get("nick")),
                        "avatar", Records.row("200", c.server.avatar(user))));
            }
        }
        int num = Math.max(1, (int) c.longParam("num"));
        int from = Math.min(found.size(), (Math.max(1, (int) c.longParam("page")) - 1) * num);
        return new ArrayList<Map<String, Object>>(found.subList(from, Math.min(found.size(), from + num)));
    }

    /** 200: the caller's unread chat messages (ChatEndpoints' "messages": to, read) */
    static Object unreadCount(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        int count = 0;
        for (Map<String, Object> msg : c.records().findAll("messages", "to", me.get("uid"))) {
            if (number(msg.get("read")) != 1) {
                count++;
            }
        }
        return count;
    }

    /** 205: uid; the user as the app keeps it */
    static Object currentUser(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> user = c.records().find("users", "uid", c.param("uid", String.valueOf(me.get("uid"))));
        if (user == null) {
            throw new ApiError(-1, "用户不存在");
        }
        return AlbumEndpoints.withPhotos(c, c.server.publicUser(user));
    }

    /** 261: the ads showing now: url, skip_url, position (in the feed), start_time, end_time, id */
    static Object ads(Call c) throws ApiError {
        c.requireUser();
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        long now = now();
        for (Map<String, Object> ad : c.records().all("ads")) {
            long start = number(ad.get("start_time"));
            long end = number(ad.get("end_time"));
            if (start <= now && (end == 0 || now <= end)) {
                found.add(Records.row("id", ad.get("id"), "url", text(ad.get("url")), "skip_url", text(ad.get("skip_url")),
                        "position", number(ad.get("position")), "start_time", start, "end_time", end));
            }
        }
        return found;
    }

    /** 312: uid, id (the ad), act_type */
    static Object adAction(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> ad = c.records().find("ads", "id", c.param("id", ""));
        if (ad == null) {
            throw new ApiError(-1, "广告不存在");
        }
        c.records().insert("ad_actions", Records.row("uid", me.get("uid"), "ad_id", ad.get("id"),
                "act_type", c.param("act_type", ""), "time", now()));
        return Records.row("id", ad.get("id"));
    }

    // ---------------- feed ----------------

    /** The visible posts (of one user when uid is given) after dy_id, newest first. */
    private static List<Map<String, Object>> page(Call c, Map<String, Object> me, String uid) {
        long after = c.longParam("dy_id");
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> feed : c.records().all("news")) {
            if (number(feed.get("status")) == -1 || (uid != null && !same(feed.get("uid"), uid))) {
                continue;
            }
            if ((after > 0 && number(feed.get("id")) >= after) || !visible(c, me, feed)) {
                continue;
            }
            list.add(feed);
        }
        Collections.sort(list, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Long.compare(number(b.get("id")), number(a.get("id")));
            }
        });
        return list;
    }

    private static List<Map<String, Object>> limit(List<Map<String, Object>> list, Call c) {
        int num = Math.max(1, (int) c.longParam("num"));
        return list.subList(0, Math.min(num, list.size()));
    }

    private static Object feedReply(Call c, Map<String, Object> me, List<Map<String, Object>> feeds) {
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> feed : feeds) {
            list.add(item(c, me, feed, FEED_COMMENTS));
        }
        return Records.row("list", list);
    }

    /** The post as the app's feed parser reads it. */
    private static Map<String, Object> item(Call c, Map<String, Object> me, Map<String, Object> feed, int comments) {
        Map<String, Object> author = user(c, feed.get("uid"));
        Object id = feed.get("id");
        Map<String, Object> item = new LinkedHashMap<String, Object>();
        item.put("feedid", id);
        item.put("uid", feed.get("uid"));
        item.put("nick", text(author.get("nick")));
        item.put("time", feed.get("time"));
        item.put("sex", number(author.get("sex")));
        item.put("marriage", number(author.get("marriage")));
        item.put("avatars", Records.row("200", c.server.avatar(author)));
        item.put("type", feed.get("type"));
        item.put("friend", friendDimen(c, me, feed.get("uid")));
        item.put("status", feed.get("status"));

        List<Object> praises = new ArrayList<Object>();
        for (Map<String, Object> praise : c.records().findAll("news_praises", "feedid", id)) {
            praises.add(Records.row("uid", praise.get("uid"), "nick", text(user(c, praise.get("uid")).get("nick"))));
        }
        List<Object> relays = new ArrayList<Object>();
        for (Map<String, Object> relay : c.records().findAll("news", "relay_feedid", id)) {
            if (number(relay.get("status")) != -1) {
                relays.add(Records.row("uid", relay.get("uid"), "nick", text(user(c, relay.get("uid")).get("nick"))));
            }
        }
        List<Map<String, Object>> all = c.records().findAll("news_comments", "feedid", id);
        List<Object> commentList = new ArrayList<Object>();
        for (Map<String, Object> comment : all.subList(Math.max(0, all.size() - comments), all.size())) {
            commentList.add(comment(c, comment));
        }
        item.put("praise_num", praises.size());
        item.put("rebroadcast_num", relays.size());
        item.put("comment_num", all.size());
        item.put("is_praise", praiseOf(c, feed, me.get("uid")) != null ? 1 : 0);
        item.put("is_rebroadcast", has(relays, me.get("uid")) ? 1 : 0);
        item.put("is_comment", has(new ArrayList<Object>(all), me.get("uid")) ? 1 : 0);
        item.put("praise_list", praises);
        item.put("rebroadcast_list", relays);
        item.put("comment_list", commentList);

        Map<String, Object> original = feed;
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        if (feed.get("relay_feedid") != null) {
            original = c.records().find("news", "id", feed.get("relay_feedid"));
            Map<String, Object> originalAuthor = user(c, original.get("uid"));
            data.put("uid", original.get("uid"));
            data.put("nick", text(originalAuthor.get("nick")));
            data.put("type", original.get("type"));
            data.put("sex", number(originalAuthor.get("sex")));
            data.put("marriage", number(originalAuthor.get("marriage")));
            data.put("avatar", Records.row("200", c.server.avatar(originalAuthor)));
            data.put("feedid", original.get("id"));
            data.put("time", original.get("time"));
            data.put("status", original.get("status"));
        }
        boolean deleted = number(original.get("status")) == -1;
        data.put("content", deleted ? "" : text(original.get("content")));
        Map<String, Object> pids = new LinkedHashMap<String, Object>();
        for (Object pid : deleted ? new ArrayList<Object>() : (List<?>) original.get("pids")) {
            pids.put(String.valueOf(pid), Records.row("300", photoUrl(c, pid, "300"), "600", photoUrl(c, pid, "600")));
        }
        data.put("pids", pids.isEmpty() ? "false" : pids);
        item.put("data", data);
        return item;
    }

    private static Map<String, Object> comment(Call c, Map<String, Object> comment) {
        Map<String, Object> author = user(c, comment.get("uid"));
        Map<String, Object> row = Records.row("id", comment.get("id"), "uid", comment.get("uid"),
                "nick", text(author.get("nick")), "sex", number(author.get("sex")), "content", comment.get("content"),
                "avatar", Records.row("200", c.server.avatar(author)), "time", comment.get("time"));
        Map<String, Object> target = comment.get("reply_id") == null ? null
                : c.records().find("news_comments", "id", comment.get("reply_id"));
        if (target != null) {
            Map<String, Object> targetAuthor = user(c, target.get("uid"));
            row.put("reply", Records.row("id", target.get("id"), "nick", text(targetAuthor.get("nick")),
                    "sex", number(targetAuthor.get("sex")), "uid", target.get("uid"),
                    "avatar", Records.row("200", c.server.avatar(targetAuthor))));
        }
        return row;
    }

    /** A post the caller may see, or the error the app shows. */
    private static Map<String, Object> feed(Call c, Map<String, Object> me, String id) throws ApiError {
        Map<String, Object> feed = c.records().find("news", "id", id);
        if (feed == null || number(feed.get("status")) == -1 || !visible(c, me, feed)) {
            throw new ApiError(-1, "该动态已删除");
        }
        return feed;
    }

    private static boolean visible(Call c, Map<String, Object> me, Map<String, Object> feed) {
        String groups = text(feed.get("group_id"));
        if (groups.equals("1") || groups.length() == 0 || same(feed.get("uid"), me.get("uid"))) {
            return true;
        }
        List<String> ids = Arrays.asList(groups.split(","));
        for (Map<String, Object> member : c.records().findAll("friend_group_members", "uid", me.get("uid"))) {
            if (ids.contains(text(member.get("group_id")))) {
                return true;
            }
        }
        return false;
    }

    /** 0 the caller, 1 a friend, 2 anyone else */
    private static int friendDimen(Call c, Map<String, Object> me, Object uid) {
        if (same(uid, me.get("uid"))) {
            return 0;
        }
        for (Map<String, Object> row : c.records().findAll("friends", "uid", me.get("uid"))) {
            if (same(row.get("friend_uid"), uid)) {
                return 1;
            }
        }
        return 2;
    }

    private static Map<String, Object> praiseOf(Call c, Map<String, Object> feed, Object uid) {
        for (Map<String, Object> praise : c.records().findAll("news_praises", "feedid", feed.get("id"))) {
            if (same(praise.get("uid"), uid)) {
                return praise;
            }
        }
        return null;
    }

    private static boolean has(List<Object> rows, Object uid) {
        for (Object row : rows) {
            if (same(((Map<?, ?>) row).get("uid"), uid)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> user(Call c, Object uid) {
        Map<String, Object> user = c.records().find("users", "uid", uid);
        return user != null ? user : Records.row("uid", uid);
    }

    private static String photoUrl(Call c, Object pid, String size) {
        return "http://" + c.server.address() + "/news/photo/" + pid + "_" + size + ".jpg";
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long number(Object value) {
        try {
            return (long) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
