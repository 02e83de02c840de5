// Stand-in for the app's backend REST server: the contacts area (module/contacts' ContactsApi and
// the same sysContacts paths of PendingMattersApi, WhoLookMeApi, ResumeDetailApi, PersonInfoApi).
//
// Table "contacts": one row is a relation between two users, made when one asks the other to be
// friends. Fields:
//   id           the relation's id (string number); the {id}/{ID} of del, auditYesContacts and
//                auditNoContacts
//   user_id      the user who asked (the signed-in user of sysContacts/add)
//   contacts_id  the user who was asked; only they can accept or reject
//   content      the message sent with the request
//   state        "1" pending, "2" accepted (the two are friends), "3" rejected
//   time         when it was asked, "yyyy-MM-dd HH:mm:ss"
// Two users are friends when a row joins them (either way round) in state "2": see areFriends.
// There is at most one row per pair of users.
package com.normero.apiserver;

import com.google.gson.JsonObject;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * sysContacts/list, add, del/{id}, auditYesContacts/{ID}, auditNoContacts/{ID}, all for the
 * signed-in user. The list answers ContactsModel rows: the relation's fields plus the other user
 * (user, as UserInfo's fields), their user_name and ping_ying_name (the pinyin initials of the name,
 * upper case, e.g. 王海燕 -> "WHY"), sorted by ping_ying_name with "#" (no letter) last.
 */
final class ContactsRoutes implements ApiServer.Area {

    static final String CONTACTS = "contacts";

    static final String PENDING = "1";
    static final String ACCEPTED = "2";
    static final String REJECTED = "3";

    @Override
    public void register(ApiServer server) {
        server.store().seed("/apiserver/contacts.json");
        server.post("sysContacts/list", ContactsRoutes::list);
        server.post("sysContacts/add", ContactsRoutes::add);
        server.get("sysContacts/del/{id}", ContactsRoutes::delete);
        server.get("sysContacts/auditYesContacts/{ID}", req -> audit(req, ACCEPTED));
        server.get("sysContacts/auditNoContacts/{ID}", req -> audit(req, REJECTED));
    }

    /** The relation row between two users (either way round), a copy, or null. */
    static JsonObject relation(Store store, String userA, String userB) {
        return store.first(CONTACTS, row -> joins(row, userA, userB));
    }

    /** Whether the two users are friends: a relation between them is accepted. */
    static boolean areFriends(Store store, String userA, String userB) {
        return ACCEPTED.equals(Store.str(relation(store, userA, userB), "state"));
    }

    private static boolean joins(JsonObject row, String userA, String userB) {
        String from = Store.str(row, "user_id");
        String to = Store.str(row, "contacts_id");
        return userA != null && userB != null
                && (userA.equals(from) && userB.equals(to) || userB.equals(from) && userA.equals(to));
    }

    /**
     * POST sysContacts/list {state}: the signed-in user's relations in that state ("1": the requests
     * they received), or all of them when no state is sent.
     */
    static Object list(Req req) {
        String me = Store.str(req.user(), "user_id");
        String state = req.body("state");
        Store store = req.store();
        List<JsonObject> rows = store.where(CONTACTS, row -> {
            if (state != null && !state.equals(Store.str(row, "state"))) {
                return false;
            }
            if (PENDING.equals(state)) {
                return me.equals(Store.str(row, "contacts_id"));
            }
            return me.equals(Store.str(row, "user_id")) || me.equals(Store.str(row, "contacts_id"));
        });
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            String other = me.equals(Store.str(row, "user_id")) ? Store.str(row, "contacts_id") : Store.str(row, "user_id");
            JsonObject user = store.findBy(Store.USERS, "user_id", other);
            if (user == null) {
                continue;
            }
            String name = Store.str(user, "user_name");
            row.add("user", AccountRoutes.publicUser(user));
            row.addProperty("user_name", name);
            row.addProperty("ping_ying_name", pinyinInitials(name));
            out.add(row);
        }
        out.sort(Comparator.comparing((JsonObject row) -> Store.str(row, "ping_ying_name").startsWith("#"))
                .thenComparing(row -> Store.str(row, "ping_ying_name"))
                .thenComparing(row -> String.valueOf(Store.str(row, "user_name"))));
        return out;
    }

    /**
     * POST sysContacts/add {contacts_id, content}: the signed-in user asks contacts_id to be
     * friends. A rejected request may be asked again; a pending or accepted one may not.
     */
    static Object add(Req req) {
        String me = Store.str(req.user(), "user_id");
        String other = req.body("contacts_id");
        String content = req.body("content");
        Store store = req.store();
        if (other == null || other.trim().isEmpty()) {
            throw ApiError.badRequest("请选择要添加的好友");
        }
        if (other.equals(me)) {
            throw ApiError.badRequest("不能添加自己为好友");
        }
        if (store.findBy(Store.USERS, "user_id", other) == null) {
            throw ApiError.notFound("用户不存在");
        }
        JsonObject old = relation(store, me, other);
        if (old != null && ACCEPTED.equals(Store.str(old, "state"))) {
            throw ApiError.badRequest("你们已经是好友了");
        }
        if (old != null && PENDING.equals(Store.str(old, "state"))) {
            throw ApiError.badRequest("好友请求已发送，请等待验证");
        }
        String now = now();
        if (old != null) {
            store.updateFirst(CONTACTS, Store.eq("id", Store.str(old, "id")), row -> {
                row.addProperty("user_id", me);
                row.addProperty("contacts_id", other);
                row.addProperty("content", content == null ? "" : content);
                row.addProperty("state", PENDING);
                row.addProperty("time", now);
            });
        } else {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", me);
            row.addProperty("contacts_id", other);
            row.addProperty("content", content == null ? "" : content);
            row.addProperty("state", PENDING);
            row.addProperty("time", now);
            store.insert(CONTACTS, "id", row);
        }
        return Reply.ok("好友请求已发送");
    }

    /** GET sysContacts/del/{id}: removes one of the signed-in user's relations. */
    static Object delete(Req req) {
        String me = Store.str(req.user(), "user_id");
        String id = req.param("id");
        int n = req.store().delete(CONTACTS, row -> Store.eq("id", id).test(row)
                && (me.equals(Store.str(row, "user_id")) || me.equals(Store.str(row, "contacts_id"))));
        if (n == 0) {
            throw ApiError.notFound("好友关系不存在");
        }
        return Reply.ok("删除成功");
    }

    /** auditYesContacts / auditNoContacts: the asked user answers a pending request. */
    static Object audit(Req req, String state) {
        String me = Store.str(req.user(), "user_id");
        String id = req.param("ID");
        Store store = req.store();
        JsonObject row = store.first(CONTACTS, r -> Store.eq("id", id).test(r) && me.equals(Store.str(r, "contacts_id")));
        if (row == null) {
            throw ApiError.notFound("好友请求不存在");
        }
        if (!PENDING.equals(Store.str(row, "state"))) {
            throw ApiError.badRequest("该请求已处理");
        }
        store.updateFirst(CONTACTS, Store.eq("id", id), r -> r.addProperty("state", state));
        return Reply.ok(ACCEPTED.equals(state) ? "已同意" : "已拒绝");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    // ---- pinyin initials ----

    /** Where each initial's characters start in GB2312 (area * 100 + position), in pinyin order. */
    private static final int[] GB2312_STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /** "王海燕" -> "WHY", "Tom" -> "TOM"; a character with no initial gives "#"; "" -> "#". */
    static String pinyinInitials(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        StringBuilder out = new StringBuilder();
        for (char c : name.toCharArray()) {
            out.append(initial(c));
        }
        return out.toString();
    }

    private static char initial(char c) {
        if (c < 128) {
            return Character.isLetter(c) ? Character.toUpperCase(c) : '#';
        }
        byte[] b = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (b.length == 2) {
            int code = ((b[0] & 0xff) - 160) * 100 + ((b[1] & 0xff) - 160);
            for (int i = 0; i < INITIALS.length(); i++) {
                if (code >= GB2312_STARTS[i] && code < GB2312_STARTS[i + 1]) {
                    return INITIALS.charAt(i);
                }
            }
        }
        return '#';
    }
}
