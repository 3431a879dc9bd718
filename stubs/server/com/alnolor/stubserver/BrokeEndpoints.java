package com.alnolor.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server (see StubServer): broke news (tip-offs). Photo upload (274),
 * publish (275), edit (279), detail (276), delete (280), the lists (new 277, hot 308, by type 300,
 * types 301, recommended tags 278), like (285) and unlike (286) with the likers (293), comments
 * (284, 282, reply 316, delete 298), claim (292) and its cancel (297), contact (288), its cancel
 * (289) and the want-contact list (290), my tips (281, 291, 283, 287) and reports (306).
 * Records: "broke" (a tip: id, uid, content, labels, photos, time, cuid), "broke_photos",
 * "broke_labels" (a label's id and use count; the labels are the tip types and the recommended
 * tags), "broke_likes", "broke_comments", "broke_claims" (pending claims), "broke_contacts",
 * "reports". A tip whose text holds a banned word is refused with retcode -11.
 */
final class BrokeEndpoints {
    static final String[] BANNED_WORDS = {"赌博", "毒品", "色情", "代开发票"};

    private BrokeEndpoints() {
    }

    static void register(StubServer s) {
        s.route("/broke/photo/upload", BrokeEndpoints::uploadPhoto);
        s.route("/broke/publish", BrokeEndpoints::publish);
        s.route("/broke/edit", BrokeEndpoints::edit);
        s.route("/broke/detail", BrokeEndpoints::detail);
        s.route("/broke/delete", BrokeEndpoints::delete);
        s.route("/broke/new", BrokeEndpoints::newest);
        s.route("/broke/hot", BrokeEndpoints::hot);
        s.route("/broke/list", BrokeEndpoints::byType);
        s.route("/broke/types", BrokeEndpoints::types);
        s.route("/broke/tags/recommend", BrokeEndpoints::recommendTags);
        s.route("/broke/like", BrokeEndpoints::like);
        s.route("/broke/unlike", BrokeEndpoints::unlike);
        s.route("/broke/likers", BrokeEndpoints::likers);
        s.route("/broke/comments", BrokeEndpoints::comments);
        s.route("/broke/comment", BrokeEndpoints::comment);
        s.route("/broke/comment/reply", BrokeEndpoints::reply);
        s.route("/broke/comment/delete", BrokeEndpoints::deleteComment);
        s.route("/broke/comment/report", BrokeEndpoints::report);
        s.route("/broke/claim", BrokeEndpoints::claim);
        s.route("/broke/claim/cancel", BrokeEndpoints::cancelClaim);
        s.route("/broke/chat/notify", BrokeEndpoints::contact);
        s.route("/broke/contact/cancel", BrokeEndpoints::cancelContact);
        s.route("/broke/contact/list", BrokeEndpoints::contactList);
        s.route("/broke/mine", BrokeEndpoints::mine);
        s.route("/broke/my_claim", BrokeEndpoints::myClaims);
        s.route("/broke/my_like", BrokeEndpoints::myLikes);
        s.route("/broke/my_contact", BrokeEndpoints::myContacts);
    }

    // ---------------- publish ----------------

    /** 274: the photo file, uid, extData (echoed). Reply: {extData, data: PhotoEntity}. */
    static Object uploadPhoto(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        byte[] file = c.file();
        if (file == null || file.length == 0) {
            throw new ApiError(-1, "没有上传图片");
        }
        Map<String, Object> photo = c.records().insert("broke_photos",
                Records.row("uid", me.get("uid"), "bytes", file));
        return Records.row("extData", c.param("extData", ""), "data", photoEntity(c, photo.get("id")));
    }

    /** 275: news (the BrokeNewsBean as JSON). Reply: {bro_id}. */
    static Object publish(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> tip = Records.row("uid", me.get("uid"), "time", now());
        fill(c, tip, c.json("news"));
        c.records().insert("broke", tip);
        return Records.row("bro_id", tip.get("id"));
    }

    /** 279: news with its bro_id; the owner edits text, labels and photos. */
    static Object edit(Call c) throws ApiError {
        JsonObject news = c.json("news");
        Map<String, Object> tip = ownTip(c, text(news.get("bro_id")));
        fill(c, tip, news);
        return Records.row("bro_id", tip.get("id"));
    }

    /** The publish rules: 1-9 uploaded photos, 15-1000 characters, 1+ labels, no banned word. */
    private static void fill(Call c, Map<String, Object> tip, JsonObject news) throws ApiError {
        String content = text(news.get("content")).trim();
        List<Object> photos = new ArrayList<Object>();
        if (news.has("photo") && news.get("photo").isJsonArray()) {
            for (JsonElement e : news.getAsJsonArray("photo")) {
                String pid = e.isJsonObject() ? text(e.getAsJsonObject().get("pid")) : "";
                if (c.records().find("broke_photos", "id", pid) != null) {
                    photos.add(pid);
                }
            }
        }
        List<String> labels = new ArrayList<String>();
        if (news.has("labels") && news.get("labels").isJsonArray()) {
            for (JsonElement e : news.getAsJsonArray("labels")) {
                String label = text(e).trim();
                if (label.length() > 0 && !labels.contains(label)) {
                    labels.add(label);
                }
            }
        }
        if (photos.isEmpty() || photos.size() > 9) {
            throw new ApiError(-1, "请添加1-9张图片");
        }
        if (content.length() < 15 || content.length() > 1000) {
            throw new ApiError(-1, "爆料内容需15-1000字");
        }
        if (labels.isEmpty()) {
            throw new ApiError(-1, "请至少添加一个标签");
        }
        for (String word : BANNED_WORDS) {
            if (content.contains(word) || labels.toString().contains(word)) {
                throw new ApiError(-11, "含有敏感词");
            }
        }
        List<?> old = (List<?>) tip.get("labels");
        for (String label : labels) {
            if (old == null || !old.contains(label)) {
                Map<String, Object> row = c.records().find("broke_labels", "title", label);
                if (row == null) {
                    c.records().insert("broke_labels", Records.row("title", label, "count", 1));
                } else {
                    row.put("count", number(row.get("count")) + 1);
                }
            }
        }
        tip.put("content", content);
        tip.put("photos", photos);
        tip.put("labels", labels);
    }

    // ---------------- a tip ----------------

    /** 276: bro_id. Reply: the tip with its first comments and likers; -1 when it is gone. */
    static Object detail(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> tip = tip(c, c.param("bro_id", ""));
        Map<String, Object> bean = bean(c, tip, me);
        List<Map<String, Object>> all = commentsOf(c, tip);
        bean.put("comm_info", Records.row("comments", String.valueOf(all.size()),
                "com_info", all.subList(0, Math.min(5, all.size()))));
        bean.put("like_name_info", likers(c, tip));
        return bean;
    }

    /** 280: bro_id; the owner deletes the tip and what hangs on it. */
    static Object delete(Call c) throws ApiError {
        Map<String, Object> tip = ownTip(c, c.param("bro_id", ""));
        c.records().remove("broke", tip);
        for (String table : new String[]{"broke_likes", "broke_comments", "broke_claims", "broke_contacts"}) {
            for (Map<String, Object> row : c.records().findAll(table, "bro_id", tip.get("id"))) {
                c.records().remove(table, row);
            }
        }
        return Records.row("bro_id", tip.get("id"));
    }

    // ---------------- lists ----------------

    /** 277: page, pageSize. Newest first. */
    static Object newest(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        return page(c, me, newestFirst(c.records().all("broke")));
    }

    /** 308: page, pageSize. Most liked first, then most commented, then newest. */
    static Object hot(final Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        List<Map<String, Object>> tips = newestFirst(c.records().all("broke"));
        Collections.sort(tips, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                int byLikes = c.records().findAll("broke_likes", "bro_id", b.get("id")).size()
                        - c.records().findAll("broke_likes", "bro_id", a.get("id")).size();
                return byLikes != 0 ? byLikes : c.records().findAll("broke_comments", "bro_id", b.get("id")).size()
                        - c.records().findAll("broke_comments", "bro_id", a.get("id")).size();
            }
        });
        return page(c, me, tips);
    }

    /** 300: type_id (a label's id), page, pageSize. The tips with that label, newest first. */
    static Object byType(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> label = c.records().find("broke_labels", "id", c.param("type_id", ""));
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> tip : c.records().all("broke")) {
            if (label != null && ((List<?>) tip.get("labels")).contains(label.get("title"))) {
                found.add(tip);
            }
        }
        return page(c, me, newestFirst(found));
    }

    /** 301: the ten most used labels as types {type_id, type_name}. */
    static Object types(Call c) throws ApiError {
        c.requireUser();
        List<Object> types = new ArrayList<Object>();
        for (Map<String, Object> label : topLabels(c, 10)) {
            types.add(Records.row("type_id", String.valueOf(label.get("id")), "type_name", label.get("title")));
        }
        return types;
    }

    /** 278: the twenty most used labels as [{title}]. */
    static Object recommendTags(Call c) throws ApiError {
        c.requireUser();
        List<Object> tags = new ArrayList<Object>();
        for (Map<String, Object> label : topLabels(c, 20)) {
            tags.add(Records.row("title", label.get("title")));
        }
        return tags;
    }

    /** 281: page, pageSize, uid (absent: mine). The user's tips, newest first. */
    static Object mine(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Object uid = c.param("uid", String.valueOf(me.get("uid")));
        return page(c, me, newestFirst(c.records().findAll("broke", "uid", uid)));
    }

    /** 291: page, pageSize, uid (absent: mine, with my pending claims). The tips the user claimed. */
    static Object myClaims(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        String uid = c.param("uid", "");
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> tip : c.records().all("broke")) {
            boolean claimed = String.valueOf(tip.get("cuid")).equals(uid.length() > 0 ? uid : String.valueOf(me.get("uid")));
            if (claimed || (uid.length() == 0 && pendingClaim(c, tip, me) != null)) {
                found.add(tip);
            }
        }
        return page(c, me, newestFirst(found));
    }

    /** 283: page, pageSize. The tips I like, last liked first. */
    static Object myLikes(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        return page(c, me, tipsOf(c, "broke_likes", me));
    }

    /** 287: page, pageSize. The tips whose people I contacted, last contacted first. */
    static Object myContacts(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        return page(c, me, tipsOf(c, "broke_contacts", me));
    }

    // ---------------- likes ----------------

    /** 285: bro_id */
    static Object like(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> tip = tip(c, c.param("bro_id", ""));
        if (mark(c, "broke_likes", tip, me) == null) {
            c.records().insert("broke_likes", Records.row("bro_id", tip.get("id"), "uid", me.get("uid"), "time", now()));
        }
        return Records.row("fans", c.records().findAll("broke_likes", "bro_id", tip.get("id")).size());
    }

    /** 286: bro_id */
    static Object unlike(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> tip = tip(c, c.param("bro_id", ""));
        Map<String, Object> row = mark(c, "broke_likes", tip, me);
        if (row != null) {
            c.records().remove("broke_likes", row);
        }
        return Records.row("fans", c.records().findAll("broke_likes", "bro_id", tip.get("id")).size());
    }

    /** 293: bro_id. Reply: {count, fuid_names: [{fuid, nick}]}, last liker first. */
    static Object likers(Call c) throws ApiError {
        c.requireUser();
        return likers(c, tip(c, c.param("bro_id", "")));
    }

    // ---------------- comments ----------------

    /** 284: page, pageSize, bro_id, ruid. Newest first. */
    static Object comments(Call c) throws ApiError {
        c.requireUser();
        List<Map<String, Object>> all = commentsOf(c, tip(c, c.param("bro_id", "")));
        int pageSize = Math.max(1, (int) c.longParam("pageSize"));
        int from = Math.min(all.size(), (Math.max(1, (int) c.longParam("page")) - 1) * pageSize);
        return new ArrayList<Map<String, Object>>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    /** 282: uid, bro_id, content. Reply: the new comment. */
    static Object comment(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> tip = tip(c, c.param("bro_id", ""));
        return commentEntity(c, addComment(c, tip, me, c.param("content", "").trim(), null));
    }

    /** 316: broke_uid, reply_uid, broke_id, comment_id, comment_uid, content. Reply: the new comment's id. */
    static Object reply(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> tip = tip(c, c.param("broke_id", ""));
        Map<String, Object> to = c.records().find("broke_comments", "id", c.param("comment_id", ""));
        if (to == null || !String.valueOf(to.get("bro_id")).equals(String.valueOf(tip.get("id")))) {
            throw new ApiError(-1, "评论已删除");
        }
        return addComment(c, tip, me, c.param("content", "").trim(), to.get("uid")).get("id");
    }

    /** 298: bro_id, comment_id, ruid. The comment's author or the tip's owner deletes it; reply: its id. */
    static Object deleteComment(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> tip = tip(c, c.param("bro_id", ""));
        Map<String, Object> comment = c.records().find("broke_comments", "id", c.param("comment_id", ""));
        if (comment == null || !same(comment.get("bro_id"), tip.get("id"))) {
            throw new ApiError(-1, "评论已删除");
        }
        if (!same(comment.get("uid"), me.get("uid")) && !same(tip.get("uid"), me.get("uid"))) {
            throw new ApiError(-1, "只能删除自己的评论");
        }
        c.records().remove("broke_comments", comment);
        return String.valueOf(comment.get("id"));
    }

    /** 306: uid, comment_id, type, reason, pid, fid, bro_id. Keeps the report. */
    static Object report(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> row = Records.row("reporter", me.get("uid"), "time", now());
        for (String name : new String[]{"uid", "comment_id", "type", "reason", "pid", "fid", "bro_id"}) {
            row.put(name, c.param(name, ""));
        }
        return Records.row("id", c.records().insert("reports", row).get("id"));
    }

    // ---------------- claim and contact ----------------

    /**
     * 292: bro_id, ruid. The owner claims at once; anyone else asks (pending until cancelled).
     * Reply: true, or false when this user has asked already.
     */
    static Object claim(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> tip = tip(c, c.param("bro_id", ""));
        if (tip.get("cuid") != null) {
            throw new ApiError(-1, "该爆料已被认领");
        }
        if (same(tip.get("uid"), me.get("uid"))) {
            tip.put("cuid", me.get("uid"));
            return Boolean.TRUE;
        }
        if (pendingClaim(c, tip, me) != null) {
            return Boolean.FALSE;
        }
        c.records().insert("broke_claims", Records.row("bro_id", tip.get("id"), "uid", me.get("uid"), "time", now()));
        return Boolean.TRUE;
    }

    /** 297: bro_id. Cancels my claim, pending or done. */
    static Object cancelClaim(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> tip = tip(c, c.param("bro_id", ""));
        Map<String, Object> pending = pendingClaim(c, tip, me);
        if (pending != null) {
            c.records().remove("broke_claims", pending);
        } else if (same(tip.get("cuid"), me.get("uid"))) {
            tip.remove("cuid");
        } else {
            throw new ApiError(-1, "你没有认领该爆料");
        }
        return Records.row("bro_id", tip.get("id"));
    }

    /** 288: bro_id. I contact the tip's people (the chat opens). */
    static Object contact(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> tip = tip(c, c.param("bro_id", ""));
        Map<String, Object> row = mark(c, "broke_contacts", tip, me);
        if (row == null) {
            row = c.records().insert("broke_contacts", Records.row("bro_id", tip.get("id"), "uid", me.get("uid")));
        }
        row.put("time", now());
        return Records.row("bro_id", tip.get("id"));
    }

    /** 289: bro_id */
    static Object cancelContact(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> row = mark(c, "broke_contacts", tip(c, c.param("bro_id", "")), me);
        if (row != null) {
            c.records().remove("broke_contacts", row);
        }
        return Records.row("bro_id", c.param("bro_id", ""));
    }

    /** 290: bro_id, page, pageSize. The users who contacted about the tip, last first. */
    static Object contactList(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        List<Map<String, Object>> rows = newestFirst(c.records().findAll("broke_contacts", "bro_id",
                tip(c, c.param("bro_id", "")).get("id")));
        List<Object> users = new ArrayList<Object>();
        for (Map<String, Object> row : slice(c, rows)) {
            Map<String, Object> user = user(c, row.get("uid"));
            users.add(Records.row("cuid", text(row.get("uid")), "nick", text(user.get("nick")),
                    "sex", text(user.get("sex")), "avatar", c.server.avatar(user),
                    "birthday", year(user.get("birthday")), "star", text(user.get("star")),
                    "live_location", text(user.get("live_location")),
                    "live_sublocation", text(user.get("live_sublocation")),
                    "ctime", text(row.get("time")), "friend", String.valueOf(friend(c, me, row.get("uid")))));
        }
        return users;
    }

    // ---------------- helpers ----------------

    private static Map<String, Object> tip(Call c, String broId) throws ApiError {
        Map<String, Object> tip = c.records().find("broke", "id", broId);
        if (tip == null) {
            throw new ApiError(-1, "该爆料已删除");
        }
        return tip;
    }

    private static Map<String, Object> ownTip(Call c, String broId) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> tip = tip(c, broId);
        if (!same(tip.get("uid"), me.get("uid"))) {
            throw new ApiError(-1, "只能修改自己的爆料");
        }
        return tip;
    }

    /** The tip as BrokeNewsBean reads it, seen by me. */
    private static Map<String, Object> bean(Call c, Map<String, Object> tip, Map<String, Object> me) {
        Object id = tip.get("id");
        List<Object> photos = new ArrayList<Object>();
        for (Object pid : (List<?>) tip.get("photos")) {
            photos.add(photoEntity(c, pid));
        }
        Map<String, Object> owner = user(c, tip.get("uid"));
        boolean liked = mark(c, "broke_likes", tip, me) != null;
        Map<String, Object> bean = Records.row("bro_id", String.valueOf(id), "content", tip.get("content"),
                "photo", photos, "photos", photos.isEmpty() ? new LinkedHashMap<String, Object>() : photos.get(0), "labels", tip.get("labels"),
                "rtime", date(tip.get("time")),
                "fans", String.valueOf(c.records().findAll("broke_likes", "bro_id", id).size()),
                "comments", String.valueOf(c.records().findAll("broke_comments", "bro_id", id).size()),
                "contacts", String.valueOf(c.records().findAll("broke_contacts", "bro_id", id).size()),
                "status", liked ? 1 : 0, "like_status", liked ? 1 : 0,
                "claim_status", tip.get("cuid") != null ? 2 : pendingClaim(c, tip, me) != null ? 1 : 0,
                "send_info", Records.row("nick", text(owner.get("nick")), "ruid", text(tip.get("uid")),
                        "rtime", date(tip.get("time")), "sex", text(owner.get("sex")),
                        "ruid_friend", friend(c, me, tip.get("uid"))));
        if (tip.get("cuid") != null) {
            Map<String, Object> claimer = user(c, tip.get("cuid"));
            bean.put("cuid_info", Records.row("cuid", text(tip.get("cuid")), "nick", text(claimer.get("nick")),
                    "sex", number(claimer.get("sex")), "avatar", c.server.avatar(claimer),
                    "birthday", year(claimer.get("birthday")), "star", text(claimer.get("star")),
                    "friend", friend(c, me, tip.get("cuid"))));
        }
        return bean;
    }

    private static Map<String, Object> photoEntity(Call c, Object pid) {
        String url = "http://" + c.server.address() + "/broke/photo/" + pid;
        return Records.row("pid", String.valueOf(pid), "pic0", url, "pic100", url + "?size=100",
                "pic200", url + "?size=200", "pic600", url + "?size=600");
    }

    private static List<Object> page(Call c, Map<String, Object> me, List<Map<String, Object>> tips) {
        List<Object> beans = new ArrayList<Object>();
        for (Map<String, Object> tip : slice(c, tips)) {
            beans.add(bean(c, tip, me));
        }
        return beans;
    }

    private static List<Map<String, Object>> slice(Call c, List<Map<String, Object>> rows) {
        int pageSize = Math.max(1, (int) c.longParam("pageSize"));
        int from = Math.min(rows.size(), (Math.max(1, (int) c.longParam("page")) - 1) * pageSize);
        return rows.subList(from, Math.min(rows.size(), from + pageSize));
    }

    /** Later rows first: rows are stored in time order. */
    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> copy = new ArrayList<Map<String, Object>>(rows);
        Collections.reverse(copy);
        return copy;
    }

    /** The tips the user marked in the table (likes, contacts), last marked first. */
    private static List<Map<String, Object>> tipsOf(Call c, String table, Map<String, Object> me) {
        List<Map<String, Object>> marks = new ArrayList<Map<String, Object>>(c.records().findAll(table, "uid", me.get("uid")));
        Collections.sort(marks, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Long.compare(number(b.get("time")), number(a.get("time")));
            }
        });
        List<Map<String, Object>> tips = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> mark : marks) {
            Map<String, Object> tip = c.records().find("broke", "id", mark.get("bro_id"));
            if (tip != null) {
                tips.add(tip);
            }
        }
        return tips;
    }

    private static Map<String, Object> mark(Call c, String table, Map<String, Object> tip, Map<String, Object> me) {
        for (Map<String, Object> row : c.records().findAll(table, "bro_id", tip.get("id"))) {
            if (same(row.get("uid"), me.get("uid"))) {
                return row;
            }
        }
        return null;
    }

    private static Map<String, Object> pendingClaim(Call c, Map<String, Object> tip, Map<String, Object> me) {
        return mark(c, "broke_claims", tip, me);
    }

    private static Map<String, Object> likers(Call c, Map<String, Object> tip) {
        List<Object> names = new ArrayList<Object>();
        for (Map<String, Object> row : newestFirst(c.records().findAll("broke_likes", "bro_id", tip.get("id")))) {
            names.add(Records.row("fuid", text(row.get("uid")), "nick", text(user(c, row.get("uid")).get("nick"))));
        }
        return Records.row("count", names.size(), "fuid_names", names);
    }

    private static List<Map<String, Object>> commentsOf(Call c, Map<String, Object> tip) {
        List<Map<String, Object>> comments = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : newestFirst(c.records().findAll("broke_comments", "bro_id", tip.get("id")))) {
            comments.add(commentEntity(c, row));
        }
        return comments;
    }

    private static Map<String, Object> addComment(Call c, Map<String, Object> tip, Map<String, Object> me,
                                                  String content, Object replyUid) throws ApiError {
        if (content.length() == 0) {
            throw new ApiError(-1, "评论内容不能为空");
        }
        return c.records().insert("broke_comments", Records.row("bro_id", tip.get("id"), "uid", me.get("uid"),
                "content", content, "time", now(), "reply_uid", replyUid));
    }

    /** The comment as CommentEntity reads it. */
    private static Map<String, Object> commentEntity(Call c, Map<String, Object> row) {
        Map<String, Object> author = user(c, row.get("uid"));
        Map<String, Object> comment = Records.row("id", row.get("id"), "uid", number(row.get("uid")),
                "nick", text(author.get("nick")), "sex", number(author.get("sex")),
                "avatar", c.server.avatar(author), "content", row.get("content"), "time", row.get("time"));
        if (row.get("reply_uid") != null) {
            Map<String, Object> to = user(c, row.get("reply_uid"));
            comment.put("reply", Records.row("uid", number(row.get("reply_uid")), "nick", text(to.get("nick")),
                    "sex", text(to.get("sex")), "avatar", c.server.avatar(to)));
        }
        return comment;
    }

    private static List<Map<String, Object>> topLabels(Call c, int max) {
        List<Map<String, Object>> labels = new ArrayList<Map<String, Object>>(c.records().all("broke_labels"));
        Collections.sort(labels, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Long.compare(number(b.get("count")), number(a.get("count")));
            }
        });
        return labels.subList(0, Math.min(max, labels.size()));
    }

    /** 1 friends, 3 my friend request waits, 0 neither. */
    private static int friend(Call c, Map<String, Object> me, Object uid) {
        for (Map<String, Object> row : c.records().findAll("friends", "uid", me.get("uid"))) {
            if (same(row.get("friend_uid"), uid)) {
                return 1;
            }
        }
        for (Map<String, Object> row : c.records().findAll("friend_requests", "uid", me.get("uid"))) {
            if (same(row.get("friend_uid"), uid)) {
                return 3;
            }
        }
        return 0;
    }

    private static Map<String, Object> user(Call c, Object uid) {
        Map<String, Object> user = c.records().find("users", "uid", uid);
        return user != null ? user : new LinkedHashMap<String, Object>();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String date(Object seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(number(seconds) * 1000));
    }

    /** The birth year of a birthday such as 1990-05-01 (the rows show "1990年"). */
    private static String year(Object birthday) {
        String text = text(birthday);
        return text.matches("\\d{4}.*") ? text.substring(0, 4) : "";
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    private static String text(Object value) {
        if (value instanceof JsonElement) {
            JsonElement e = (JsonElement) value;
            return e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return value == null ? "" : String.valueOf(value);
    }

    private static long number(Object value) {
        try {
            return (long) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
