package com.alnolor.stubserver;

import static com.alnolor.stubserver.Records.same;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server (see StubServer): avatar and album. Upload my avatar, upload an
 * album photo ("uploadUserPhoto"), a user's album by pages (111), delete my photo (110), like a
 * photo (123, 229), unlike (230), who liked a photo (231); asking friends for help with finding a
 * partner (241) and whether I already did (242).
 *
 * Records: "photos" (pid, uid, type 1 album / 2 avatar, time, bytes), "photo_likes" (pid, uid),
 * "marriage_help" (uid, friends). The user row keeps avatarUrl, avatarSmall, avatarPid and
 * avatarType (1 once uploaded); the user replies count his album (StubServer.publicUser).
 */
final class AlbumEndpoints {
    private AlbumEndpoints() {
    }

    static void register(StubServer s) {
        s.route("/photo/avatar/upload", AlbumEndpoints::uploadAvatar);
        s.route("/photo/upload", AlbumEndpoints::uploadPhoto);
        s.route("/photo/album", AlbumEndpoints::album);
        s.route("/photo/delete", AlbumEndpoints::delete);
        s.route("/photo/like", AlbumEndpoints::like);
        s.route("/photo/praise", AlbumEndpoints::like);
        s.route("/photo/unpraise", AlbumEndpoints::unlike);
        s.route("/photo/likers", AlbumEndpoints::likers);
        s.route("/marriage/help/state", AlbumEndpoints::helpState);
        s.route("/marriage/help", AlbumEndpoints::help);
    }

    /** the photo file. Reply: {pic150, pic200, pic600}. */
    static Object uploadAvatar(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> photo = save(c, me, 2);
        String url = url(c, photo);
        me.put("avatarUrl", url);
        me.put("avatarSmall", url);
        me.put("avatarPid", photo.get("pid"));
        me.put("avatarType", 1);
        return Records.row("pic150", url + "?size=150", "pic200", url + "?size=200", "pic600", url + "?size=600");
    }

    /** the photo file, type "uploadUserPhoto". Reply: {"300", "800", pid}. */
    static Object uploadPhoto(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        if (!"uploadUserPhoto".equals(c.param("type"))) {
            throw new ApiError(-1, "上传类型错误");
        }
        Map<String, Object> photo = save(c, me, 1);
        String url = url(c, photo);
        return Records.row("300", url + "?size=300", "800", url + "?size=800", "pid", photo.get("pid"));
    }

    /**
     * 111: uid, pid (the last one the caller has; "0" from the start), pageSize. Reply: the next
     * photos, newest first, [{pid, pic100, pic800, uid, nick, likeNum, isLike}].
     */
    static Object album(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> owner = c.records().find("users", "uid", c.param("uid", ""));
        if (owner == null) {
            throw new ApiError(-1, "用户不存在");
        }
        List<Map<String, Object>> photos = album(c.records(), owner.get("uid"));
        int from = 0;
        for (int i = 0; i < photos.size(); i++) {
            if (same(photos.get(i).get("pid"), c.param("pid", "0"))) {
                from = i + 1;
            }
        }
        int size = (int) Math.max(1, c.longParam("pageSize"));
        List<Object> page = new ArrayList<Object>();
        for (Map<String, Object> photo : photos.subList(from, Math.min(photos.size(), from + size))) {
            String url = url(c, photo);
            List<Map<String, Object>> likes = c.records().findAll("photo_likes", "pid", photo.get("pid"));
            page.add(Records.row("pid", photo.get("pid"), "pic100", url + "?size=100", "pic800", url + "?size=800",
                    "uid", owner.get("uid"), "nick", owner.get("nick"), "likeNum", likes.size(),
                    "isLike", likedBy(likes, me.get("uid")) != null ? 1 : 0));
        }
        return page;
    }

    /** 110: pid of my album photo or my avatar; one that is already gone counts as deleted. */
    static Object delete(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> photo = c.records().find("photos", "pid", c.param("pid", ""));
        if (photo == null) {
            return null;
        }
        if (!same(photo.get("uid"), me.get("uid"))) {
            throw new ApiError(-1, "只能删除自己的照片");
        }
        c.records().remove("photos", photo);
        for (Map<String, Object> like : c.records().findAll("photo_likes", "pid", photo.get("pid"))) {
            c.records().remove("photo_likes", like);
        }
        if (same(photo.get("pid"), me.get("avatarPid"))) {
            me.put("avatarUrl", "");
            me.remove("avatarSmall");
            me.remove("avatarPid");
            me.put("avatarType", 0);
        }
        return null;
    }

    /** 123: pid; 229: uid (the owner), pid. A second like counts once. Reply: {likeNum}. */
    static Object like(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> photo = photo(c);
        List<Map<String, Object>> likes = c.records().findAll("photo_likes", "pid", photo.get("pid"));
        if (likedBy(likes, me.get("uid")) == null) {
            c.records().insert("photo_likes", Records.row("pid", photo.get("pid"), "uid", me.get("uid")));
        }
        return Records.row("likeNum", c.records().findAll("photo_likes", "pid", photo.get("pid")).size());
    }

    /** 230: uid (the owner), pid. Reply: {likeNum}. */
    static Object unlike(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> photo = photo(c);
        Map<String, Object> like = likedBy(c.records().findAll("photo_likes", "pid", photo.get("pid")), me.get("uid"));
        if (like != null) {
            c.records().remove("photo_likes", like);
        }
        return Records.row("likeNum", c.records().findAll("photo_likes", "pid", photo.get("pid")).size());
    }

    /** 231: uid (the owner), pid, start, num. Reply: {result, lists [{uid, nick, uname, avatarUrl}]}, newest first. */
    static Object likers(Call c) throws ApiError {
        c.requireUser();
        Map<String, Object> photo = photo(c);
        List<Map<String, Object>> likes = c.records().findAll("photo_likes", "pid", photo.get("pid"));
        Collections.reverse(likes);
        int start = (int) c.longParam("start");
        int num = (int) c.longParam("num");
        List<Object> lists = new ArrayList<Object>();
        for (int i = start; i < likes.size() && (num <= 0 || i < start + num); i++) {
            Map<String, Object> user = c.records().find("users", "uid", likes.get(i).get("uid"));
            if (user != null) {
                lists.add(Records.row("uid", user.get("uid"), "nick", user.get("nick"), "uname", user.get("nick"),
                        "avatarUrl", c.server.avatar(user)));
            }
        }
        return Records.row("result", true, "lists", lists);
    }

    /** 242. Reply: 1 while I may still ask my friends for help, 0 once I have. */
    static Object helpState(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        return c.records().find("marriage_help", "uid", me.get("uid")) == null ? 1 : 0;
    }

    /** 241: friends, the chosen friends as a JSON array [{uid, ...}]. My marriage status 1 or 4 becomes 2. */
    static Object help(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        List<String> uids = new ArrayList<String>();
        try {
            JsonElement element = JsonParser.parseString(c.param("friends", "[]"));
            JsonArray friends = element.getAsJsonArray();
            for (JsonElement friend : friends) {
                uids.add(friend.getAsJsonObject().get("uid").getAsString());
            }
        } catch (RuntimeException e) {
            throw new ApiError(-1, "参数格式错误");
        }
        if (uids.isEmpty()) {
            throw new ApiError(-1, "请至少选择一位好友");
        }
        c.records().insert("marriage_help", Records.row("uid", me.get("uid"), "friends", uids));
        String status = String.valueOf(me.get("marriageStatus"));
        if (status.matches("[14](\\.0)?")) {
            me.put("marriageStatus", 2);
        }
        return null;
    }

    private static Map<String, Object> save(Call c, Map<String, Object> me, int type) throws ApiError {
        byte[] file = c.file();
        if (file == null || file.length == 0) {
            throw new ApiError(-1, "没有上传图片");
        }
        return c.records().insert("photos", Records.row("pid", String.valueOf(c.records().nextId()),
                "uid", me.get("uid"), "type", type, "time", System.currentTimeMillis(), "bytes", file));
    }

    /** the user as the app keeps it, with the album photos its page previews: photoInfos [{pid, url, url_small, uid, nick, type}] */
    static Map<String, Object> withPhotos(Call c, Map<String, Object> user) {
        List<Object> photos = new ArrayList<Object>();
        for (Map<String, Object> photo : album(c.records(), user.get("uid"))) {
            String url = url(c, photo);
            photos.add(Records.row("pid", photo.get("pid"), "url", url + "?size=800", "url_small", url + "?size=300",
                    "uid", user.get("uid"), "nick", user.get("nick"), "type", 1));
        }
        user.put("photoInfos", photos);
        return user;
    }

    /** the user's album photos, newest first */
    static List<Map<String, Object>> album(Records records, Object uid) {
        List<Map<String, Object>> photos = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> photo : records.findAll("photos", "uid", uid)) {
            if (same(photo.get("type"), 1)) {
                photos.add(0, photo);
            }
        }
        return photos;
    }

    /** the photo named by the pid parameter; -183 when there is none */
    private static Map<String, Object> photo(Call c) throws ApiError {
        Map<String, Object> photo = c.records().find("photos", "pid", c.param("pid", ""));
        if (photo == null) {
            throw new ApiError(-183, "照片不存在");
        }
        return photo;
    }

    private static Map<String, Object> likedBy(List<Map<String, Object>> likes, Object uid) {
        for (Map<String, Object> like : likes) {
            if (same(like.get("uid"), uid)) {
                return like;
            }
        }
        return null;
    }

    private static String url(Call c, Map<String, Object> photo) {
        return "http://" + c.server.address() + "/photo/file/" + photo.get("pid");
    }
}
