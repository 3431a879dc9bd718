package com.alnolor.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server (see StubServer): chat. Send text (134, group 193), image (149,
 * group 194) and voice (150, group 195), history (139, group 196), mark read (197), the voice
 * play mode (223 read, 224 set), the sincere-word questions (266) and sending a question or an
 * answer (269, 270; group 271, 272).
 *
 * Records: "messages" (iid, from, to, group_id, msgtype 0 text / 2 voice / 3 image / 8 question /
 * 9 answer, content, ext, sendtime in s, lctime = the sender's local time in ms, read),
 * "chat_files" (uploaded images and voices), "voice_modes" (uid, mode), "sincere_words" (the
 * question bank, filled at start). A one-to-one message is pushed to the receiver as cmd 128
 * (cmd 332 when sent in love mode, mode 1); a group message as notice 302 to the other members
 * of "group_members" (group_id, uid), titled with the group's "title" from "groups".
 */
final class ChatEndpoints {
    private static final String[][] QUESTIONS = {
            {"你理想中的周末是怎样的？", "宅在家里", "和朋友出去玩", "一个人旅行"},
            {"第一次约会你会选哪里？", "电影院", "咖啡馆", "公园散步"},
            {"你更看重另一半的什么？", "性格", "外表", "才华"},
    };

    private ChatEndpoints() {
    }

    static void register(StubServer s) {
        s.route("/chat/send", ChatEndpoints::sendText);
        s.route("/chat/group/send", ChatEndpoints::sendGroupText);
        s.route("/chat/image", c -> sendFile(c, 3, false));
        s.route("/chat/voice", c -> sendFile(c, 2, false));
        s.route("/chat/group/image", c -> sendFile(c, 3, true));
        s.route("/chat/group/voice", c -> sendFile(c, 2, true));
        s.route("/chat/history", ChatEndpoints::history);
        s.route("/chat/group/history", ChatEndpoints::groupHistory);
        s.route("/chat/read", ChatEndpoints::markRead);
        s.route("/chat/voice_mode", ChatEndpoints::voiceMode);
        s.route("/chat/voice_mode/set", ChatEndpoints::setVoiceMode);
        s.route("/chat/sincere_words", ChatEndpoints::sincereWords);
        s.route("/chat/sincere/ask", c -> sendSincere(c, 8, false));
        s.route("/chat/sincere/answer", c -> sendSincere(c, 9, false));
        s.route("/chat/group/sincere/ask", c -> sendSincere(c, 8, true));
        s.route("/chat/group/sincere/answer", c -> sendSincere(c, 9, true));
        for (int i = 0; i < QUESTIONS.length; i++) {
            List<Map<String, Object>> answers = new ArrayList<Map<String, Object>>();
            for (int j = 1; j < QUESTIONS[i].length; j++) {
                answers.add(Records.row("oid", j, "description", QUESTIONS[i][j]));
            }
            s.records().insert("sincere_words", Records.row("id", (long) (i + 1), "description", QUESTIONS[i][0],
                    "answer", answers, "myoption", 0, "isready", 0));
        }
    }

    /** 134: msg {touid, text, mode, love}, time (the sender's ms). */
    static Object sendText(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        JsonObject msg = c.json("msg");
        String text = string(msg, "text").trim();
        if (text.length() == 0) {
            throw new ApiError(-1, "消息不能为空");
        }
        Map<String, Object> to = receiver(c, string(msg, "touid"));
        Map<String, Object> ext = Records.row("love", number(string(msg, "love")));
        Map<String, Object> row = store(c, me, to.get("uid"), 0, 0, text, ext, c.longParam("time"));
        push(c, me, row, number(string(msg, "mode")));
        return Records.row("msgType", 1, "time", c.longParam("time"), "avatar", c.server.avatar(me),
                "text", text, "iid", row.get("iid"));
    }

    /** 193: msg {group_id, text}, time. */
    static Object sendGroupText(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        JsonObject msg = c.json("msg");
        String text = string(msg, "text").trim();
        if (text.length() == 0) {
            throw new ApiError(-1, "消息不能为空");
        }
        long groupId = member(c, me, string(msg, "group_id"));
        Map<String, Object> row = store(c, me, 0, groupId, 0, text, Records.row(), c.longParam("time"));
        pushGroup(c, me, row);
        return Records.row("msgType", 1, "time", c.longParam("time"), "avatar", c.server.avatar(me),
                "text", text, "iid", row.get("iid"));
    }

    /**
     * 149 / 150: the file, touid, lcMsgId, mode, love (150: dur). 194 / 195: the file, group_id,
     * lcMsgId (195: dur). Reply {lcMsgId, iid} with pic0 / pic200 / pid or voice / dur.
     */
    static Object sendFile(Call c, int msgtype, boolean group) throws ApiError {
        Map<String, Object> me = c.requireUser();
        byte[] file = c.file();
        if (file == null || file.length == 0) {
            throw new ApiError(-1, "没有上传文件");
        }
        Map<String, Object> to = group ? null : receiver(c, c.param("touid", ""));
        long groupId = group ? member(c, me, c.param("group_id", "")) : 0;
        Map<String, Object> saved = c.records().insert("chat_files", Records.row("uid", me.get("uid"),
                "bytes", file, "type", msgtype));
        String url = "http://" + c.server.address() + "/chat/file/" + saved.get("id");
        Map<String, Object> ext = Records.row("love", number(c.param("love", "0")));
        String content;
        if (msgtype == 3) {
            ext.put("pic0", url);
            ext.put("pic200", url);
            ext.put("pid", String.valueOf(saved.get("id")));
            content = "[图片]";
        } else {
            ext.put("dur", number(c.param("dur", "0")));
            ext.put("voice", url);
            content = "[语音]";
        }
        Map<String, Object> row = store(c, me, group ? 0 : to.get("uid"), groupId, msgtype, content, ext, 0);
        if (group) {
            pushGroup(c, me, row);
        } else {
            push(c, me, row, number(c.param("mode", "0")));
        }
        Map<String, Object> reply = Records.row("lcMsgId", c.param("lcMsgId", ""), "iid", row.get("iid"));
        ext.remove("love");
        reply.putAll(ext);
        return reply;
    }

    /**
     * 269: touid, sword_id, time, mode, love. 270: touid, iid (the question), ans_description,
     * oid (the answer), time, mode, love. 271 / 272: the same with group_id. Reply {time, iid}.
     */
    static Object sendSincere(Call c, int msgtype, boolean group) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> to = group ? null : receiver(c, c.param("touid", ""));
        long groupId = group ? member(c, me, c.param("group_id", "")) : 0;
        Map<String, Object> ext;
        String content;
        if (msgtype == 8) {
            Map<String, Object> question = c.records().find("sincere_words", "id", c.param("sword_id", ""));
            if (question == null) {
                throw new ApiError(-1, "问题不存在");
            }
            ext = new LinkedHashMap<String, Object>(question);
            content = String.valueOf(question.get("description"));
        } else {
            content = c.param("ans_description", "");
            if (content.length() == 0) {
                throw new ApiError(-1, "请选择答案");
            }
            ext = Records.row("iid", number(c.param("iid", "0")), "oid", number(c.param("oid", "0")),
                    "uid", me.get("uid"), "ans_description", content);
        }
        ext.put("love", number(c.param("love", "0")));
        Map<String, Object> row = store(c, me, group ? 0 : to.get("uid"), groupId, msgtype, content, ext,
                c.longParam("time"));
        if (group) {
            pushGroup(c, me, row);
        } else {
            push(c, me, row, number(c.param("mode", "0")));
        }
        return Records.row("time", c.longParam("time"), "iid", row.get("iid"));
    }

    /** 139: uid (the other user), type, time (before, in s; 0 the newest), num. */
    static Object history(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        String other = c.param("uid", "");
        String mine = String.valueOf(me.get("uid"));
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : c.records().all("messages")) {
            String from = String.valueOf(row.get("from"));
            String to = String.valueOf(row.get("to"));
            if (from.equals(mine) && to.equals(other) || from.equals(other) && to.equals(mine)) {
                found.add(row);
            }
        }
        return page(c, found);
    }

    /** 196: group_id, time, num. */
    static Object groupHistory(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        long groupId = member(c, me, c.param("group_id", ""));
        return page(c, c.records().findAll("messages", "group_id", groupId));
    }

    /** 197: uid (the sender), type: that sender's messages to me are read. */
    static Object markRead(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        String from = c.param("uid", "");
        int count = 0;
        for (Map<String, Object> row : c.records().findAll("messages", "to", me.get("uid"))) {
            if (String.valueOf(row.get("from")).equals(from) && number(row.get("read")) == 0) {
                row.put("read", 1);
                count++;
            }
        }
        return Records.row("count", count);
    }

    /** 223: {mode} (0 speaker, 1 earpiece). */
    static Object voiceMode(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> row = c.records().find("voice_modes", "uid", me.get("uid"));
        return Records.row("mode", row == null ? 0 : row.get("mode"));
    }

    /** 224: flag, the new mode. */
    static Object setVoiceMode(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        int mode = number(c.param("flag", "0")) == 1 ? 1 : 0;
        Map<String, Object> row = c.records().find("voice_modes", "uid", me.get("uid"));
        if (row == null) {
            c.records().insert("voice_modes", Records.row("uid", me.get("uid"), "mode", mode));
        } else {
            row.put("mode", mode);
        }
        return Records.row("mode", mode);
    }

    /** 266: page (from 0), ten a page. Reply {total, sword}. */
    static Object sincereWords(Call c) throws ApiError {
        c.requireUser();
        List<Map<String, Object>> all = c.records().all("sincere_words");
        int from = Math.max(0, number(c.param("page", "0"))) * 10;
        List<Map<String, Object>> page = new ArrayList<Map<String, Object>>();
        for (int i = from; i < all.size() && i < from + 10; i++) {
            page.add(all.get(i));
        }
        return Records.row("total", all.size(), "sword", page);
    }

    // ---------------- helpers ----------------

    private static Map<String, Object> receiver(Call c, String uid) throws ApiError {
        Map<String, Object> to = c.records().find("users", "uid", uid);
        if (to == null) {
            throw new ApiError(-1, "用户不存在");
        }
        return to;
    }

    /** The group's id; the user must be one of its members. */
    private static long member(Call c, Map<String, Object> me, String groupId) throws ApiError {
        for (Map<String, Object> row : c.records().findAll("group_members", "group_id", groupId)) {
            if (String.valueOf(row.get("uid")).equals(String.valueOf(me.get("uid")))) {
                return Long.parseLong(groupId.trim());
            }
        }
        throw new ApiError(-1, "你不在这个群组中");
    }

    private static Map<String, Object> store(Call c, Map<String, Object> me, Object to, long groupId, int msgtype,
                                             String content, Map<String, Object> ext, long localTime) {
        long iid = c.records().nextId();
        return c.records().insert("messages", Records.row("iid", iid, "from", me.get("uid"), "to", to,
                "group_id", groupId, "msgtype", msgtype, "content", content, "ext", ext,
                "sendtime", System.currentTimeMillis() / 1000, "lctime", localTime, "read", 0));
    }

    /** One page of messages before "time", newest "num", oldest first. */
    private static Object page(Call c, List<Map<String, Object>> rows) {
        long before = c.longParam("time");
        int num = number(c.param("num", "20"));
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : rows) {
            if (before <= 0 || ((Number) row.get("sendtime")).longValue() < before) {
                found.add(row);
            }
        }
        Collections.sort(found, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Long.compare(((Number) a.get("iid")).longValue(), ((Number) b.get("iid")).longValue());
            }
        });
        List<Map<String, Object>> page = found.subList(Math.max(0, found.size() - num), found.size());
        List<Map<String, Object>> reply = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : page) {
            Map<String, Object> sender = c.records().find("users", "uid", row.get("from"));
            Map<String, Object> item = new LinkedHashMap<String, Object>(row);
            item.put("nick", sender == null ? "" : sender.get("nick"));
            item.put("avatar", sender == null ? "" : c.server.avatar(sender));
            item.put("sex", sender == null ? 0 : sender.get("sex"));
            reply.add(item);
        }
        return reply;
    }

    /** The chat frame to the receiver: 128 {data}, or 332 (love mode) with from / sex / timer on top. */
    private static void push(Call c, Map<String, Object> me, Map<String, Object> row, int mode) {
        Map<String, Object> msg = Records.row("to", row.get("to"), "from", me.get("uid"), "sex", me.get("sex"),
                "time", row.get("sendtime"), "pushtype", "chat", "chatmsg", row.get("content"),
                "avatar", c.server.avatar(me), "fromnick", me.get("nick"), "iid", row.get("iid"),
                "msgtype", row.get("msgtype"), "ext", row.get("ext"));
        Map<String, Object> frame;
        if (mode == 1) {
            frame = Records.row("cmd", 332, "from", me.get("uid"), "sex", me.get("sex"), "timer", row.get("sendtime"),
                    "pushtype", "chat", "msg", msg);
        } else {
            frame = Records.row("cmd", 128, "data", msg);
        }
        c.server.push(((Number) row.get("to")).longValue(), frame);
    }

    /** Notice 302 to the group's other members. */
    private static void pushGroup(Call c, Map<String, Object> me, Map<String, Object> row) {
        Object groupId = row.get("group_id");
        Map<String, Object> group = c.records().find("groups", "group_id", groupId);
        String title = group == null || group.get("title") == null ? "群聊" : String.valueOf(group.get("title"));
        for (Map<String, Object> member : c.records().findAll("group_members", "group_id", groupId)) {
            if (String.valueOf(member.get("uid")).equals(String.valueOf(me.get("uid")))) {
                continue;
            }
            c.server.push(Long.parseLong(String.valueOf(member.get("uid"))), Records.row("cmd", 302,
                    "from", me.get("uid"), "fromnick", title, "group_id", groupId,
                    "avatar", group == null ? "" : group.get("logo"),
                    "content", me.get("nick") + "：" + row.get("content"), "timer", row.get("sendtime")));
        }
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }

    private static int number(Object value) {
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
