package com.alnolor.stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's server (see StubServer): the messages tab. The conversation list (189:
 * page, type), delete a one-to-one conversation (192: oid, type) or a group's (198: group_id),
 * system messages (163) and the assistant: a quick message (317: type 0 a sweet word, 1 a poem)
 * and a recommended user (315).
 *
 * Conversations are read from ChatEndpoints' "messages" (one-to-one: from / to; group: group_id
 * with "group_members"); "session_deletes" (uid, session, iid) hides a conversation until a
 * newer message arrives. "system_messages" (uid = the receiver, from_uid, type, content,
 * group_id, time, read) are written by GroupEndpoints; each also goes to the receiver's push
 * socket as notice 305. "assistant_picks" (uid, kind, next) remembers which quick message or
 * recommended user comes next for a user.
 */
final class MessageEndpoints {
    static final int TYPE_GROUP_APPLY = 1;
    static final int TYPE_GROUP_INVITED = 2;
    static final int TYPE_GROUP_REMOVED = 3;
    static final int TYPE_GROUP_EXIT = 4;
    static final int SESSION_PAGE = 20;

    /** 317 type 0: what the user says, and the assistant's answer */
    private static final String[][] SWEET_WORDS = {
            {"今天的风有点甜", "因为风里有你的消息呀"},
            {"你知道我最喜欢什么吗", "喜欢和你聊天的每一分钟"},
            {"我想给你讲个秘密", "秘密就是：今天也很想你"},
            {"月亮今晚很圆", "可它没有你笑起来好看"},
    };
    /** 317 type 1: a line of a classical poem, and the line that follows it */
    private static final String[][] POEMS = {
            {"床前明月光", "疑是地上霜。举头望明月，低头思故乡。"},
            {"海上生明月", "天涯共此时。情人怨遥夜，竟夕起相思。"},
            {"红豆生南国", "春来发几枝。愿君多采撷，此物最相思。"},
            {"春眠不觉晓", "处处闻啼鸟。夜来风雨声，花落知多少。"},
    };

    private MessageEndpoints() {
    }

    static void register(StubServer s) {
        s.route("/chat/sessions", MessageEndpoints::sessions);
        s.route("/chat/refresh", MessageEndpoints::refresh);
        s.route("/chat/session/delete", MessageEndpoints::deleteSession);
        s.route("/chat/session/delete_group", MessageEndpoints::deleteGroupSession);
        s.route("/message/system", MessageEndpoints::systemMessages);
        s.route("/chat/assistant_poem", MessageEndpoints::quickMessage);
        s.route("/user/chat_recommend", MessageEndpoints::recommendUser);
    }

    /** 209: no parameters; the reply tells the app to sync its conversation list (189). */
    static Object refresh(Call c) throws ApiError {
        c.requireUser();
        return null;
    }

    /**
     * 189: page (from 1), type. The caller's conversations, the latest first, 20 a page:
     * one-to-one {oid, avatar, nick, sex, msgtype, sendtime, newcount, content}, group {oid (the
     * owner), group_id, logo, title, msgtype, sendtime, newcount 0, hint, content}; each with its
     * last message's iid and ext.
     */
    static Object sessions(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        String mine = GroupEndpoints.text(me.get("uid"));
        Map<String, Map<String, Object>> latest = new LinkedHashMap<String, Map<String, Object>>();
        Map<String, Integer> unread = new LinkedHashMap<String, Integer>();
        Set<String> groups = new java.util.HashSet<String>();
        for (Map<String, Object> member : c.records().findAll("group_members", "uid", mine)) {
            groups.add(GroupEndpoints.text(member.get("group_id")));
        }
        for (Map<String, Object> row : c.records().all("messages")) {
            String groupId = GroupEndpoints.text(row.get("group_id"));
            String key;
            if (GroupEndpoints.number(groupId) > 0) {
                if (!groups.contains(groupId)) {
                    continue;
                }
                key = "g" + groupId;
            } else {
                String from = GroupEndpoints.text(row.get("from"));
                String to = GroupEndpoints.text(row.get("to"));
                if (from.equals(mine)) {
                    key = "u" + to;
                } else if (to.equals(mine)) {
                    key = "u" + from;
                    if (GroupEndpoints.number(row.get("read")) == 0) {
                        unread.put(key, (unread.containsKey(key) ? unread.get(key) : 0) + 1);
                    }
                } else {
                    continue;
                }
            }
            if (!latest.containsKey(key) || iid(latest.get(key)) < iid(row)) {
                latest.put(key, row);
            }
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map.Entry<String, Map<String, Object>> e : latest.entrySet()) {
            Map<String, Object> row = e.getValue();
            long sendtime = ((Number) row.get("sendtime")).longValue();
            if (iid(row) <= deletedAt(c, mine, e.getKey())) {
                continue;
            }
            Map<String, Object> item;
            if (e.getKey().startsWith("g")) {
                Map<String, Object> group = c.records().find("groups", "group_id", row.get("group_id"));
                if (group == null) {
                    continue;
                }
                Map<String, Object> member = null;
                for (Map<String, Object> m : GroupEndpoints.members(c, group)) {
                    if (GroupEndpoints.same(m.get("uid"), mine)) {
                        member = m;
                    }
                }
                item = Records.row("oid", group.get("uid"), "group_id", group.get("group_id"),
                        "logo", group.get("logo"), "title", group.get("title"), "newcount", 0,
                        "hint", member == null ? 1 : member.get("hint"));
            } else {
                Map<String, Object> peer = c.records().find("users", "uid", e.getKey().substring(1));
                if (peer == null) {
                    continue;
                }
                item = Records.row("oid", peer.get("uid"), "avatar", c.server.avatar(peer),
                        "nick", GroupEndpoints.text(peer.get("nick")), "sex", GroupEndpoints.number(peer.get("sex")),
                        "newcount", unread.containsKey(e.getKey()) ? unread.get(e.getKey()) : 0);
            }
            item.put("msgtype", row.get("msgtype"));
            item.put("sendtime", sendtime);
            item.put("content", row.get("content"));
            item.put("ext", row.get("ext"));
            item.put("iid", row.get("iid"));
            list.add(item);
        }
        Collections.sort(list, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Long.compare(iid(b), iid(a));
            }
        });
        int page = Math.max(1, (int) c.longParam("page"));
        int from = Math.min(list.size(), (page - 1) * SESSION_PAGE);
        List<Map<String, Object>> reply = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> item : list.subList(from, Math.min(list.size(), from + SESSION_PAGE))) {
            reply.add(item);
        }
        return reply;
    }

    /** 192: oid, type. The conversation leaves the caller's list; the peer keeps his. */
    static Object deleteSession(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        String oid = c.param("oid", "").trim();
        if (c.records().find("users", "uid", oid) == null) {
            throw new ApiError(-1, "用户不存在");
        }
        hide(c, me, "u" + oid);
        return Records.row("oid", oid);
    }

    /** 198: group_id. */
    static Object deleteGroupSession(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        String groupId = c.param("group_id", "").trim();
        if (GroupEndpoints.number(groupId) <= 0) {
            throw new ApiError(-1, "群组不存在");
        }
        hide(c, me, "g" + groupId);
        return Records.row("group_id", groupId);
    }

    /**
     * 163: type "sys", page (from 1), num, category, read (0 the unread, 1 the read), clear (1:
     * the unread ones returned become read). Newest first: [{id, type, uid, nick, avatar, sex,
     * content, time, group_id}].
     */
    static Object systemMessages(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        int read = GroupEndpoints.number(c.param("read", "0")) == 1 ? 1 : 0;
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : c.records().findAll("system_messages", "uid", me.get("uid"))) {
            if (GroupEndpoints.number(row.get("read")) == read) {
                found.add(row);
            }
        }
        Collections.reverse(found);
        int num = Math.max(1, (int) c.longParam("num"));
        int page = Math.max(1, (int) c.longParam("page"));
        int from = Math.min(found.size(), (page - 1) * num);
        List<Map<String, Object>> reply = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : found.subList(from, Math.min(found.size(), from + num))) {
            Map<String, Object> sender = c.records().find("users", "uid", row.get("from_uid"));
            reply.add(Records.row("id", row.get("id"), "type", row.get("type"), "uid", row.get("from_uid"),
                    "nick", sender == null ? "" : GroupEndpoints.text(sender.get("nick")),
                    "avatar", sender == null ? "" : c.server.avatar(sender),
                    "sex", sender == null ? 0 : GroupEndpoints.number(sender.get("sex")),
                    "content", row.get("content"), "time", row.get("time"), "group_id", row.get("group_id")));
            if (read == 0 && "1".equals(c.param("clear", "0"))) {
                row.put("read", 1);
            }
        }
        return reply;
    }

    /** 317: type. Reply {send, reply}; each user goes through the list in turn. */
    static Object quickMessage(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        String type = c.param("type", "");
        String[][] lines;
        if ("0".equals(type)) {
            lines = SWEET_WORDS;
        } else if ("1".equals(type)) {
            lines = POEMS;
        } else {
            throw new ApiError(-1, "参数错误");
        }
        String[] line = lines[next(c, me, "quick" + type) % lines.length];
        return Records.row("send", line[0], "reply", line[1]);
    }

    /**
     * 315: [sign]. A user who is neither the caller nor his friend, another one each time:
     * {uid, sex, nick, avatars, marriage, location}, or [] when there is nobody.
     */
    static Object recommendUser(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Set<String> friends = GroupEndpoints.friendUids(c, me.get("uid"));
        List<Map<String, Object>> candidates = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> user : c.records().all("users")) {
            String uid = GroupEndpoints.text(user.get("uid"));
            if (!GroupEndpoints.same(uid, me.get("uid")) && !friends.contains(uid)) {
                candidates.add(user);
            }
        }
        if (candidates.isEmpty()) {
            return new ArrayList<Object>();
        }
        Map<String, Object> user = candidates.get(next(c, me, "recommend") % candidates.size());
        String location = (GroupEndpoints.text(user.get("live_location")) + " "
                + GroupEndpoints.text(user.get("live_sublocation"))).trim();
        return Records.row("uid", GroupEndpoints.text(user.get("uid")), "sex", GroupEndpoints.number(user.get("sex")),
                "nick", GroupEndpoints.text(user.get("nick")), "avatars", c.server.avatar(user),
                "marriage", GroupEndpoints.text(user.get("marriage")), "location", location);
    }

    /** Stores a system message for the receiver and sends it notice 305. */
    static void notify(Call c, Object to, int type, Map<String, Object> from, String content, Object groupId) {
        long time = GroupEndpoints.now();
        c.records().insert("system_messages", Records.row("uid", to, "from_uid", from.get("uid"), "type", type,
                "content", content, "group_id", groupId, "time", time, "read", 0));
        try {
            c.server.push(Long.parseLong(GroupEndpoints.text(to)), Records.row("cmd", 305,
                    "content", from.get("nick") + content, "popcontent", "", "timer", time));
        } catch (NumberFormatException e) {
            // not a user id: nobody to push to
        }
    }

    // ---------------- helpers ----------------

    private static long iid(Map<String, Object> row) {
        Object iid = row.get("iid");
        return iid instanceof Number ? ((Number) iid).longValue() : 0;
    }

    /** Hides the conversation's messages so far: later ones have a larger iid. */
    private static void hide(Call c, Map<String, Object> me, String key) {
        long mark = c.records().nextId();
        for (Map<String, Object> row : c.records().findAll("session_deletes", "uid", me.get("uid"))) {
            if (key.equals(row.get("session"))) {
                row.put("iid", mark);
                return;
            }
        }
        c.records().insert("session_deletes", Records.row("uid", me.get("uid"), "session", key, "iid", mark));
    }

    private static long deletedAt(Call c, String uid, String key) {
        for (Map<String, Object> row : c.records().findAll("session_deletes", "uid", uid)) {
            if (key.equals(row.get("session"))) {
                return ((Number) row.get("iid")).longValue();
            }
        }
        return -1;
    }

    /** The user's turn in a list: 0, 1, 2... */
    private static int next(Call c, Map<String, Object> me, String kind) {
        for (Map<String, Object> row : c.records().findAll("assistant_picks", "uid", me.get("uid"))) {
            if (kind.equals(row.get("kind"))) {
                int next = GroupEndpoints.number(row.get("next"));
                row.put("next", next + 1);
                return next;
            }
        }
        c.records().insert("assistant_picks", Records.row("uid", me.get("uid"), "kind", kind, "next", 1));
        return 0;
    }
}
