package com.alnolor.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server (see StubServer): the settings pages' requests, feedback (340)
 * and the open-platform bindings (341 list, 342 bind, 343 unbind). A binding is a row of
 * open_ids (openid, type 1 WeChat / 2 Sina / 3 QQ, uid), the same rows third-party log in (119)
 * reads, so a bound account logs in as its user. Privacy: my settings (131) and setting one (309);
 * a switch turned off or on is a row of "privacy" (uid, setting, status). The black list (132,
 * type 1) reads CenterEndpoints' "blacks".
 */
final class SettingEndpoints {
    /** the add-friend setting: the user's allow_add_with_chat, which profiles (125) read as friendStatus */
    private static final String FRIEND = "allow_add_with_chat";
    /** the privacy switches (id, name), each on until its user turns it off */
    private static final String[][] SWITCHES = {{"find_by_mobile", "允许通过手机号找到我"},
            {"recommend_contacts", "向通讯录好友推荐我"}, {"stranger_news", "允许陌生人查看我的动态"}};

    private SettingEndpoints() {
    }

    static void register(StubServer s) {
        s.route("/user/feedback", SettingEndpoints::feedback);
        s.route("/user/open_platforms", SettingEndpoints::openPlatforms);
        s.route("/user/open_platform/bind", SettingEndpoints::bind);
        s.route("/user/open_platform/unbind", SettingEndpoints::unbind);
        s.route("/user/settings", SettingEndpoints::settings);
        s.route("/user/toggle", SettingEndpoints::toggle);
        s.route("/user/by_type", SettingEndpoints::byType);
    }

    /** 340: content. Stored with the sender and the time. */
    static Object feedback(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        String content = c.param("content", "").trim();
        if (content.length() == 0) {
            throw new ApiError(-1, "反馈内容不能为空");
        }
        c.records().insert("feedback", Records.row("uid", me.get("uid"), "content", content,
                "time", System.currentTimeMillis() / 1000));
        return null;
    }

    /** 341: the three platforms in order (WeChat, Sina, QQ): openType, status (1 bound), userNick. */
    static Object openPlatforms(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (int type = 1; type <= 3; type++) {
            Map<String, Object> bound = binding(c, me, String.valueOf(type));
            list.add(Records.row("openType", type, "status", bound == null ? 0 : 1,
                    "userNick", bound == null || bound.get("nick") == null ? "" : bound.get("nick")));
        }
        return list;
    }

    /** 342: openid, type, nick. An account bound to another user is refused. */
    static Object bind(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        String openId = c.param("openid", "");
        String type = c.param("type", "");
        if (openId.length() == 0 || !type.matches("[123]")) {
            throw new ApiError(-1, "授权信息错误");
        }
        for (Map<String, Object> row : c.records().findAll("open_ids", "openid", openId)) {
            if (type.equals(row.get("type")) && !String.valueOf(row.get("uid")).equals(String.valueOf(me.get("uid")))) {
                throw new ApiError(-1, "该账号已绑定其他用户");
            }
        }
        Map<String, Object> old = binding(c, me, type);
        if (old != null) {
            c.records().remove("open_ids", old);
        }
        c.records().insert("open_ids", Records.row("openid", openId, "type", type, "uid", me.get("uid"),
                "nick", c.param("nick", "")));
        return null;
    }

    /** 343: type. */
    static Object unbind(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        Map<String, Object> old = binding(c, me, c.param("type", ""));
        if (old == null) {
            throw new ApiError(-1, "尚未绑定");
        }
        c.records().remove("open_ids", old);
        return null;
    }

    /**
     * 131: uid (the caller's). Reply [{id, name, status}]: the add-friend setting (status 0 anyone,
     * 1 friends of friends, 2 nobody), then the switches (status 0 off / 1 on).
     */
    static Object settings(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        if (!Records.same(c.param("uid", ""), me.get("uid"))) {
            throw new ApiError(-1, "只能查看自己的设置");
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        list.add(Records.row("id", FRIEND, "name", "聊天及加好友", "status", Records.number(me.get(FRIEND))));
        for (String[] s : SWITCHES) {
            Map<String, Object> row = privacy(c, me, s[0]);
            list.add(Records.row("id", s[0], "name", s[1], "status", row == null ? 1 : row.get("status")));
        }
        return list;
    }

    /** 309: id, status: the add-friend setting (0, 1, 2) or a switch (0, 1). */
    static Object toggle(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        String id = c.param("id", "");
        String status = c.param("status", "");
        boolean isSwitch = false;
        for (String[] s : SWITCHES) {
            isSwitch |= s[0].equals(id);
        }
        if (id.equals(FRIEND) && status.matches("[012]")) {
            me.put(FRIEND, Integer.parseInt(status));
        } else if (isSwitch && status.matches("[01]")) {
            Map<String, Object> row = privacy(c, me, id);
            if (row == null) {
                row = c.records().insert("privacy", Records.row("uid", me.get("uid"), "setting", id));
            }
            row.put("status", Integer.parseInt(status));
        } else {
            throw new ApiError(-1, "设置项错误");
        }
        return Records.row("id", id, "status", Integer.parseInt(status));
    }

    /** 132: type 1, the users the caller blocked: [{uid, nick, avatarUrl, sex}]. */
    static Object byType(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        if (!"1".equals(c.param("type", ""))) {
            throw new ApiError(-1, "类型错误");
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> black : c.records().findAll("blacks", "uid", me.get("uid"))) {
            Map<String, Object> user = c.records().find("users", "uid", black.get("black_uid"));
            if (user != null) {
                list.add(Records.row("uid", user.get("uid"), "nick", Records.text(user.get("nick")),
                        "avatarUrl", c.server.avatar(user), "sex", Records.number(user.get("sex"))));
            }
        }
        return list;
    }

    private static Map<String, Object> privacy(Call c, Map<String, Object> me, String setting) {
        for (Map<String, Object> row : c.records().findAll("privacy", "uid", me.get("uid"))) {
            if (setting.equals(row.get("setting"))) {
                return row;
            }
        }
        return null;
    }

    private static Map<String, Object> binding(Call c, Map<String, Object> me, String type) {
        for (Map<String, Object> row : c.records().findAll("open_ids", "uid", me.get("uid"))) {
            if (type.equals(row.get("type"))) {
                return row;
            }
        }
        return null;
    }
}
