package com.alnolor.stubserver;

import static com.alnolor.stubserver.Records.text;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server (see StubServer): nearby users (request 307) and the friend
 * request (185). A nearby query also records where the caller is (lat, lng, up_time on the user),
 * so the users who have asked are the ones others find.
 */
final class NearbyEndpoints {

    private NearbyEndpoints() {
    }

    static void register(StubServer s) {
        s.route("/user/nearby", NearbyEndpoints::nearby);
        s.route("/friend/add", NearbyEndpoints::addFriend);
    }

    /**
     * 307: sex (1 male, 0 female, 2 all), distance (km, -1 no limit), lat, lng, page (from 1),
     * pageSize. Reply: the other users with a location, nearest first.
     */
    static Object nearby(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(c.param("lat", "").trim());
            lng = Double.parseDouble(c.param("lng", "").trim());
        } catch (NumberFormatException e) {
            throw new ApiError(-1, "未获取到您的位置");
        }
        me.put("lat", lat);
        me.put("lng", lng);
        me.put("up_time", System.currentTimeMillis() / 1000);

        int sex = number(c.param("sex", "2"));
        int distance = number(c.param("distance", "-1"));
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> user : c.records().all("users")) {
            if (user == me || !(user.get("lat") instanceof Double)) {
                continue;
            }
            if (sex != 2 && sex != number(user.get("sex"))) {
                continue;
            }
            double km = km(lat, lng, (Double) user.get("lat"), (Double) user.get("lng"));
            if (distance > 0 && km > distance) {
                continue;
            }
            found.add(nearbyUser(c, user, Math.round(km * 100) / 100.0));
        }
        Collections.sort(found, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Double.compare((Double) a.get("distance"), (Double) b.get("distance"));
            }
        });
        int page = Math.max(1, (int) c.longParam("page"));
        int pageSize = Math.max(1, (int) c.longParam("pageSize"));
        int from = Math.min(found.size(), (page - 1) * pageSize);
        return new ArrayList<Map<String, Object>>(found.subList(from, Math.min(found.size(), from + pageSize)));
    }

    /** 185: uid (the sender), friend_uid. Stores a waiting request in "friend_requests". */
    static Object addFriend(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Object uid = me.get("uid");
        Map<String, Object> friend = c.records().find("users", "uid", c.param("friend_uid", ""));
        if (friend == null) {
            throw new ApiError(-1, "用户不存在");
        }
        Object friendUid = friend.get("uid");
        if (friend == me) {
            throw new ApiError(-1, "不能添加自己为好友");
        }
        if (number(friend.get("allow_add_with_chat")) == 2) {
            throw new ApiError(-1, "对方不允许加好友");
        }
        for (Map<String, Object> row : c.records().findAll("friends", "uid", uid)) {
            if (String.valueOf(friendUid).equals(String.valueOf(row.get("friend_uid")))) {
                throw new ApiError(-1, "你们已经是好友了");
            }
        }
        Map<String, Object> request = null;
        for (Map<String, Object> row : c.records().findAll("friend_requests", "uid", uid)) {
            if (String.valueOf(friendUid).equals(String.valueOf(row.get("friend_uid")))) {
                request = row;
            }
        }
        if (request == null) {
            request = c.records().insert("friend_requests", Records.row("uid", uid, "friend_uid", friendUid,
                    "status", 0));
        }
        request.put("time", System.currentTimeMillis() / 1000);
        return Records.row("id", request.get("id"), "friend_uid", friendUid);
    }

    /** The user as NearbyUserInfoBean reads it. */
    private static Map<String, Object> nearbyUser(Call c, Map<String, Object> user, double km) {
        String avatar = c.server.avatar(user);
        String birthday = text(user.get("birthday"));
        String age = "";
        if (birthday.matches("\\d{4}.*")) {
            age = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4)));
            birthday = birthday.substring(0, 4);
        }
        return Records.row("uid", text(user.get("uid")), "sex", text(user.get("sex")),
                "lng", text(user.get("lng")), "lat", text(user.get("lat")),
                "live_location", text(user.get("live_location")), "live_sublocation", text(user.get("live_sublocation")),
                "up_time", text(user.get("up_time")), "nick", text(user.get("nick")), "intro", text(user.get("intro")),
                "avatar_photo", Records.row("pic50", avatar, "pic100", avatar, "pic150", avatar, "pic200", avatar,
                        "pic600", avatar, "pid", 0),
                "birthday", birthday, "star", text(user.get("star")), "age", age, "distance", km);
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static int number(Object value) {
        try {
            return (int) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
