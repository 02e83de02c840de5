// Stand-in for the app's backend REST server: the account area (com.normero.lib.account.AccountApi,
// the user/info of MeTabApi and UserApi).
package com.normero.apiserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * SMS codes, login by password or by code (a right code for an unknown phone registers it), the
 * password change and the signed-in user's info. Users live in the "users" table; SMS codes in
 * "sms_codes" {phone, code, type, sent_at}.
 */
final class AccountRoutes implements ApiServer.Area {

    static final String SMS_CODES = "sms_codes";
    /** The app's code screen (CaptchaWaitFragment) submits only codes of exactly 4 characters. */
    static final int CODE_LENGTH = 4;
    /** How long a code can be used, in milliseconds. */
    static final long CODE_VALID_MS = 10 * 60 * 1000L;

    /** Fields of a user row that are never sent back. */
    private static final String[] PRIVATE_FIELDS = {"password", "ticket"};

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(ApiServer server) {
        server.get("message/get", AccountRoutes::sendCode);
        server.post("login", AccountRoutes::login);
        server.post("user/password", AccountRoutes::changePassword);
        server.get("user/info", AccountRoutes::userInfo);
    }

    /** GET message/get?phone=&type= : makes a code for the phone and "sends" it (stdout). */
    static Object sendCode(Req req) {
        String phone = trim(req.query("phone"));
        String type = trim(req.query("type"));
        checkPhone(phone);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            code.append(RANDOM.nextInt(10));
        }
        Store store = req.store();
        store.delete(SMS_CODES, Store.eq("phone", phone));
        JsonObject row = new JsonObject();
        row.addProperty("phone", phone);
        row.addProperty("code", code.toString());
        row.addProperty("type", type);
        row.addProperty("sent_at", System.currentTimeMillis());
        store.insert(SMS_CODES, null, row);
        System.out.println("[sms] to " + phone + ": 您的验证码是 " + code + " (type=" + type + ")");
        return Reply.ok("验证码已发送");
    }

    /** The usable code last sent to the phone, or null. */
    static String lastCode(Store store, String phone) {
        long now = System.currentTimeMillis();
        JsonObject row = store.first(SMS_CODES, r -> phone != null && phone.equals(Store.str(r, "phone"))
                && now - Store.num(r, "sent_at", 0) <= CODE_VALID_MS);
        return Store.str(row, "code");
    }

    /**
     * POST login: the body is AccountLoginModel {user_name, password, force_login} or
     * AccountLoginByCodeModel {user_name, code, force_login}; answers TicketBean.
     */
    static Object login(Req req) {
        Store store = req.store();
        String phone = trim(req.body("user_name"));
        String password = req.body("password");
        String code = trim(req.body("code"));
        boolean force = req.bodyBool("force_login", false);
        if (phone.isEmpty()) {
            throw ApiError.badRequest("请输入手机号");
        }
        JsonObject user = store.findBy(Store.USERS, "user_phone", phone);
        boolean isNew = false;
        if (req.json().has("code")) {
            String expected = lastCode(store, phone);
            if (code.isEmpty() || expected == null || !expected.equals(code)) {
                throw ApiError.badRequest("验证码错误");
            }
            store.delete(SMS_CODES, Store.eq("phone", phone));
            if (user == null) {
                checkPhone(phone);
                user = store.insert(Store.USERS, "user_id", newUser(phone));
                isNew = true;
            }
        } else {
            if (password == null || password.isEmpty()) {
                throw ApiError.badRequest("请输入密码");
            }
            String stored = Store.str(user, "password");
            if (user == null || stored == null || stored.isEmpty() || !stored.equals(password)) {
                throw ApiError.badRequest("账号或密码错误");
            }
        }
        if (!force && !isNew && Store.str(user, "ticket") != null) {
            throw ApiError.badRequest("该账号已在其他设备登录");
        }
        String ticket = UUID.randomUUID().toString().replace("-", "");
        store.updateFirst(Store.USERS, Store.eq("user_id", Store.str(user, "user_id")),
                row -> row.addProperty("ticket", ticket));
        JsonObject out = Reply.ok("登录成功");
        out.addProperty("ticket", ticket);
        out.addProperty("is_new", isNew ? "1" : "0");
        return out;
    }

    /** POST user/password (signed in): AccountChangePWDModel {user_name, password}. */
    static Object changePassword(Req req) {
        JsonObject user = req.user();
        String phone = trim(req.body("user_name"));
        String password = req.body("password");
        if (!phone.isEmpty() && !phone.equals(Store.str(user, "user_phone"))) {
            throw ApiError.badRequest("只能修改当前登录账号的密码");
        }
        if (password == null || password.length() < 6 || password.length() > 20) {
            throw ApiError.badRequest("密码长度为6-20个字符");
        }
        req.store().updateFirst(Store.USERS, Store.eq("user_id", Store.str(user, "user_id")),
                row -> row.addProperty("password", password));
        return Reply.ok("修改密码成功");
    }

    /** GET user/info (signed in): the user as UserInfo's fields. */
    static Object userInfo(Req req) {
        return publicUser(req.user());
    }

    /** A user row without its password and ticket. */
    static JsonObject publicUser(JsonObject user) {
        return Store.without(user, PRIVATE_FIELDS);
    }

    /** A job seeker registered by an SMS code; user_id is filled in by the insert. */
    private static JsonObject newUser(String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("user_phone", phone);
        u.addProperty("account", phone);
        u.addProperty("user_name", "用户" + phone.substring(phone.length() - 4));
        u.addProperty("user_img", "");
        u.addProperty("user_sex", "male");
        u.addProperty("sex", "male");
        u.addProperty("user_type", "1");
        u.addProperty("user_type_name", "求职者");
        u.addProperty("service_id", "");
        u.addProperty("post", "");
        u.addProperty("ring_id", "nr" + phone);
        u.addProperty("roleType", "false");
        u.addProperty("institution_name", "");
        u.addProperty("duties_name", "");
        u.addProperty("password", "");
        return u;
    }

    private static void checkPhone(String phone) {
        if (phone == null || !phone.matches("\\d{11}")) {
            throw ApiError.badRequest("手机号码格式不正确");
        }
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }
}
