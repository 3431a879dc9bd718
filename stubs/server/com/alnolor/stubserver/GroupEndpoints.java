package com.alnolor.stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's server (see StubServer): chat groups. Create (180: the cover file,
 * title, oids), the group with its members (179, 174), my or a user's groups (172), recommended
 * groups (188), apply to join (173), remind (181), introduction and privilege (182), rename (212),
 * open status (213, owner), show in profile (219), show nicks (222), add members (184), remove a
 * member (186, owner), exit (183) and the group icon (187).
 *
 * Records: "groups" (group_id, uid = owner, title, intro, logo, privilege 0 anyone / 1 owner
 * approves / 2 nobody, status 1 open, time), "group_members" (group_id, uid, jointime in s,
 * hint 1 remind, show 0 shown in the profile, shownick 0 nicks shown), "group_applications"
 * (group_id, uid, time). Events reach the users concerned as system messages (MessageEndpoints).
 */
final class GroupEndpoints {
    static final int MAX_MEMBERS = 100;
    static final int MAX_TITLE = 14;

    private GroupEndpoints() {
    }

    static void register(StubServer s) {
        s.route("/group/create", GroupEndpoints::create);
        s.route("/group/info", GroupEndpoints::info);
        s.route("/group/mine", GroupEndpoints::mine);
        s.route("/group/recommend", GroupEndpoints::recommend);
        s.route("/group/join", GroupEndpoints::join);
        s.route("/group/remind", c -> setMemberFlag(c, "hint", "hint"));
        s.route("/group/show", GroupEndpoints::show);
        s.route("/group/shownick", c -> setMemberFlag(c, "shownick", "shownick"));
        s.route("/group/update", GroupEndpoints::update);
        s.route("/group/rename", GroupEndpoints::rename);
        s.route("/group/status", GroupEndpoints::status);
        s.route("/group/member/add", GroupEndpoints::addMembers);
        s.route("/group/member/remove", GroupEndpoints::removeMember);
        s.route("/group/exit", GroupEndpoints::exit);
        s.route("/group/icon", GroupEndpoints::icon);
    }

    /** 180: the cover file, title, oids "a,b". Reply {group_id}. */
    static Object create(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        String title = title(c.param("title", ""));
        List<Map<String, Object>> invited = users(c, c.param("oids", ""));
        invited.remove(me);
        if (invited.isEmpty()) {
            throw new ApiError(-1, "请至少选择一位好友");
        }
        if (invited.size() + 1 > MAX_MEMBERS) {
            throw new ApiError(-1, "群成员不能超过" + MAX_MEMBERS + "人");
        }
        long groupId = c.records().nextId();
        byte[] cover = c.file();
        c.records().insert("groups", Records.row("group_id", groupId, "uid", me.get("uid"), "title", title,
                "intro", "", "logo", "", "logo_size", cover == null ? 0 : cover.length, "privilege", 1,
                "status", 1, "time", now()));
        addMember(c, groupId, me.get("uid"));
        for (Map<String, Object> user : invited) {
            addMember(c, groupId, user.get("uid"));
            MessageEndpoints.notify(c, user.get("uid"), MessageEndpoints.TYPE_GROUP_INVITED, me,
                    "邀请你加入了群“" + title + "”", groupId);
        }
        return Records.row("group_id", groupId);
    }

    /**
     * 179 / 174: group_id. The group with the caller's own settings and the members:
     * {group_id, title, intro, privilege, uid (owner), logo, total, status, show, hint, shownick,
     * users [{uid, nick, sex, marriage, avatars {"200"}, mutualnums, jointime}]}.
     */
    static Object info(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> group = group(c);
        Map<String, Object> mine = member(c, group, me.get("uid"));
        List<Map<String, Object>> users = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> member : members(c, group)) {
            Map<String, Object> user = c.records().find("users", "uid", member.get("uid"));
            if (user == null) {
                continue;
            }
            users.add(Records.row("uid", user.get("uid"), "nick", text(user.get("nick")),
                    "sex", number(user.get("sex")), "marriage", number(user.get("marriage")),
                    "avatars", Records.row("200", c.server.avatar(user)),
                    "mutualnums", mutualCount(c, me.get("uid"), user.get("uid")),
                    "jointime", member.get("jointime")));
        }
        Map<String, Object> reply = summary(c, group, me.get("uid"));
        reply.put("privilege", group.get("privilege"));
        reply.put("status", group.get("status"));
        reply.put("show", mine.get("show"));
        reply.put("hint", mine.get("hint"));
        reply.put("shownick", mine.get("shownick"));
        reply.put("users", users);
        return reply;
    }

    /** 172: uid. The caller's own groups; another user's, only those he shows in his profile. */
    static Object mine(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        String uid = c.param("uid", String.valueOf(me.get("uid")));
        boolean own = uid.equals(String.valueOf(me.get("uid")));
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> member : c.records().findAll("group_members", "uid", uid)) {
            Map<String, Object> group = c.records().find("groups", "group_id", member.get("group_id"));
            if (group != null && (own || number(member.get("show")) == 0)) {
                list.add(summary(c, group, me.get("uid")));
            }
        }
        return list;
    }

    /**
     * 188: the open groups the caller is not in, those with more of his friends first:
     * [{uid, group_id, title, intro, total, logo, friend_num, show}].
     */
    static Object recommend(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> group : c.records().all("groups")) {
            if (number(group.get("status")) == 1 && number(group.get("privilege")) != 2
                    && findMember(c, group, me.get("uid")) == null) {
                list.add(summary(c, group, me.get("uid")));
            }
        }
        Collections.sort(list, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return number(b.get("friend_num")) - number(a.get("friend_num"));
            }
        });
        return list.size() > 20 ? new ArrayList<Map<String, Object>>(list.subList(0, 20)) : list;
    }

    /**
     * 173: group_id, uid (the owner). Reply {result}: 1 joined (anyone may join), 2 waiting for
     * the owner, 3 already applied or already in the group.
     */
    static Object join(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> group = group(c);
        if (findMember(c, group, me.get("uid")) != null) {
            return Records.row("result", 3);
        }
        int privilege = number(group.get("privilege"));
        if (privilege == 2) {
            throw new ApiError(-1, "该群不允许加入");
        }
        if (members(c, group).size() >= MAX_MEMBERS) {
            throw new ApiError(-1, "该群人数已满");
        }
        if (privilege == 0) {
            addMember(c, group.get("group_id"), me.get("uid"));
            return Records.row("result", 1);
        }
        for (Map<String, Object> row : c.records().findAll("group_applications", "group_id", group.get("group_id"))) {
            if (same(row.get("uid"), me.get("uid"))) {
                return Records.row("result", 3);
            }
        }
        c.records().insert("group_applications", Records.row("group_id", group.get("group_id"),
                "uid", me.get("uid"), "time", now()));
        MessageEndpoints.notify(c, group.get("uid"), MessageEndpoints.TYPE_GROUP_APPLY, me,
                "申请加入群“" + group.get("title") + "”", group.get("group_id"));
        return Records.row("result", 2);
    }

    /** 181 (uid, group_id, old, hint) and 222 (group_id, shownick): the caller's own setting. */
    static Object setMemberFlag(Call c, String param, String column) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> mine = member(c, group(c), me.get("uid"));
        int value = flag(c, param);
        mine.put(column, value);
        return Records.row(column, value);
    }

    /** 219: group_id, show (0 shown in my profile, 1 hidden); the owner, or anyone in an open group. */
    static Object show(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> group = group(c);
        Map<String, Object> mine = member(c, group, me.get("uid"));
        if (!same(group.get("uid"), me.get("uid")) && number(group.get("status")) != 1) {
            throw new ApiError(-1, "群主没有公开本群");
        }
        int value = flag(c, "show");
        mine.put("show", value);
        return Records.row("show", value);
    }

    /** 182: group_id, intro, privilege (changed by the owner only). */
    static Object update(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> group = group(c);
        member(c, group, me.get("uid"));
        int privilege = number(c.param("privilege", String.valueOf(group.get("privilege"))));
        if (privilege < 0 || privilege > 2) {
            throw new ApiError(-1, "群权限不正确");
        }
        if (privilege != number(group.get("privilege")) && !same(group.get("uid"), me.get("uid"))) {
            throw new ApiError(-1, "只有群主可以设置群权限");
        }
        group.put("intro", c.param("intro", "").trim());
        group.put("privilege", privilege);
        return Records.row("group_id", group.get("group_id"));
    }

    /** 212: group_id, title (at most 14 characters). */
    static Object rename(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> group = group(c);
        member(c, group, me.get("uid"));
        group.put("title", title(c.param("title", "")));
        return Records.row("title", group.get("title"));
    }

    /** 213: group_id, status (1 open); the owner only. */
    static Object status(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> group = group(c);
        owner(group, me);
        int value = flag(c, "status");
        group.put("status", value);
        return Records.row("status", value);
    }

    /** 184: uids "a,b", group_id. Reply {total}. */
    static Object addMembers(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> group = group(c);
        member(c, group, me.get("uid"));
        List<Map<String, Object>> users = users(c, c.param("uids", ""));
        if (users.isEmpty()) {
            throw new ApiError(-1, "请至少选择一位好友");
        }
        int total = members(c, group).size();
        for (Map<String, Object> user : users) {
            if (findMember(c, group, user.get("uid")) != null) {
                continue;
            }
            if (total >= MAX_MEMBERS) {
                throw new ApiError(-1, "群成员不能超过" + MAX_MEMBERS + "人");
            }
            addMember(c, group.get("group_id"), user.get("uid"));
            total++;
            MessageEndpoints.notify(c, user.get("uid"), MessageEndpoints.TYPE_GROUP_INVITED, me,
                    "邀请你加入了群“" + group.get("title") + "”", group.get("group_id"));
        }
        return Records.row("total", total);
    }

    /** 186: uid (the member), group_id; the owner only, not himself. */
    static Object removeMember(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> group = group(c);
        owner(group, me);
        String uid = c.param("uid", "");
        if (same(uid, me.get("uid"))) {
            throw new ApiError(-1, "不能移出自己");
        }
        Map<String, Object> member = member(c, group, uid);
        c.records().remove("group_members", member);
        MessageEndpoints.notify(c, uid, MessageEndpoints.TYPE_GROUP_REMOVED, me,
                "把你移出了群“" + group.get("title") + "”", group.get("group_id"));
        return Records.row("total", members(c, group).size());
    }

    /** 183: group_id. The owner's group passes to the earliest member; the last one out ends it. */
    static Object exit(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> group = group(c);
        c.records().remove("group_members", member(c, group, me.get("uid")));
        List<Map<String, Object>> rest = members(c, group);
        if (rest.isEmpty()) {
            c.records().remove("groups", group);
            return Records.row("total", 0);
        }
        if (same(group.get("uid"), me.get("uid"))) {
            group.put("uid", rest.get(0).get("uid"));
        }
        MessageEndpoints.notify(c, group.get("uid"), MessageEndpoints.TYPE_GROUP_EXIT, me,
                "退出了群“" + group.get("title") + "”", group.get("group_id"));
        return Records.row("total", rest.size());
    }

    /** 187: the icon file, group_id. */
    static Object icon(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> group = group(c);
        member(c, group, me.get("uid"));
        byte[] file = c.file();
        if (file == null || file.length == 0) {
            throw new ApiError(-1, "没有上传文件");
        }
        group.put("logo_size", file.length);
        return Records.row("group_id", group.get("group_id"));
    }

    // ---------------- helpers ----------------

    /** The group as lists show it: {uid, group_id, title, intro, total, logo, friend_num, show}. */
    private static Map<String, Object> summary(Call c, Map<String, Object> group, Object viewer) {
        Set<String> friends = friendUids(c, viewer);
        int friendNum = 0;
        List<Map<String, Object>> members = members(c, group);
        for (Map<String, Object> member : members) {
            if (friends.contains(text(member.get("uid")))) {
                friendNum++;
            }
        }
        return Records.row("uid", group.get("uid"), "group_id", group.get("group_id"), "title", group.get("title"),
                "intro", group.get("intro"), "total", members.size(), "logo", group.get("logo"),
                "friend_num", friendNum, "show", group.get("status"));
    }

    private static Map<String, Object> group(Call c) throws ApiError {
        Map<String, Object> group = c.records().find("groups", "group_id", c.param("group_id", "").trim());
        if (group == null) {
            throw new ApiError(-1, "群组不存在");
        }
        return group;
    }

    static List<Map<String, Object>> members(Call c, Map<String, Object> group) {
        return c.records().findAll("group_members", "group_id", group.get("group_id"));
    }

    private static Map<String, Object> findMember(Call c, Map<String, Object> group, Object uid) {
        for (Map<String, Object> member : members(c, group)) {
            if (same(member.get("uid"), uid)) {
                return member;
            }
        }
        return null;
    }

    private static Map<String, Object> member(Call c, Map<String, Object> group, Object uid) throws ApiError {
        Map<String, Object> member = findMember(c, group, uid);
        if (member == null) {
            throw new ApiError(-1, "你不在这个群组中");
        }
        return member;
    }

    private static void owner(Map<String, Object> group, Map<String, Object> me) throws ApiError {
        if (!same(group.get("uid"), me.get("uid"))) {
            throw new ApiError(-1, "只有群主可以操作");
        }
    }

    private static void addMember(Call c, Object groupId, Object uid) {
        c.records().insert("group_members", Records.row("group_id", groupId, "uid", uid, "jointime", now(),
                "hint", 1, "show", 0, "shownick", 0));
    }

    /** The users named in "a,b"; unknown ids are refused. */
    private static List<Map<String, Object>> users(Call c, String uids) throws ApiError {
        List<Map<String, Object>> users = new ArrayList<Map<String, Object>>();
        for (String uid : uids.split(",")) {
            if (uid.trim().length() == 0) {
                continue;
            }
            Map<String, Object> user = c.records().find("users", "uid", uid.trim());
            if (user == null) {
                throw new ApiError(-1, "用户不存在");
            }
            if (!users.contains(user)) {
                users.add(user);
            }
        }
        return users;
    }

    private static String title(String title) throws ApiError {
        title = title.trim();
        if (title.length() == 0) {
            throw new ApiError(-1, "请输入群名称");
        }
        if (title.length() > MAX_TITLE) {
            throw new ApiError(-1, "群名称不能超过" + MAX_TITLE + "个字");
        }
        return title;
    }

    private static int flag(Call c, String param) throws ApiError {
        String value = c.param(param, "").trim();
        if (!value.equals("0") && !value.equals("1")) {
            throw new ApiError(-1, "参数错误");
        }
        return Integer.parseInt(value);
    }

    static Set<String> friendUids(Call c, Object uid) {
        Set<String> uids = new HashSet<String>();
        for (Map<String, Object> row : c.records().findAll("friends", "uid", uid)) {
            uids.add(text(row.get("friend_uid")));
        }
        return uids;
    }

    private static int mutualCount(Call c, Object a, Object b) {
        Set<String> common = friendUids(c, a);
        common.retainAll(friendUids(c, b));
        return common.size();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static boolean same(Object a, Object b) {
        return text(a).equals(text(b));
    }

    static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    static int number(Object value) {
        try {
            return (int) Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
