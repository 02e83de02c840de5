// Stand-in for the app's backend REST server: the friendship area (com.normero.lib.friendship
// FriendshipApi, friend_group's FgEditApi, square's SquareApi.listFriend): posts ("elites"),
// their replies and their praises.
//
// Tables (seed: /apiserver/friendship.json). Moments and jokes are both elites; JokeRoutes reads
// and writes the same tables for its joke paths.
//   "elites"         {id, user_id, content, elite_type ("1" a moment; "joke" or JokeRoutes'
//                    "imagejoke" a joke), elite_time ("yyyy-MM-dd HH:mm:ss"), image_url [{local,
//                    url, image_type}], image_num, address, lat, lng, praise_num, reply_num,
//                    collection_num (counts as strings, kept up to date by the routes below),
//                    institution_id, grade, public_flag ("Y")}
//   "elite_replies"  {id, elite_id, reply_content, reply_time, reply_user_id (who wrote it),
//                    to_user_id (who it answers, "" for a comment on the elite), reply_id (the
//                    comment it answers, ""), reply_type ("Y" on the elite, "N" a reply)}
//   "elite_praises"  {elite_id, user_id, praise_time}
// Seed ids: friendship.json holds elites and elite_replies 1-999; other seed files adding rows to
// these tables take ids from 1000 up (new rows get the next free number).
// Helpers for other areas (package-private, static): eliteOut(store, row, viewer) gives a row as
// FriendshipBaseModel's JSON (with is_praise for the viewer and user_send), replyOut(store, row)
// as FriendshipCommentModel's, now() the time format, ELITES/REPLIES/PRAISES the table names,
// JOKE the jokes' elite_type.
package com.normero.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Lists page through the stored elites: top_flag "hot" by praises then replies, "new" (and any
 * other) newest first; an elite_type in the body picks that type ("joke" both kinds of joke), none
 * picks the moments.
 * friendUHController/listFriend lists the signed-in user's moments and those of their contacts
 * (ContactsRoutes' accepted "contacts" rows join them either way round); a tourist gets an empty
 * list. Adding, praising and replying need a signed-in user, who owns what
 * they add; counts change with each praise and reply.
 */
final class FriendshipRoutes implements ApiServer.Area {

    static final String ELITES = "elites";
    static final String REPLIES = "elite_replies";
    static final String PRAISES = "elite_praises";

    static final String MOMENT = "1";
    static final String JOKE = "joke";
    /** The longest text a post may have (the app's editors stop at 600 characters too). */
    static final int MAX_CONTENT = 600;
    static final int MAX_IMAGES = 9;

    @Override
    public void register(ApiServer server) {
        server.store().seed("/apiserver/friendship.json");
        server.post("/eliteService/listFriend", FriendshipRoutes::listElites);
        server.post("/friendUHController/listFriend", FriendshipRoutes::listFriendElites);
        server.post("/eliteService/add", FriendshipRoutes::addElite);
        server.get("/eliteService/{id}", FriendshipRoutes::getElite);
        server.post("/elitePraiseService/add", FriendshipRoutes::praise);
        server.delete("/elitePraiseService/del/elite/{id}", FriendshipRoutes::unpraise);
        server.post("/eliteReplyService/lisForPage", FriendshipRoutes::listReplies);
        server.post("/eliteReplyService/add", FriendshipRoutes::addReply);
        server.delete("/eliteReplyService/del/{replyId}/elite/{eliteId}", FriendshipRoutes::deleteReply);
    }

    /** POST eliteService/listFriend {page, size, top_flag, elite_type?}: List<FriendshipBaseModel>. */
    static Object listElites(Req req) {
        String type = req.arg("elite_type");
        List<JsonObject> rows = req.store().where(ELITES, row -> isType(row, type));
        return page(req, rows);
    }

    /** POST friendUHController/listFriend {page, size, top_flag}: the moments of the user and their contacts. */
    static Object listFriendElites(Req req) {
        JsonObject user = req.userOrNull();
        if (user == null) {
            return new JsonArray();
        }
        Set<String> friends = friendIds(req.store(), Store.str(user, "user_id"));
        List<JsonObject> rows = req.store().where(ELITES,
                row -> isType(row, null) && friends.contains(Store.str(row, "user_id")));
        return page(req, rows);
    }

    /** POST eliteService/add (signed in) FriendshipAddContextModel: stores the post, answers it. */
    static Object addElite(Req req) {
        JsonObject user = req.user();
        String content = req.body("content");
        if (content == null || content.trim().isEmpty()) {
            throw ApiError.badRequest("内容不能为空");
        }
        if (content.length() > MAX_CONTENT) {
            throw ApiError.badRequest("内容不能超过" + MAX_CONTENT + "字");
        }
        JsonArray images = new JsonArray();
        JsonElement given = req.json().get("image_url");
        if (given != null && given.isJsonArray()) {
            for (JsonElement e : given.getAsJsonArray()) {
                if (e.isJsonObject() && !isEmpty(Store.str(e.getAsJsonObject(), "url"))) {
                    JsonObject image = new JsonObject();
                    image.addProperty("local", "");
                    image.addProperty("url", Store.str(e.getAsJsonObject(), "url"));
                    image.addProperty("image_type", orEmpty(Store.str(e.getAsJsonObject(), "image_type")));
                    images.add(image);
                }
            }
        }
        if (images.size() > MAX_IMAGES) {
            throw ApiError.badRequest("图片不能超过" + MAX_IMAGES + "张");
        }
        String type = req.body("elite_type");
        JsonObject row = new JsonObject();
        row.addProperty("user_id", Store.str(user, "user_id"));
        row.addProperty("content", content);
        row.addProperty("elite_type", isEmpty(type) ? MOMENT : type);
        row.addProperty("elite_time", now());
        row.add("image_url", images);
        row.addProperty("image_num", String.valueOf(images.size()));
        row.addProperty("address", orEmpty(req.body("address")));
        row.addProperty("lat", orEmpty(req.body("lat")));
        row.addProperty("lng", orEmpty(req.body("lng")));
        row.addProperty("praise_num", "0");
        row.addProperty("reply_num", "0");
        row.addProperty("collection_num", "0");
        row.addProperty("institution_id", orEmpty(Store.str(user, "institution_id")));
        row.addProperty("grade", "");
        row.addProperty("public_flag", "Y");
        JsonObject stored = req.store().insert(ELITES, "id", row);
        return eliteOut(req.store(), stored, user);
    }

    /** GET eliteService/{id}: FriendshipBaseModel; 404 when there is none. */
    static Object getElite(Req req) {
        return eliteOut(req.store(), elite(req.store(), req.param("id")), req.userOrNull());
    }

    /** POST elitePraiseService/add {elite_id} (signed in): BaseResponseModel; praise_num rises by one. */
    static Object praise(Req req) {
        JsonObject user = req.user();
        String userId = Store.str(user, "user_id");
        Store store = req.store();
        JsonObject elite = elite(store, req.body("elite_id"));
        String id = Store.str(elite, "id");
        if (praised(store, id, userId)) {
            throw ApiError.badRequest("您已经赞过了");
        }
        JsonObject row = new JsonObject();
        row.addProperty("elite_id", id);
        row.addProperty("user_id", userId);
        row.addProperty("praise_time", now());
        store.insert(PRAISES, null, row);
        addToCount(store, id, "praise_num", 1);
        return Reply.ok("点赞成功");
    }

    /** DELETE elitePraiseService/del/elite/{id} (signed in): BaseResponseModel; praise_num falls by one. */
    static Object unpraise(Req req) {
        JsonObject user = req.user();
        String userId = Store.str(user, "user_id");
        Store store = req.store();
        String id = Store.str(elite(store, req.param("id")), "id");
        if (store.delete(PRAISES, row -> id.equals(Store.str(row, "elite_id"))
                && userId.equals(Store.str(row, "user_id"))) == 0) {
            throw ApiError.badRequest("您还没有赞过");
        }
        addToCount(store, id, "praise_num", -1);
        return Reply.ok("已取消点赞");
    }

    /** POST eliteReplyService/lisForPage {page, size, elite_id}: List<FriendshipCommentModel>, oldest first. */
    static Object listReplies(Req req) {
        String eliteId = req.arg("elite_id");
        Store store = req.store();
        List<JsonObject> rows = store.where(REPLIES, Store.eq("elite_id", eliteId));
        rows.sort(Comparator.comparingLong(r -> Store.num(r, "id", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject row : req.page(rows)) {
            out.add(replyOut(store, row));
        }
        return out;
    }

    /**
     * POST eliteReplyService/add (signed in) {elite_id, reply_content, reply_user_id (the user
     * answered, or none), comment_id (the comment answered, or none)}: FriendshipCommentModel;
     * reply_num rises by one.
     */
    static Object addReply(Req req) {
        JsonObject user = req.user();
        Store store = req.store();
        JsonObject elite = elite(store, req.body("elite_id"));
        String content = req.body("reply_content");
        if (content == null || content.trim().isEmpty()) {
            throw ApiError.badRequest("请输入评论内容");
        }
        if (content.length() > MAX_CONTENT) {
            throw ApiError.badRequest("评论不能超过" + MAX_CONTENT + "字");
        }
        String toUser = orEmpty(req.body("reply_user_id")).trim();
        if (!toUser.isEmpty() && store.findBy(Store.USERS, "user_id", toUser) == null) {
            throw ApiError.badRequest("回复的用户不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("elite_id", Store.str(elite, "id"));
        row.addProperty("reply_content", content);
        row.addProperty("reply_time", now());
        row.addProperty("reply_user_id", Store.str(user, "user_id"));
        row.addProperty("to_user_id", toUser);
        row.addProperty("reply_id", orEmpty(req.body("comment_id")));
        row.addProperty("reply_type", toUser.isEmpty() ? "Y" : "N");
        JsonObject stored = store.insert(REPLIES, "id", row);
        addToCount(store, Store.str(elite, "id"), "reply_num", 1);
        return replyOut(store, stored);
    }

    /** DELETE eliteReplyService/del/{replyId}/elite/{eliteId} (signed in, the reply's or the elite's author). */
    static Object deleteReply(Req req) {
        JsonObject user = req.user();
        String userId = Store.str(user, "user_id");
        Store store = req.store();
        JsonObject elite = elite(store, req.param("eliteId").trim());
        String eliteId = Store.str(elite, "id");
        String replyId = req.param("replyId").trim();
        JsonObject reply = store.first(REPLIES, row -> replyId.equals(Store.str(row, "id"))
                && eliteId.equals(Store.str(row, "elite_id")));
        if (reply == null) {
            throw ApiError.notFound("评论不存在");
        }
        if (!userId.equals(Store.str(reply, "reply_user_id")) && !userId.equals(Store.str(elite, "user_id"))) {
            throw ApiError.badRequest("只能删除自己的评论");
        }
        store.delete(REPLIES, Store.eq("id", replyId));
        addToCount(store, eliteId, "reply_num", -1);
        return Reply.ok("删除成功");
    }

    // ---- helpers (also for JokeRoutes) ----

    /** The elite with this id; 404 when there is none. */
    static JsonObject elite(Store store, String id) {
        JsonObject row = isEmpty(id) ? null : store.findBy(ELITES, "id", id.trim());
        if (row == null) {
            throw ApiError.notFound("内容不存在或已删除");
        }
        return row;
    }

    /** An elite row as FriendshipBaseModel's JSON, is_praise for the viewer (null: a tourist). */
    static JsonObject eliteOut(Store store, JsonObject row, JsonObject viewer) {
        JsonObject out = row.deepCopy();
        if (!out.has("image_url") || !out.get("image_url").isJsonArray()) {
            out.add("image_url", new JsonArray());
        }
        String viewerId = Store.str(viewer, "user_id");
        out.addProperty("is_praise", String.valueOf(viewerId != null
                && praised(store, Store.str(row, "id"), viewerId)));
        out.addProperty("isCollection", "false");
        out.add("user_send", userOut(store, Store.str(row, "user_id")));
        return out;
    }

    /** A reply row as FriendshipCommentModel's JSON, with its author and the user it answers. */
    static JsonObject replyOut(Store store, JsonObject row) {
        JsonObject out = new JsonObject();
        for (String f : new String[]{"id", "elite_id", "reply_content", "reply_time", "reply_user_id",
                "reply_id", "reply_type"}) {
            out.addProperty(f, orEmpty(Store.str(row, f)));
        }
        out.add("user_send", userOut(store, Store.str(row, "reply_user_id")));
        String to = Store.str(row, "to_user_id");
        if (!isEmpty(to)) {
            out.add("user_to", userOut(store, to));
        }
        return out;
    }

    static boolean praised(Store store, String eliteId, String userId) {
        return store.count(PRAISES, row -> eliteId != null && eliteId.equals(Store.str(row, "elite_id"))
                && userId.equals(Store.str(row, "user_id"))) > 0;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** The page the request asks for, sorted by its top_flag, as FriendshipBaseModel JSON. */
    private static JsonArray page(Req req, List<JsonObject> rows) {
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject r) -> orEmpty(Store.str(r, "elite_time")))
                .thenComparingLong(r -> Store.num(r, "id", 0)).reversed();
        if ("hot".equals(req.arg("top_flag"))) {
            rows.sort(Comparator.comparingLong((JsonObject r) -> Store.num(r, "praise_num", 0))
                    .thenComparingLong(r -> Store.num(r, "reply_num", 0)).reversed().thenComparing(newest));
        } else {
            rows.sort(newest);
        }
        JsonObject viewer = req.userOrNull();
        JsonArray out = new JsonArray();
        for (JsonObject row : req.page(rows)) {
            out.add(eliteOut(req.store(), row, viewer));
        }
        return out;
    }

    /**
     * Without a type: the moments (every elite but the jokes); "joke": the jokes of either kind
     * (JokeRoutes.isJoke); another type: that type.
     */
    private static boolean isType(JsonObject row, String type) {
        String t = Store.str(row, "elite_type");
        if (isEmpty(type)) {
            return !JokeRoutes.isJoke(t);
        }
        return JOKE.equals(type) ? JokeRoutes.isJoke(t) : type.equals(t);
    }

    /** The user and their friends: users joined to them by an accepted contacts row. */
    private static Set<String> friendIds(Store store, String userId) {
        Set<String> ids = new HashSet<>();
        ids.add(userId);
        for (JsonObject row : store.where(ContactsRoutes.CONTACTS,
                Store.eq("state", ContactsRoutes.ACCEPTED))) {
            String a = Store.str(row, "user_id");
            String b = Store.str(row, "contacts_id");
            if (userId.equals(a) && b != null) {
                ids.add(b);
            } else if (userId.equals(b) && a != null) {
                ids.add(a);
            }
        }
        return ids;
    }

    private static void addToCount(Store store, String eliteId, String field, int delta) {
        store.updateFirst(ELITES, Store.eq("id", eliteId), row ->
                row.addProperty(field, String.valueOf(Math.max(0, Store.num(row, field, 0) + delta))));
    }

    /** A user as UserInfo's JSON (no password or ticket); an empty object for an unknown id. */
    private static JsonObject userOut(Store store, String userId) {
        JsonObject user = isEmpty(userId) ? null : store.findBy(Store.USERS, "user_id", userId);
        return user == null ? new JsonObject() : AccountRoutes.publicUser(user);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
