package com.alnolor.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;

/**
 * Stand-in for the app's server (see StubServer): accounts. Check code (request 113), form
 * submit (114), register (118), log in (106), load the user (105), user info (101), reset
 * password (116), contacts upload (122), and a new mobile for the logged-in user: check it (129)
 * and change to it (130) with a check code sent to it (113).
 * Check codes are not sent by SMS: the server prints them and keeps them in "check_codes".
 */
final class AccountEndpoints {
    private static final SecureRandom random = new SecureRandom();

    private AccountEndpoints() {
    }

    static void register(StubServer s) {
        s.route("/account/form/query", AccountEndpoints::sendCheckCode);
        s.route("/account/form/submit", AccountEndpoints::submitForm);
        s.route("/account/reset_password", AccountEndpoints::resetPassword);
        s.route("/user/register", AccountEndpoints::register);
        s.route("/user/login", AccountEndpoints::login);
        s.route("/user/load", AccountEndpoints::load);
        s.route("/user/info", AccountEndpoints::info);
        s.route("/user/contacts", AccountEndpoints::uploadContacts);
        s.route("/account/mobile/check", AccountEndpoints::checkMobile);
        s.route("/account/mobile/change", AccountEndpoints::changeMobile);
    }

    /** 113: form {"mobile"} */
    static Object sendCheckCode(Call c) throws ApiError {
        String mobile = mobile(c.json("form"));
        String code = String.format("%06d", random.nextInt(1000000));
        c.records().insert("check_codes", Records.row("mobile", mobile, "code", code));
        System.out.println("stub server: check code for " + mobile + ": " + code);
        return Records.row("mobile", mobile);
    }

    /** 114: form {"mobile","mobile_code"} */
    static Object submitForm(Call c) throws ApiError {
        JsonObject form = c.json("form");
        String mobile = mobile(form);
        checkCode(c, mobile, text(form, "mobile_code"));
        return Records.row("mobile", mobile);
    }

    /** 116: mobile, code, new */
    static Object resetPassword(Call c) throws ApiError {
        String mobile = c.param("mobile", "");
        checkCode(c, mobile, c.param("code", ""));
        Map<String, Object> user = c.records().find("users", "mobile", mobile);
        if (user == null) {
            throw new ApiError(-1, "该手机号未注册");
        }
        String password = c.param("new", "");
        if (password.length() < 6) {
            throw new ApiError(-1, "密码至少6位");
        }
        user.put("password", password);
        return Records.row("uid", user.get("uid"));
    }

    /**
     * 118: form {nick?, mobile, mobile_code, password, sex, marriage}. With a token from a
     * logged-in user (first third-party login) the mobile is bound to that user instead.
     */
    static Object register(Call c) throws ApiError {
        JsonObject form = c.json("form");
        String mobile = mobile(form);
        checkCode(c, mobile, text(form, "mobile_code"));
        Map<String, Object> owner = c.records().find("users", "mobile", mobile);
        Map<String, Object> current = c.param("token") != null ? c.user() : null;
        if (owner != null && owner != current) {
            throw new ApiError(-2, "该手机号已注册");
        }
        Map<String, Object> user = current;
        if (user == null) {
            String password = text(form, "password");
            if (password.length() < 6) {
                throw new ApiError(-1, "密码至少6位");
            }
            long uid = c.records().nextId();
            user = Records.row("uid", uid, "nick", "用户" + uid, "password", password, "avatarUrl", "");
            c.records().insert("users", user);
        }
        user.put("mobile", mobile);
        if (text(form, "nick").length() > 0) {
            user.put("nick", text(form, "nick"));
        }
        user.put("sex", number(form, "sex"));
        user.put("marriage", number(form, "marriage"));
        user.put("marriageStatus", number(form, "marriage"));
        return c.server.login(user);
    }

    /** 106: mobile, password */
    static Object login(Call c) throws ApiError {
        Map<String, Object> user = c.records().find("users", "mobile", c.param("mobile", ""));
        if (user == null || !String.valueOf(user.get("password")).equals(c.param("password", ""))) {
            throw new ApiError(-1, "手机号或密码错误");
        }
        return c.server.login(user);
    }

    /** 105: type_id, token (the uid); the logged-in user loads himself */
    static Object load(Call c) throws ApiError {
        Map<String, Object> user = c.requireUser();
        String token = c.param("token", "");
        if (token.length() > 0 && !token.equals(String.valueOf(user.get("uid")))) {
            throw ApiError.notLogin();
        }
        return c.server.login(user);
    }

    /** 101: name (uid or nick) */
    static Object info(Call c) throws ApiError {
        String name = c.param("name", "");
        Map<String, Object> user = c.records().find("users", "uid", name);
        if (user == null) {
            user = c.records().find("users", "nick", name);
        }
        if (user == null) {
            throw new ApiError(-1, "用户不存在");
        }
        return Records.row("user", c.server.publicUser(user));
    }

    /** 122: file = JSON {number: name}, type "4". The user's contactsStatus becomes 1 (imported). */
    static Object uploadContacts(Call c) throws ApiError {
        Map<String, Object> user = c.requireUser();
        byte[] file = c.file();
        if (file == null) {
            throw new ApiError(-1, "没有上传通讯录");
        }
        JsonObject contacts;
        try {
            JsonElement element = JsonParser.parseString(new String(file, StandardCharsets.UTF_8));
            contacts = element.getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(-1, "通讯录格式错误");
        }
        Object uid = user.get("uid");
        for (Map<String, Object> old : c.records().findAll("contacts", "uid", uid)) {
            c.records().remove("contacts", old);
        }
        for (Map.Entry<String, JsonElement> e : contacts.entrySet()) {
            c.records().insert("contacts", Records.row("uid", uid, "mobile", e.getKey(),
                    "name", e.getValue().isJsonNull() ? "" : e.getValue().getAsString(),
                    "type", c.param("type", "")));
        }
        user.put("contactsStatus", 1);
        return Records.row("count", contacts.size());
    }

    /** 129: mobile, well formed and nobody's number. */
    static Object checkMobile(Call c) throws ApiError {
        c.requireUser();
        return Records.row("mobile", freeMobile(c, c.param("mobile", "")));
    }

    /** 130: old_mobile (the caller's), mobile (as 129 checks it), code (the check code sent to mobile). */
    static Object changeMobile(Call c) throws ApiError {
        Map<String, Object> me = c.requireUser();
        if (!c.param("old_mobile", "").equals(Records.text(me.get("mobile")))) {
            throw new ApiError(-1, "原手机号不正确");
        }
        String mobile = freeMobile(c, c.param("mobile", ""));
        checkCode(c, mobile, c.param("code", ""));
        me.put("mobile", mobile);
        return Records.row("mobile", mobile);
    }

    private static String freeMobile(Call c, String mobile) throws ApiError {
        if (c.records().find("users", "mobile", mobile(mobile)) != null) {
            throw new ApiError(-2, "该手机号已注册");
        }
        return mobile;
    }

    private static String mobile(JsonObject form) throws ApiError {
        return mobile(text(form, "mobile"));
    }

    private static String mobile(String mobile) throws ApiError {
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(-1, "手机号码格式不正确");
        }
        return mobile;
    }

    private static void checkCode(Call c, String mobile, String code) throws ApiError {
        Map<String, Object> sent = c.records().find("check_codes", "mobile", mobile);
        if (sent == null || !sent.get("code").equals(code)) {
            throw new ApiError(-3, "验证码错误");
        }
    }

    private static String text(JsonObject form, String key) {
        JsonElement value = form.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(JsonObject form, String key) {
        try {
            return Integer.parseInt(text(form, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
