package com.alnolor.stubserver;

import static com.alnolor.stubserver.Records.text;
import static com.alnolor.stubserver.Records.number;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server (see StubServer): guess-you-like, secret crush and the app list.
 * Guess: today's cards (258), a like or dislike (257), my one-way likes (259), matches (260),
 * delete a one-way like (264). Crush: candidates (299: friends and uploaded contacts), my crushes
 * (303), who has a crush on me (304), add crushes (302). Apps (310).
 *
 * Records: "guess_choices" (uid, to_uid, choice 1 like / 2 dislike, time in s), "crushes" (uid,
 * to_uid, time), "apps" (id, name, icon, star, skip, download, intro; filled by the operator).
 */
final class GuessEndpoints {
    /** cards a user may judge per day */
    static final int DAILY_QUOTA = 10;
    static final int MAX_CRUSHES = 10;

    private GuessEndpoints() {
    }

    static void register(StubServer s) {
        s.route("/guess/users", GuessEndpoints::users);
        s.route("/guess/choice", GuessEndpoints::choice);
        s.route("/guess/sent", GuessEndpoints::sent);
        s.route("/guess/match", GuessEndpoints::match);
        s.route("/guess/delete", GuessEndpoints::delete);
        s.route("/love/friends", GuessEndpoints::candidates);
        s.route("/love/list", GuessEndpoints::crushes);
        s.route("/love/me", GuessEndpoints::lovers);
        s.route("/love/oids", GuessEndpoints::addCrushes);
        s.route("/app/list", GuessEndpoints::apps);
    }

    // ---------------- guess you like ----------------

    /** 258: {uids:[{uid,nick,avatar,birthday,star,sex,tags}], all, love, left} for today. */
    static Object users(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        int judged = 0, liked = 0;
        long dayStart = dayStart();
        for (Map<String, Object> row : c.records().findAll("guess_choices", "uid", me.get("uid"))) {
            if (number(row.get("time")) >= dayStart) {
                judged++;
                liked += number(row.get("choice")) == 1 ? 1 : 0;
            }
        }
        int left = Math.max(0, DAILY_QUOTA - judged);
        List<Object> cards = new ArrayList<Object>();
        for (Map<String, Object> user : c.records().all("users")) {
            if (cards.size() >= left) {
                break;
            }
            if (user != me && choiceOf(c, me.get("uid"), user.get("uid")) == null) {
                Map<String, Object> card = Records.row("uid", user.get("uid"), "nick", text(user.get("nick")),
                        "avatar", c.server.avatar(user), "birthday", text(user.get("birthday")),
                        "star", number(user.get("star")), "sex", number(user.get("sex")));
                List<Object> tags = new ArrayList<Object>();
                for (Map<String, Object> ut : c.records().findAll("user_tags", "uid", user.get("uid"))) {
                    Map<String, Object> tag = c.records().find("tags", "tid", ut.get("tid"));
                    tags.add(Records.row("tid", ut.get("tid"), "title", tag == null ? "" : text(tag.get("title")),
                            "bind", 0, "oper", 0));
                }
                card.put("tags", tags);
                cards.add(card);
            }
        }
        return Records.row("uids", cards, "all", DAILY_QUOTA, "love", liked, "left", left);
    }

    /** 257: uid, type (1 like, 2 dislike); one choice per user. */
    static Object choice(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        String to = c.param("uid", "");
        int type = number(c.param("type"));
        if (c.records().find("users", "uid", to) == null || (type != 1 && type != 2)) {
            throw new ApiError(-1, "参数错误");
        }
        Map<String, Object> row = choiceOf(c, me.get("uid"), to);
        if (row == null) {
            c.records().insert("guess_choices", Records.row("uid", me.get("uid"), "to_uid", to, "choice", type,
                    "time", System.currentTimeMillis() / 1000));
        } else {
            row.put("choice", type);
        }
        return Records.row("uid", to, "type", type);
    }

    /** 259: my likes not returned: [{uid,nick,avatar,req,birthday,sex,star,love_time}]. */
    static Object sent(Call c) throws ApiError {
        return likes(c, false);
    }

    /** 260: mutual likes, "time" the later like (s). */
    static Object match(Call c) throws ApiError {
        return likes(c, true);
    }

    /** 264: uid; deletes my one-way like. */
    static Object delete(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> row = choiceOf(c, me.get("uid"), c.param("uid", ""));
        if (row == null || number(row.get("choice")) != 1) {
            throw new ApiError(-1, "记录不存在");
        }
        Map<String, Object> back = choiceOf(c, c.param("uid", ""), me.get("uid"));
        if (back != null && number(back.get("choice")) == 1) {
            throw new ApiError(-1, "已互相喜欢，不能删除");
        }
        c.records().remove("guess_choices", row);
        return Records.row("uid", c.param("uid", ""));
    }

    private static List<Object> likes(Call c, boolean mutual) throws ApiError {
        Map<String, Object> me = c.requireUser();
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> row : c.records().findAll("guess_choices", "uid", me.get("uid"))) {
            Map<String, Object> back = choiceOf(c, row.get("to_uid"), me.get("uid"));
            boolean both = back != null && number(back.get("choice")) == 1;
            Map<String, Object> user = c.records().find("users", "uid", row.get("to_uid"));
            if (number(row.get("choice")) != 1 || both != mutual || user == null) {
                continue;
            }
            boolean requested = false;
            for (Map<String, Object> r : c.records().findAll("friend_requests", "uid", me.get("uid"))) {
                requested |= text(r.get("friend_uid")).equals(text(user.get("uid")));
            }
            Map<String, Object> item = Records.row("uid", user.get("uid"), "nick", text(user.get("nick")),
                    "avatar", c.server.avatar(user), "req", requested ? 1 : 0,
                    "birthday", text(user.get("birthday")), "sex", number(user.get("sex")),
                    "star", text(user.get("star")));
            if (mutual) {
                item.put("time", Math.max(number(row.get("time")), number(back.get("time"))));
            } else {
                item.put("love_time", row.get("time"));
            }
            list.add(item);
        }
        return list;
    }

    private static Map<String, Object> choiceOf(Call c, Object from, Object to) {
        for (Map<String, Object> row : c.records().findAll("guess_choices", "uid", from)) {
            if (text(row.get("to_uid")).equals(text(to))) {
                return row;
            }
        }
        return null;
    }

    // ---------------- secret crush ----------------

    /**
     * 299: uid, start, nums, condition {sex, marriage}: friends, then uploaded contacts who are not
     * friends (gid "100" for those who have not joined). Reply {nums, user[]}.
     */
    static Object candidates(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        List<String> friends = FindEndpoints.friendUids(c, me.get("uid"));
        for (String uid : friends) {
            list.add(crushUser(c, me, c.records().find("users", "uid", uid)));
        }
        for (Map<String, Object> contact : c.records().findAll("contacts", "uid", me.get("uid"))) {
            Map<String, Object> user = c.records().find("users", "mobile", contact.get("mobile"));
            if (user == null) {
                Map<String, Object> invitee = c.records().find("invitees", "mobile", contact.get("mobile"));
                if (invitee == null) {
                    invitee = c.records().insert("invitees", Records.row("uid", c.records().nextId(),
                            "mobile", contact.get("mobile")));
                }
                list.add(Records.row("uid", text(invitee.get("uid")), "nick", text(contact.get("name")),
                        "avatar", "", "sex", "-1", "gid", "100", "love", "0", "newcount", 0));
            } else if (user != me && !friends.contains(text(user.get("uid")))) {
                list.add(crushUser(c, me, user));
            }
        }
        String sex = c.json("condition").has("sex") ? c.json("condition").get("sex").getAsString() : null;
        String marriage = c.json("condition").has("marriage") ? c.json("condition").get("marriage").getAsString() : null;
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> u : list) {
            Map<String, Object> user = c.records().find("users", "uid", u.get("uid"));
            if ((sex == null || (user != null && text(user.get("sex")).equals(sex)))
                    && (marriage == null || (user != null && text(user.get("marriage")).equals(marriage)))) {
                found.add(u);
            }
        }
        int start = number(c.param("start", "0"));
        int from = Math.min(start, found.size());
        int to = Math.min(found.size(), from + number(c.param("nums", "30")));
        return Records.row("nums", String.valueOf(found.size()), "user", found.subList(from, to));
    }

    /** 303: my crushes, newest first; love "1" where the crush is mutual. */
    static Object crushes(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> row : c.records().findAll("crushes", "uid", me.get("uid"))) {
            Map<String, Object> user = c.records().find("users", "uid", row.get("to_uid"));
            list.add(0, user != null ? crushUser(c, me, user) : Records.row("uid", text(row.get("to_uid")),
                    "nick", "", "avatar", "", "sex", "-1", "gid", "100", "love", "0", "newcount", 0));
        }
        return list;
    }

    /** 304: page, pageSize: who has a crush on me. Reply {nums, user[{avatar,to_uid,nick,newcount}]}. */
    static Object lovers(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        List<Map<String, Object>> rows = c.records().findAll("crushes", "to_uid", me.get("uid"));
        int size = Math.max(1, number(c.param("pageSize", "10")));
        int from = Math.min(rows.size(), (Math.max(1, number(c.param("page", "1"))) - 1) * size);
        List<Object> users = new ArrayList<Object>();
        for (Map<String, Object> row : rows.subList(from, Math.min(rows.size(), from + size))) {
            Map<String, Object> user = c.records().find("users", "uid", row.get("uid"));
            users.add(Records.row("avatar", c.server.avatar(user), "to_uid", text(user.get("uid")),
                    "nick", text(user.get("nick")), "newcount", unread(c, me, user.get("uid"))));
        }
        return Records.row("nums", String.valueOf(rows.size()), "user", users);
    }

    /** 302: oids "5,8,13"; at most 10 crushes in all. Reply data "true". */
    static Object addCrushes(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        List<String> oids = new ArrayList<String>();
        for (String oid : c.param("oids", "").split(",")) {
            boolean known = false;
            for (Map<String, Object> row : c.records().findAll("crushes", "uid", me.get("uid"))) {
                known |= text(row.get("to_uid")).equals(oid.trim());
            }
            if (oid.trim().length() > 0 && !known && !oids.contains(oid.trim())) {
                oids.add(oid.trim());
            }
        }
        if (oids.isEmpty() || c.records().findAll("crushes", "uid", me.get("uid")).size() + oids.size() > MAX_CRUSHES) {
            throw new ApiError(-1, "最多暗恋" + MAX_CRUSHES + "人");
        }
        for (String oid : oids) {
            c.records().insert("crushes", Records.row("uid", me.get("uid"), "to_uid", oid,
                    "time", System.currentTimeMillis() / 1000));
        }
        return "true";
    }

    private static Map<String, Object> crushUser(Call c, Map<String, Object> me, Map<String, Object> user) {
        boolean mutual = false;
        for (Map<String, Object> row : c.records().findAll("crushes", "uid", user.get("uid"))) {
            mutual |= text(row.get("to_uid")).equals(text(me.get("uid")));
        }
        return Records.row("uid", text(user.get("uid")), "nick", text(user.get("nick")),
                "avatar", c.server.avatar(user), "sex", text(user.get("sex")), "gid", "0",
                "birthday", text(user.get("birthday")), "star", text(user.get("star")),
                "loc", text(user.get("loc")), "subloc", text(user.get("subloc")),
                "love", mutual ? "1" : "0", "newcount", unread(c, me, user.get("uid")));
    }

    /** the sender's unread chat messages to me */
    private static int unread(Call c, Map<String, Object> me, Object from) {
        int count = 0;
        for (Map<String, Object> row : c.records().findAll("messages", "to", me.get("uid"))) {
            count += text(row.get("from")).equals(text(from)) && number(row.get("read")) == 0 ? 1 : 0;
        }
        return count;
    }

    // ---------------- apps ----------------

    /** 310: page, pageSize: [{id,name,icon,star,skip,download,intro}] */
    static Object apps(Call c) throws ApiError {
        c.requireUser();
        List<Map<String, Object>> apps = c.records().all("apps");
        int size = Math.max(1, number(c.param("pageSize", "10")));
        int from = Math.min(apps.size(), (Math.max(1, number(c.param("page", "1"))) - 1) * size);
        return apps.subList(from, Math.min(apps.size(), from + size));
    }

    private static long dayStart() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis() / 1000;
    }
}
