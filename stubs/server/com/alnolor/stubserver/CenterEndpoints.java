package com.alnolor.stubserver;

import static com.alnolor.stubserver.Records.text;
import static com.alnolor.stubserver.Records.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's server (see StubServer): the profile center. A user's profile as the
 * caller sees it (125), the user (101 by GET), update my fields (100), my signature (102), remark
 * a friend (141), mutual friends (170), block (239), delete a friend (115), accept an invite
 * (211), save my tags (136), my tag records (235) and hiding one (237).
 *
 * Records: "remarks" (uid, friend_uid, remark), "blacks" (uid, black_uid), "invites" (uid = who
 * invites, friend_uid = who is invited, status 0 waiting / 1 accepted), "tag_record_hidden" (uid,
 * record). Tag records are read from FindEndpoints' "tag_votes": the first vote on a user's tag is
 * the one who put it there (type 1), later votes agree with it (type 2). A user's optional fields
 * read here: influence, allow_add_with_chat (0 anyone may add, 1 friends of friends, 2 nobody),
 * avatarUrl, avatarSmall, intro.
 */
final class CenterEndpoints {
    /** a nickname containing one of these is refused with -5 */
    private static final String[] SENSITIVE_WORDS = {"傻逼", "操你", "贱人", "婊子", "色情", "赌博", "毒品", "法轮"};
    /** influence gained when an invite is accepted */
    private static final int INVITE_INFLUENCE = 5;

    private CenterEndpoints() {
    }

    static void register(StubServer s) {
        s.route("/user/profile", CenterEndpoints::profile);
        s.route("/user/get", CenterEndpoints::get);
        s.route("/user/update_fields", CenterEndpoints::updateFields);
        s.route("/user/intro", CenterEndpoints::intro);
        s.route("/user/black", CenterEndpoints::black);
        s.route("/friend/remark", CenterEndpoints::remark);
        s.route("/friend/same", CenterEndpoints::same);
        s.route("/friend/remove", FindEndpoints::delete);
        s.route("/friend/accept", CenterEndpoints::accept);
        s.route("/tag/save", CenterEndpoints::saveTags);
        s.route("/tag/records", CenterEndpoints::tagRecords);
        s.route("/tag/record/delete", CenterEndpoints::hideTagRecord);
    }

    /**
     * 125: uid. Reply {user}: the user with what the caller's relation to him adds: isFriend,
     * friendStatus (his add-friend setting), requestCount (1 friend, 2 friend of a friend, 0
     * stranger), relationType (1 friend, 3 not), remarkName, blackStatus, inviteStatus (1: he
     * invites the caller), avatarStatus.
     */
    static Object profile(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> user = user(c, c.param("uid", ""));
        Object myUid = me.get("uid");
        Object uid = user.get("uid");
        List<String> myFriends = FindEndpoints.friendUids(c, myUid);
        boolean friend = myFriends.contains(text(uid));
        boolean secondDegree = false;
        for (String f : FindEndpoints.friendUids(c, uid)) {
            secondDegree |= myFriends.contains(f);
        }
        Map<String, Object> profile = c.server.publicUser(user);
        profile.put("isFriend", friend ? 1 : 0);
        profile.put("friendStatus", number(user.get("allow_add_with_chat")));
        profile.put("requestCount", friend ? 1 : secondDegree ? 2 : 0);
        profile.put("relationType", friend ? 1 : 3);
        Map<String, Object> remark = pair(c, "remarks", "friend_uid", myUid, uid);
        profile.put("remarkName", friend && remark != null ? remark.get("remark") : "");
        profile.put("blackStatus", pair(c, "blacks", "black_uid", myUid, uid) != null ? 1 : 0);
        Map<String, Object> invite = pair(c, "invites", "friend_uid", uid, myUid);
        profile.put("inviteStatus", invite != null && number(invite.get("status")) == 0 ? 1 : 0);
        profile.put("influence", number(user.get("influence")));
        String avatar = text(user.get("avatarUrl"));
        profile.put("avatarStatus", avatar.length() > 0 ? 1 : 0);
        if (text(user.get("avatarSmall")).length() == 0) {
            profile.put("avatarSmall", avatar);
        }
        return Records.row("user", profile);
    }

    /** 101 (GET): uid. Reply {user}. */
    static Object get(Call c) throws ApiError {
        c.requireUser();
        return Records.row("user", c.server.publicUser(user(c, c.param("uid", ""))));
    }

    /**
     * 100: fields = JSON {uid, name: value...}, the caller's own. A nick with a sensitive word is
     * refused with -5; "marriage" is also the marriageStatus. Reply: the user.
     */
    static Object updateFields(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        JsonObject fields = c.json("fields");
        if (fields.has("uid") && !text(me.get("uid")).equals(fields.get("uid").getAsString())) {
            throw new ApiError(-1, "只能修改自己的资料");
        }
        if (fields.has("nick")) {
            String nick = fields.get("nick").getAsString().trim();
            if (nick.length() == 0) {
                throw new ApiError(-1, "昵称不能为空");
            }
            for (String word : SENSITIVE_WORDS) {
                if (nick.contains(word)) {
                    throw new ApiError(-5, "昵称含有敏感词");
                }
            }
        }
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (e.getKey().equals("uid")) {
                continue;
            }
            String value = e.getValue().isJsonNull() ? "" : e.getValue().getAsString().trim();
            me.put(e.getKey(), value);
            if (e.getKey().equals("marriage")) {
                me.put("marriageStatus", value);
            }
        }
        return c.server.publicUser(me);
    }

    /** 102: intro, the caller's signature. */
    static Object intro(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        String intro = c.param("intro", "").trim();
        me.put("intro", intro);
        return Records.row("intro", intro);
    }

    /** 239: uid, status (1 block, 0 unblock). Reply: the block status. */
    static Object black(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Object uid = user(c, c.param("uid", "")).get("uid");
        if (Records.same(uid, me.get("uid"))) {
            throw new ApiError(-1, "不能拉黑自己");
        }
        Map<String, Object> row = pair(c, "blacks", "black_uid", me.get("uid"), uid);
        boolean block = "1".equals(c.param("status", ""));
        if (block && row == null) {
            c.records().insert("blacks", Records.row("uid", me.get("uid"), "black_uid", uid));
        } else if (!block && row != null) {
            c.records().remove("blacks", row);
        }
        return block ? 1 : 0;
    }

    /** 141: uid (a friend), remark. Reply: the remark. */
    static Object remark(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Object uid = user(c, c.param("uid", "")).get("uid");
        if (!FindEndpoints.friendUids(c, me.get("uid")).contains(text(uid))) {
            throw new ApiError(-1, "对方不是你的好友");
        }
        String remark = c.param("remark", "").trim();
        Map<String, Object> row = pair(c, "remarks", "friend_uid", me.get("uid"), uid);
        if (row == null) {
            c.records().insert("remarks", Records.row("uid", me.get("uid"), "friend_uid", uid, "remark", remark));
        } else {
            row.put("remark", remark);
        }
        return remark;
    }

    /** 170: uid. Reply: the friends the caller and he both have, [{uid, nick, avatar, sex, marriage}]. */
    static Object same(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        List<String> mine = FindEndpoints.friendUids(c, me.get("uid"));
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (String uid : FindEndpoints.friendUids(c, c.param("uid", ""))) {
            Map<String, Object> friend = c.records().find("users", "uid", uid);
            if (mine.contains(uid) && friend != null) {
                list.add(Records.row("uid", friend.get("uid"), "nick", text(friend.get("nick")),
                        "avatar", c.server.avatar(friend), "sex", number(friend.get("sex")),
                        "marriage", number(friend.get("marriage"))));
            }
        }
        return list;
    }

    /** 211: friend_uid, who invited the caller. He gains influence. Reply: his influence. */
    static Object accept(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> inviter = user(c, c.param("friend_uid", ""));
        Map<String, Object> invite = pair(c, "invites", "friend_uid", inviter.get("uid"), me.get("uid"));
        if (invite == null || number(invite.get("status")) != 0) {
            throw new ApiError(-1, "邀请不存在");
        }
        invite.put("status", 1);
        int influence = number(inviter.get("influence")) + INVITE_INFLUENCE;
        inviter.put("influence", influence);
        return influence;
    }

    /** 136: tids, the caller's tags to keep ("a,b"); the others go. Reply: the number kept. */
    static Object saveTags(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Set<String> keep = new HashSet<String>();
        for (String tid : c.param("tids", "").split(",")) {
            if (tid.trim().length() > 0) {
                keep.add(tid.trim());
            }
        }
        for (Map<String, Object> userTag : c.records().findAll("user_tags", "uid", me.get("uid"))) {
            if (!keep.contains(text(userTag.get("tid")))) {
                c.records().remove("user_tags", userTag);
                for (Map<String, Object> vote : c.records().findAll("tag_votes", "uid", me.get("uid"))) {
                    if (Records.same(vote.get("tid"), userTag.get("tid"))) {
                        c.records().remove("tag_votes", vote);
                    }
                }
            }
        }
        return c.records().findAll("user_tags", "uid", me.get("uid")).size();
    }

    /**
     * 235: page (from 1), num. Reply: the caller's tag records, newest first: [{id, tid, title,
     * type (1 put on, 2 agreed), direction (0 to the caller, 1 by the caller), from_uid and nick
     * (the other one), uid (whose tag), ctime (s), status}].
     */
    static Object tagRecords(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Object myUid = me.get("uid");
        Set<String> hidden = new HashSet<String>();
        for (Map<String, Object> row : c.records().findAll("tag_record_hidden", "uid", myUid)) {
            hidden.add(text(row.get("record")));
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> vote : c.records().all("tag_votes")) {
            boolean toMe = Records.same(vote.get("uid"), myUid) && !Records.same(vote.get("voter"), myUid);
            boolean byMe = Records.same(vote.get("voter"), myUid) && !Records.same(vote.get("uid"), myUid);
            if ((!toMe && !byMe) || hidden.contains(text(vote.get("id")))) {
                continue;
            }
            Map<String, Object> other = c.records().find("users", "uid", toMe ? vote.get("voter") : vote.get("uid"));
            Map<String, Object> tag = c.records().find("tags", "tid", vote.get("tid"));
            Map<String, Object> userTag = userTag(c, vote.get("uid"), vote.get("tid"));
            if (other == null || tag == null || userTag == null) {
                continue;
            }
            list.add(Records.row("id", vote.get("id"), "tid", vote.get("tid"), "title", tag.get("title"),
                    "type", firstVote(c, vote) ? 1 : 2, "direction", toMe ? 0 : 1, "from_uid", other.get("uid"),
                    "nick", text(other.get("nick")), "uid", vote.get("uid"), "ctime", userTag.get("ctime"), "status", 0));
        }
        Collections.sort(list, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Long.compare(((Number) b.get("id")).longValue(), ((Number) a.get("id")).longValue());
            }
        });
        int num = Math.max(1, (int) c.longParam("num"));
        int from = Math.min(list.size(), (Math.max(1, (int) c.longParam("page")) - 1) * num);
        return new ArrayList<Map<String, Object>>(list.subList(from, Math.min(list.size(), from + num)));
    }

    /** 237: tid, id (the record), type. The record no longer shows to the caller. */
    static Object hideTagRecord(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> vote = c.records().find("tag_votes", "id", c.param("id", ""));
        if (vote == null || !(Records.same(vote.get("uid"), me.get("uid")) || Records.same(vote.get("voter"), me.get("uid")))) {
            throw new ApiError(-1, "记录不存在");
        }
        c.records().insert("tag_record_hidden", Records.row("uid", me.get("uid"), "record", vote.get("id")));
        return Records.row("id", vote.get("id"));
    }

    // ---------------- helpers ----------------

    private static Map<String, Object> user(Call c, String uid) throws ApiError {
        Map<String, Object> user = c.records().find("users", "uid", uid.trim());
        if (user == null) {
            throw new ApiError(-1, "用户不存在");
        }
        return user;
    }

    /** The row of the table whose uid and other column are the two values, or null. */
    private static Map<String, Object> pair(Call c, String table, String column, Object uid, Object other) {
        for (Map<String, Object> row : c.records().findAll(table, "uid", uid)) {
            if (Records.same(row.get(column), other)) {
                return row;
            }
        }
        return null;
    }

    private static Map<String, Object> userTag(Call c, Object uid, Object tid) {
        for (Map<String, Object> row : c.records().findAll("user_tags", "uid", uid)) {
            if (Records.same(row.get("tid"), tid)) {
                return row;
            }
        }
        return null;
    }

    /** Whether the vote is the first on that user's tag, the one that put the tag on. */
    private static boolean firstVote(Call c, Map<String, Object> vote) {
        for (Map<String, Object> row : c.records().findAll("tag_votes", "uid", vote.get("uid"))) {
            if (Records.same(row.get("tid"), vote.get("tid"))) {
                return row == vote;
            }
        }
        return false;
    }
}
