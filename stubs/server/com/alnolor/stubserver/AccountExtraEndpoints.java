package com.alnolor.stubserver;

import java.util.Map;

/**
 * Stand-in for the app's server (see StubServer): third-party log in (request 119). An open id
 * (with its type: 1 WeChat, 2 Sina, 3 QQ) names one user; the first log in creates that user
 * without a mobile, and the app then supplements it (118 with the token binds the mobile).
 */
final class AccountExtraEndpoints {

    private AccountExtraEndpoints() {
    }

    static void register(StubServer s) {
        s.route("/account/openid/login", AccountExtraEndpoints::openIdLogin);
    }

    /**
     * 119: openid, type. Reply: the session (uid, common_hash, hash, user), token (the session's
     * common hash) and success (1: the user has a mobile and is logged in, 0: a new user to be
     * supplemented). A refusal carries success 0 too: the app reads it on every reply.
     */
    static Object openIdLogin(Call c) throws ApiError {
        String openId = c.param("openid", "");
        String type = c.param("type", "");
        if (openId.length() == 0 || !type.matches("[123]")) {
            throw new ApiError(-1, "授权信息错误", Records.row("success", 0));
        }
        Map<String, Object> user = null;
        for (Map<String, Object> row : c.records().findAll("open_ids", "openid", openId)) {
            if (type.equals(row.get("type"))) {
                user = c.records().find("users", "uid", row.get("uid"));
            }
        }
        if (user == null) {
            long uid = c.records().nextId();
            user = Records.row("uid", uid, "nick", "用户" + uid, "avatarUrl", "");
            c.records().insert("users", user);
            c.records().insert("open_ids", Records.row("openid", openId, "type", type, "uid", uid));
        }
        Map<String, Object> data = c.server.login(user);
        data.put("token", data.get("common_hash"));
        Object mobile = user.get("mobile");
        data.put("success", mobile != null && String.valueOf(mobile).length() > 0 ? 1 : 0);
        return data;
    }
}
