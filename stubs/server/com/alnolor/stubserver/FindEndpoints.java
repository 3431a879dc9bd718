package com.alnolor.stubserver;

import static com.alnolor.stubserver.Records.same;
import static com.alnolor.stubserver.Records.text;
import static com.alnolor.stubserver.Records.number;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's server (see StubServer): friends and what the find tab shows. Friend
 * count (166, 217), the friend book (162: friends, then the uploaded contacts who are not friends),
 * all friends (216), those contacts (167), search by mobile or nick (233), delete a friend
 * (234), second-degree friends with filters (201), the friends map (243, 244), friend groups
 * (156 create, 157 list, 158 members, 159 delete, 160 add members, 161 remove a member, 168
 * rename) and tags on users (202 all tags, 138 a user's tags, 135 add, 137 agree, 228 common).
 *
 * Records: "friends" (uid, friend_uid; one row per direction), "friend_requests" (uid,
 * friend_uid, status), "contacts" (uid, mobile, name; the uploaded address book),
 * "invitees" (uid, mobile: the id a contact who has not joined goes by), "friend_groups"
 * (group_id, uid = owner, title), "friend_group_members" (group_id, uid), "tags" (tid, title),
 * "user_tags" (uid, tid, ctime), "tag_votes" (uid, tid, voter). A user's optional profile
 * fields read here: sex, marriage (1 single), avatarUrl, star, height, birthday, lat, lng,
 * live_location, live_sublocation, allow_add_with_chat.
 */
final class FindEndpoints {
    /** a tag containing one of these is refused with -2 */
    private static final String[] SENSITIVE_WORDS = {"傻逼", "操你", "贱人", "婊子", "色情", "赌博", "毒品", "法轮"};
    private static final int MAP_PAGE = 20;

    private FindEndpoints() {
    }

    static void register(StubServer s) {
        s.route("/friend/count", FindEndpoints::count);
        s.route("/friend/total", FindEndpoints::total);
        s.route("/friend/list", FindEndpoints::list);
        s.route("/friend/all", FindEndpoints::all);
        s.route("/friend/contacts", FindEndpoints::contacts);
        s.route("/user/search", FindEndpoints::search);
        s.route("/friend/delete", FindEndpoints::delete);
        s.route("/friend/indirect", FindEndpoints::indirect);
        s.route("/friend/map", FindEndpoints::map);
        s.route("/friend/friends", FindEndpoints::friendsOf);
        s.route("/friend/group/create", FindEndpoints::createGroup);
        s.route("/friend/groups", FindEndpoints::groups);
        s.route("/friend/group/members", FindEndpoints::groupMembers);
        s.route("/friend/group/delete", FindEndpoints::deleteGroup);
        s.route("/friend/group/member/add", FindEndpoints::addMembers);
        s.route("/friend/group/member/remove", FindEndpoints::removeMember);
        s.route("/friend/group/rename", FindEndpoints::renameGroup);
        s.route("/tag/list", FindEndpoints::allTags);
        s.route("/tag/user", FindEndpoints::userTags);
        s.route("/tag/add", FindEndpoints::addTag);
        s.route("/tag/vote", FindEndpoints::vote);
        s.route("/tag/common", FindEndpoints::commonTags);
    }

    // ---------------- friends ----------------

    /**
     * 166: uid, type (1 friends, 2 second-degree), flag (type 1: 1 friends only, 0 also the
     * uploaded contacts who are not friends). Reply: the count.
     */
    static Object count(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        if ("2".equals(c.param("type", "1"))) {
            return secondDegree(c, me).size();
        }
        int count = friendUids(c, me.get("uid")).size();
        if ("0".equals(c.param("flag", "1"))) {
            count += contactsNotFriends(c, me).size();
        }
        return count;
    }

    /** 217: uid, status. Reply: the number of friends. */
    static Object total(Call c) throws ApiError {
        return friendUids(c, c.requireUser().get("uid")).size();
    }

    /**
     * 162: uid, start, group_id, sort, num, all. With all "true" every friend; otherwise the friend
     * book from start, num entries: the friends (or the members of friend group group_id) then the
     * uploaded contacts who are not friends (registered 0 for those who have not joined).
     */
    static Object list(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        List<Map<String, Object>> book = new ArrayList<Map<String, Object>>();
        long groupId = c.longParam("group_id");
        boolean all = "true".equals(c.param("all"));
        if (!all && groupId > 0) {
            for (String uid : groupMemberUids(c, ownGroup(c, me, groupId))) {
                book.add(entry(c, me, user(c, uid)));
            }
        } else {
            for (String uid : friendUids(c, me.get("uid"))) {
                book.add(entry(c, me, user(c, uid)));
            }
            if (!all) {
                book.addAll(contactsNotFriends(c, me));
            }
        }
        return all ? book : page(book, (int) c.longParam("start"), (int) c.longParam("num"));
    }

    /** 216: uid, start, num. Reply: the friends, as 162 lists them. */
    static Object all(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        List<Map<String, Object>> friends = new ArrayList<Map<String, Object>>();
        for (String uid : friendUids(c, me.get("uid"))) {
            friends.add(entry(c, me, user(c, uid)));
        }
        return page(friends, (int) c.longParam("start"), (int) c.longParam("num"));
    }

    /**
     * 167: uid, start, type, num (0: all). Reply: the uploaded contacts who are not friends,
     * [{uid, name, mobile, registered}]; a contact who has joined carries the user's uid.
     */
    static Object contacts(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> entry : contactsNotFriends(c, me)) {
            list.add(Records.row("uid", entry.get("uid"), "name", entry.get("nick"), "mobile", entry.get("mobile"),
                    "registered", entry.get("registered")));
        }
        return page(list, (int) c.longParam("start"), (int) c.longParam("num"));
    }

    /**
     * 233: keyword, is_myfriends. A keyword equal to a user's mobile gives that user (an object);
     * otherwise the users whose nick contains it (an array, maybe empty).
     */
    static Object search(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        String keyword = c.param("keyword", "").trim();
        if (keyword.length() == 0) {
            throw new ApiError(-1, "请输入手机号或者昵称");
        }
        Map<String, Object> byMobile = c.records().find("users", "mobile", keyword);
        if (byMobile != null && byMobile != me) {
            return searchUser(c, me, byMobile);
        }
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> user : c.records().all("users")) {
            if (user != me && text(user.get("nick")).contains(keyword)) {
                found.add(searchUser(c, me, user));
            }
        }
        return found;
    }

    /** 234: uid, friend_uid. Both directions go, and the friend leaves the caller's groups. */
    static Object delete(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        String friendUid = c.param("friend_uid", "");
        if (!friendUids(c, me.get("uid")).contains(friendUid)) {
            throw new ApiError(-1, "对方不是你的好友");
        }
        for (Map<String, Object> row : c.records().all("friends")) {
            if ((same(row.get("uid"), me.get("uid")) && same(row.get("friend_uid"), friendUid))
                    || (same(row.get("uid"), friendUid) && same(row.get("friend_uid"), me.get("uid")))) {
                c.records().remove("friends", row);
            }
        }
        for (Map<String, Object> group : c.records().findAll("friend_groups", "uid", me.get("uid"))) {
            for (Map<String, Object> member : c.records().findAll("friend_group_members", "group_id", group.get("group_id"))) {
                if (same(member.get("uid"), friendUid)) {
                    c.records().remove("friend_group_members", member);
                }
            }
        }
        return Records.row("friend_uid", friendUid, "count", friendUids(c, me.get("uid")).size());
    }

    /**
     * 201: start, num, uid, condition {sex (-1 any), marriage (1 single), stars "1,3", lat, lng,
     * distance (km), height "min-max", age "min-max"}, tags (tids; any of them). Reply: the
     * friends of friends who pass, [{uid, nick, sex, marriage, avatar, mutualnums, added}].
     */
    static Object indirect(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        JsonObject condition = c.json("condition");
        List<String> tags = csv(c.param("tags", ""));
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (String uid : secondDegree(c, me)) {
            Map<String, Object> user = user(c, uid);
            if (user == null || !matches(user, condition) || !hasAnyTag(c, uid, tags)) {
                continue;
            }
            Map<String, Object> entry = entry(c, me, user);
            entry.put("added", requested(c, me.get("uid"), uid) ? 1 : 0);
            found.add(entry);
        }
        return page(found, (int) c.longParam("start"), (int) c.longParam("num"));
    }

    /** 243: start. Reply: the caller's friends from start, 20 a page, as NewsMainFriendsBean. */
    static Object map(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        List<Map<String, Object>> friends = new ArrayList<Map<String, Object>>();
        for (String uid : friendUids(c, me.get("uid"))) {
            friends.add(mapUser(c, me, user(c, uid), "live_loc", "live_subloc"));
        }
        return page(friends, (int) c.longParam("start"), MAP_PAGE);
    }

    /** 244: uid, page. Reply: that user's friends other than the caller, 20 a page. */
    static Object friendsOf(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        List<Map<String, Object>> friends = new ArrayList<Map<String, Object>>();
        for (String uid : friendUids(c, c.param("uid", ""))) {
            if (!same(uid, me.get("uid"))) {
                friends.add(mapUser(c, me, user(c, uid), "live_location", "live_sublocation"));
            }
        }
        return page(friends, (int) c.longParam("page") * MAP_PAGE, MAP_PAGE);
    }

    // ---------------- friend groups ----------------

    /** 156: uid, title. Reply: the new group's id. */
    static Object createGroup(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        String title = c.param("title", "").trim();
        if (title.length() == 0) {
            throw new ApiError(-1, "分组名不可为空");
        }
        long groupId = c.records().nextId();
        c.records().insert("friend_groups", Records.row("group_id", groupId, "uid", me.get("uid"), "title", title));
        return groupId;
    }

    /** 157: uid. Reply: the caller's groups as [[group_id, title, member count], ...]. */
    static Object groups(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> group : c.records().findAll("friend_groups", "uid", me.get("uid"))) {
            List<Object> row = new ArrayList<Object>();
            row.add(text(group.get("group_id")));
            row.add(text(group.get("title")));
            row.add(groupMemberUids(c, group).size());
            list.add(row);
        }
        return list;
    }

    /**
     * 158: uid, group_id, start, num. Reply: the members as an object keyed by uid, each {uid,
     * sex, nick, marriage, avatars {"200"}, mutualnums}.
     */
    static Object groupMembers(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> group = ownGroup(c, me, c.longParam("group_id"));
        List<String> uids = page(groupMemberUids(c, group), (int) c.longParam("start"), (int) c.longParam("num"));
        Map<String, Object> members = new LinkedHashMap<String, Object>();
        for (String uid : uids) {
            Map<String, Object> user = user(c, uid);
            members.put(uid, Records.row("uid", uid, "sex", number(user.get("sex")), "nick", text(user.get("nick")),
                    "marriage", number(user.get("marriage")), "avatars", Records.row("200", c.server.avatar(user)),
                    "mutualnums", mutualCount(c, me.get("uid"), uid)));
        }
        return members;
    }

    /** 159: uid, group_id, auto. The group and its members go. */
    static Object deleteGroup(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> group = ownGroup(c, me, c.longParam("group_id"));
        for (Map<String, Object> member : c.records().findAll("friend_group_members", "group_id", group.get("group_id"))) {
            c.records().remove("friend_group_members", member);
        }
        c.records().remove("friend_groups", group);
        return Records.row("group_id", group.get("group_id"));
    }

    /** 160: uid, group_id, uids "a,b". Only the caller's friends join. Reply: the member count. */
    static Object addMembers(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> group = ownGroup(c, me, c.longParam("group_id"));
        List<String> friends = friendUids(c, me.get("uid"));
        List<String> members = groupMemberUids(c, group);
        for (String uid : csv(c.param("uids", ""))) {
            if (friends.contains(uid) && !members.contains(uid)) {
                c.records().insert("friend_group_members", Records.row("group_id", group.get("group_id"), "uid", uid));
                members.add(uid);
            }
        }
        return Records.row("count", members.size());
    }

    /** 161: uid, friend_uid, group_id. Reply: the member count. */
    static Object removeMember(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> group = ownGroup(c, me, c.longParam("group_id"));
        for (Map<String, Object> member : c.records().findAll("friend_group_members", "group_id", group.get("group_id"))) {
            if (same(member.get("uid"), c.param("friend_uid", ""))) {
                c.records().remove("friend_group_members", member);
            }
        }
        return Records.row("count", groupMemberUids(c, group).size());
    }

    /** 168: uid, group_id, title */
    static Object renameGroup(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> group = ownGroup(c, me, c.longParam("group_id"));
        String title = c.param("title", "").trim();
        if (title.length() == 0) {
            throw new ApiError(-1, "分组名不可为空");
        }
        group.put("title", title);
        return Records.row("group_id", group.get("group_id"), "title", title);
    }

    // ---------------- tags ----------------

    /** 202: every tag in use, [{tid, title}] */
    static Object allTags(Call c) throws ApiError {
        c.requireUser();
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> tag : c.records().all("tags")) {
            list.add(Records.row("tid", tag.get("tid"), "title", tag.get("title")));
        }
        return list;
    }

    /** 138: uid. Reply: that user's tags [{tid, title, bind (agreed), oper (1: by the caller), ctime (s)}]. */
    static Object userTags(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        String uid = c.param("uid", "");
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> userTag : c.records().findAll("user_tags", "uid", uid)) {
            list.add(tagState(c, me, uid, userTag.get("tid")));
        }
        return list;
    }

    /**
     * 135: uid, title. A sensitive word is refused with -2; a tag the user already has gives
     * data "-1"; otherwise the new tag {tid, title, bind, oper}, agreed by the caller.
     */
    static Object addTag(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        String uid = c.param("uid", "");
        String title = c.param("title", "").trim();
        if (title.length() == 0) {
            throw new ApiError(-1, "标签不可为空");
        }
        for (String word : SENSITIVE_WORDS) {
            if (title.contains(word)) {
                throw new ApiError(-2, "包含敏感词");
            }
        }
        Map<String, Object> tag = c.records().find("tags", "title", title);
        if (tag == null) {
            tag = c.records().insert("tags", Records.row("tid", c.records().nextId(), "title", title));
        }
        Object tid = tag.get("tid");
        if (userTag(c, uid, tid) != null) {
            return "-1";
        }
        c.records().insert("user_tags", Records.row("uid", uid, "tid", tid, "ctime", System.currentTimeMillis() / 1000));
        c.records().insert("tag_votes", Records.row("uid", uid, "tid", tid, "voter", me.get("uid")));
        return tagState(c, me, uid, tid);
    }

    /** 137: uid, tid. The caller agrees with the tag, or takes that back. Reply: {tid, bind, oper}. */
    static Object vote(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        String uid = c.param("uid", "");
        String tid = c.param("tid", "");
        if (userTag(c, uid, tid) == null) {
            throw new ApiError(-1, "标签不存在");
        }
        Map<String, Object> vote = voteOf(c, uid, tid, me.get("uid"));
        if (vote == null) {
            c.records().insert("tag_votes", Records.row("uid", uid, "tid", tid, "voter", me.get("uid")));
        } else {
            c.records().remove("tag_votes", vote);
        }
        Map<String, Object> state = tagState(c, me, uid, tid);
        return Records.row("tid", state.get("tid"), "bind", state.get("bind"), "oper", state.get("oper"));
    }

    /** 228: type. Reply: the tags most users carry, [{tid, title, bind (users), oper 0}], at most 20. */
    static Object commonTags(Call c) throws ApiError {
        c.requireUser();
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> tag : c.records().all("tags")) {
            int users = c.records().findAll("user_tags", "tid", tag.get("tid")).size();
            if (users > 0) {
                list.add(Records.row("tid", tag.get("tid"), "title", tag.get("title"), "bind", users, "oper", 0));
            }
        }
        Collections.sort(list, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return ((Integer) b.get("bind")).compareTo((Integer) a.get("bind"));
            }
        });
        return page(list, 0, 20);
    }

    // ---------------- helpers ----------------

    static List<String> friendUids(Call c, Object uid) {
        List<String> uids = new ArrayList<String>();
        for (Map<String, Object> row : c.records().findAll("friends", "uid", uid)) {
            if (!uids.contains(text(row.get("friend_uid")))) {
                uids.add(text(row.get("friend_uid")));
            }
        }
        return uids;
    }

    /** Friends of friends who are neither the user nor the user's friends. */
    private static List<String> secondDegree(Call c, Map<String, Object> me) {
        String myUid = text(me.get("uid"));
        List<String> friends = friendUids(c, myUid);
        Set<String> found = new LinkedHashSet<String>();
        for (String friend : friends) {
            for (String uid : friendUids(c, friend)) {
                if (!uid.equals(myUid) && !friends.contains(uid)) {
                    found.add(uid);
                }
            }
        }
        return new ArrayList<String>(found);
    }

    /**
     * The uploaded contacts who are neither the user nor a friend, as friend book entries under
     * the contact's name: a user who has joined as that user (registered 1), others registered 0.
     */
    private static List<Map<String, Object>> contactsNotFriends(Call c, Map<String, Object> me) {
        List<String> friends = friendUids(c, me.get("uid"));
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> contact : c.records().findAll("contacts", "uid", me.get("uid"))) {
            String mobile = text(contact.get("mobile"));
            Map<String, Object> user = c.records().find("users", "mobile", mobile);
            if (user == null) {
                list.add(Records.row("uid", inviteeUid(c, mobile), "nick", text(contact.get("name")), "sex", -1,
                        "marriage", 0, "avatar", "", "mobile", mobile, "registered", 0, "mutualnums", 0));
            } else if (user != me && !friends.contains(text(user.get("uid")))) {
                Map<String, Object> entry = entry(c, me, user);
                entry.put("nick", text(contact.get("name")));
                list.add(entry);
            }
        }
        return list;
    }

    /** The id a mobile that has not joined goes by (its tags hang on it). */
    private static Object inviteeUid(Call c, String mobile) {
        Map<String, Object> invitee = c.records().find("invitees", "mobile", mobile);
        if (invitee == null) {
            invitee = c.records().insert("invitees", Records.row("uid", c.records().nextId(), "mobile", mobile));
        }
        return invitee.get("uid");
    }

    /** A friend book entry: {uid, nick, sex, marriage, avatar, mobile, registered 1, mutualnums}. */
    private static Map<String, Object> entry(Call c, Map<String, Object> me, Map<String, Object> user) {
        return Records.row("uid", user.get("uid"), "nick", text(user.get("nick")), "sex", number(user.get("sex")),
                "marriage", number(user.get("marriage")), "avatar", c.server.avatar(user),
                "mobile", text(user.get("mobile")), "registered", 1,
                "mutualnums", mutualCount(c, me.get("uid"), user.get("uid")));
    }

    /** The user as NewsMainFriendsBean / NewsMainFFriendsBean read it, his location under the names each reads. */
    private static Map<String, Object> mapUser(Call c, Map<String, Object> me, Map<String, Object> user,
                                               String loc, String subloc) {
        return Records.row("uid", user.get("uid"), "nick", text(user.get("nick")), "sex", number(user.get("sex")),
                loc, text(user.get("live_location")), subloc, text(user.get("live_sublocation")),
                "avatars", c.server.avatar(user), "marriage", number(user.get("marriage")),
                "birthday", text(user.get("birthday")), "f_nums", friendUids(c, user.get("uid")).size(),
                "mutualnums", mutualCount(c, me.get("uid"), user.get("uid")),
                "allow_add_with_chat", number(user.get("allow_add_with_chat")));
    }

    /** The user as GetUserByMobileUserBean reads it; f_dimension 1 for a friend or friend of a friend. */
    private static Map<String, Object> searchUser(Call c, Map<String, Object> me, Map<String, Object> user) {
        String avatar = c.server.avatar(user);
        String uid = text(user.get("uid"));
        boolean near = friendUids(c, me.get("uid")).contains(uid) || secondDegree(c, me).contains(uid);
        return Records.row("uid", user.get("uid"), "nick", text(user.get("nick")), "sex", number(user.get("sex")),
                "birthday", text(user.get("birthday")), "star", number(user.get("star")),
                "height", number(user.get("height")), "marriage", number(user.get("marriage")),
                "allow_add_with_chat", number(user.get("allow_add_with_chat")), "f_dimension", near ? 1 : 0,
                "mutualnums", mutualCount(c, me.get("uid"), uid), "mobile", text(user.get("mobile")),
                "avatars", Records.row("avatar50", avatar, "avatar100", avatar, "avatar150", avatar,
                        "avatar200", avatar, "avatar600", avatar));
    }

    private static int mutualCount(Call c, Object a, Object b) {
        List<String> mine = friendUids(c, a);
        int count = 0;
        for (String uid : friendUids(c, b)) {
            if (mine.contains(uid)) {
                count++;
            }
        }
        return count;
    }

    private static boolean requested(Call c, Object from, String to) {
        for (Map<String, Object> row : c.records().findAll("friend_requests", "uid", from)) {
            if (same(row.get("friend_uid"), to)) {
                return true;
            }
        }
        return false;
    }

    /** The indirect friends' filters; a filter on a field the user has not filled in excludes the user. */
    private static boolean matches(Map<String, Object> user, JsonObject condition) {
        int sex = condition.has("sex") ? condition.get("sex").getAsInt() : -1;
        if (sex >= 0 && number(user.get("sex")) != sex) {
            return false;
        }
        if (condition.has("marriage") && condition.get("marriage").getAsInt() == 1 && number(user.get("marriage")) != 1) {
            return false;
        }
        List<String> stars = csv(condition.has("stars") ? condition.get("stars").getAsString() : "");
        if (!stars.isEmpty() && !stars.contains(String.valueOf(number(user.get("star"))))) {
            return false;
        }
        if (condition.has("distance")) {
            if (!(user.get("lat") instanceof Double) || NearbyEndpoints.km(condition.get("lat").getAsDouble(),
                    condition.get("lng").getAsDouble(), (Double) user.get("lat"), (Double) user.get("lng"))
                    > condition.get("distance").getAsDouble()) {
                return false;
            }
        }
        if (condition.has("height") && !inRange(number(user.get("height")), condition.get("height").getAsString())) {
            return false;
        }
        if (condition.has("age")) {
            String birthday = text(user.get("birthday"));
            if (!birthday.matches("\\d{4}.*") || !inRange(Calendar.getInstance().get(Calendar.YEAR)
                    - Integer.parseInt(birthday.substring(0, 4)), condition.get("age").getAsString())) {
                return false;
            }
        }
        return true;
    }

    /** "min-max", both ends included */
    private static boolean inRange(int value, String range) {
        String[] ends = range.split("-");
        try {
            return value > 0 && value >= Integer.parseInt(ends[0].trim()) && value <= Integer.parseInt(ends[1].trim());
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static boolean hasAnyTag(Call c, String uid, List<String> tids) {
        if (tids.isEmpty()) {
            return true;
        }
        for (String tid : tids) {
            if (userTag(c, uid, tid) != null) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> userTag(Call c, Object uid, Object tid) {
        for (Map<String, Object> row : c.records().findAll("user_tags", "uid", uid)) {
            if (same(row.get("tid"), tid)) {
                return row;
            }
        }
        return null;
    }

    private static Map<String, Object> voteOf(Call c, Object uid, Object tid, Object voter) {
        for (Map<String, Object> row : c.records().findAll("tag_votes", "uid", uid)) {
            if (same(row.get("tid"), tid) && same(row.get("voter"), voter)) {
                return row;
            }
        }
        return null;
    }

    /** {tid, title, bind, oper, ctime} of a user's tag as the caller sees it */
    private static Map<String, Object> tagState(Call c, Map<String, Object> me, Object uid, Object tid) {
        int bind = 0;
        for (Map<String, Object> row : c.records().findAll("tag_votes", "uid", uid)) {
            if (same(row.get("tid"), tid)) {
                bind++;
            }
        }
        Map<String, Object> tag = c.records().find("tags", "tid", tid);
        return Records.row("tid", tag.get("tid"), "title", tag.get("title"), "bind", bind,
                "oper", voteOf(c, uid, tid, me.get("uid")) != null ? 1 : 0, "ctime", userTag(c, uid, tid).get("ctime"));
    }

    private static Map<String, Object> ownGroup(Call c, Map<String, Object> me, long groupId) throws ApiError {
        Map<String, Object> group = c.records().find("friend_groups", "group_id", groupId);
        if (group == null || !same(group.get("uid"), me.get("uid"))) {
            throw new ApiError(-1, "分组不存在");
        }
        return group;
    }

    private static List<String> groupMemberUids(Call c, Map<String, Object> group) {
        List<String> uids = new ArrayList<String>();
        for (Map<String, Object> member : c.records().findAll("friend_group_members", "group_id", group.get("group_id"))) {
            uids.add(text(member.get("uid")));
        }
        return uids;
    }

    private static Map<String, Object> user(Call c, Object uid) {
        return c.records().find("users", "uid", uid);
    }

    /** num 0 or less: everything from start */
    private static <T> List<T> page(List<T> list, int start, int num) {
        int from = Math.min(Math.max(0, start), list.size());
        int to = num > 0 ? Math.min(list.size(), from + num) : list.size();
        return new ArrayList<T>(list.subList(from, to));
    }

    private static List<String> csv(String value) {
        List<String> list = new ArrayList<String>();
        for (String part : value.split(",")) {
            if (part.trim().length() > 0) {
                list.add(part.trim());
            }
        }
        return list;
    }
}
