package com.alnolor.stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server (see StubServer): the profile center's influence page (240) and
 * the same-friends page's filtered lists (176).
 *
 * Reads "users" and FindEndpoints' "friends". A user's optional fields read here: influence,
 * remove_lonely, introduce_love, help_lonely_confirm, sex (0 female, 1 male), marriage (1 single).
 */
final class ProfileExtraEndpoints {

    private ProfileExtraEndpoints() {
    }

    static void register(StubServer s) {
        s.route("/user/influence", ProfileExtraEndpoints::influence);
        s.route("/friend/same/search", ProfileExtraEndpoints::search);
    }

    /**
     * 240: uid. Reply {own_rank (1 = highest among him and his friends), own_score, remove_lonely,
     * introduce_love, help_lonely_confirm, friend_rank: his friends by score, highest first,
     * [{uid, avatar, nick, score, mfriend_num (friends he and the caller both have), sex}]}.
     */
    static Object influence(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> user = user(c, c.param("uid", ""));
        int score = GroupEndpoints.number(user.get("influence"));
        List<String> mine = FindEndpoints.friendUids(c, me.get("uid"));
        List<Map<String, Object>> ranks = new ArrayList<Map<String, Object>>();
        int rank = 1;
        for (String uid : FindEndpoints.friendUids(c, user.get("uid"))) {
            Map<String, Object> friend = c.records().find("users", "uid", uid);
            if (friend == null) {
                continue;
            }
            int friendScore = GroupEndpoints.number(friend.get("influence"));
            if (friendScore > score) {
                rank++;
            }
            List<String> common = FindEndpoints.friendUids(c, uid);
            common.retainAll(mine);
            ranks.add(Records.row("uid", friend.get("uid"), "avatar", c.server.avatar(friend),
                    "nick", GroupEndpoints.text(friend.get("nick")), "score", friendScore,
                    "mfriend_num", common.size(), "sex", GroupEndpoints.number(friend.get("sex"))));
        }
        Collections.sort(ranks, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return (Integer) b.get("score") - (Integer) a.get("score");
            }
        });
        return Records.row("own_rank", rank, "own_score", score,
                "remove_lonely", GroupEndpoints.number(user.get("remove_lonely")),
                "introduce_love", GroupEndpoints.number(user.get("introduce_love")),
                "help_lonely_confirm", GroupEndpoints.number(user.get("help_lonely_confirm")),
                "friend_rank", ranks);
    }

    /**
     * 176: uid, list (0: the friends he and the caller both have; 1: his friends of the other sex
     * than the caller, the caller left out), sex (2 any), marriage (0 any, 1 single), type, num
     * (at most this many). Reply [{uid, nick, avatar, sex, marriage, mfriend_num}].
     */
    static Object search(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> user = user(c, c.param("uid", ""));
        List<String> mine = FindEndpoints.friendUids(c, me.get("uid"));
        boolean same = GroupEndpoints.number(c.param("list")) == 0;
        int sex = GroupEndpoints.number(c.param("sex", "2"));
        int marriage = GroupEndpoints.number(c.param("marriage", "0"));
        int num = GroupEndpoints.number(c.param("num", "300"));
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (String uid : FindEndpoints.friendUids(c, user.get("uid"))) {
            Map<String, Object> friend = c.records().find("users", "uid", uid);
            if (friend == null || list.size() >= num || GroupEndpoints.same(uid, me.get("uid"))) {
                continue;
            }
            int friendSex = GroupEndpoints.number(friend.get("sex"));
            int friendMarriage = GroupEndpoints.number(friend.get("marriage"));
            if ((same ? !mine.contains(uid) : friendSex == GroupEndpoints.number(me.get("sex")))
                    || (sex != 2 && friendSex != sex) || (marriage != 0 && friendMarriage != marriage)) {
                continue;
            }
            List<String> common = FindEndpoints.friendUids(c, uid);
            common.retainAll(mine);
            list.add(Records.row("uid", friend.get("uid"), "nick", GroupEndpoints.text(friend.get("nick")),
                    "avatar", c.server.avatar(friend), "sex", friendSex,
                    "marriage", friendMarriage, "mfriend_num", common.size()));
        }
        return list;
    }

    private static Map<String, Object> user(Call c, String uid) throws ApiError {
        Map<String, Object> user = c.records().find("users", "uid", uid.trim());
        if (user == null) {
            throw new ApiError(-1, "用户不存在");
        }
        return user;
    }
}
