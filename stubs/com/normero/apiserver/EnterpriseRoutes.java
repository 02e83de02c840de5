// Stand-in for the app's backend REST server: the enterprise area (institution/* and institutionYh/*
// of the enterprise screens' Retrofit interfaces: enterprise_list, enterprise_all, enterprise_concern,
// enterprise_details, enterprise_comment).
//
// Seeded enterprises (org_id), for other areas to reference (e.g. positions.institution_id):
//   "1"  诺梅罗科技有限公司      (create_by "1", the HR seed user 13800000001:
//                                 institutionYh/getCurrentInstitution answers it for that user)
//   "2"  云帆信息技术有限公司    (create_by "201", the job area's HR user)
//   "3"  青禾网络科技有限公司    (create_by "301", the job area's HR user)
//   "4"  星河网络科技     "5"  启明软件       "6"  远航人力资源   "7"  蓝海数据科技
//   "8"  博远教育集团     "9"  晨光医疗器械   "10" 鼎新建筑设计   "11" 华彩文化传媒
//   "12" 安信金融服务
package com.normero.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Tables (seeded from enterprise.json):
 * <ul>
 * <li>"institutions": EnterpriseModel's fields (org_id, org_name, org_img, org_adress, domain,
 * remarks = the long description, province_name, city_name, phone, create_by = the HR user who
 * runs it) plus first_letter (the A-Z index letter of the name, "#" for none), hot_rank (order of
 * the hot list) and ins_score (the score shown until the enterprise has comments). org_img is a
 * key of a picture this area stores at start (answered as the /files/ URL).</li>
 * <li>"institution_follows": {user_id, institution_id, follow_date}.</li>
 * <li>"institution_comments": {institution_comment_id, institution_id, user_id, nick_name, photo,
 * create_date, ins_relation (host|interviewed|friend-in|nothing), ins_score (1-5), satisfy_desc,
 * no_satisfy_desc}.</li>
 * <li>"institution_comment_likes": {institution_comment_id, user_id}.</li>
 * </ul>
 * Every enterprise answered carries, for the signed-in user (none: not followed), is_follow "1"/"0",
 * org_desc "在招职位N个，有M人关注" (N = rows of "positions" with its institution_id, M = its
 * followers) and ins_score (the rounded mean of its comments' scores, or the seeded one).
 */
final class EnterpriseRoutes implements ApiServer.Area {

    static final String INSTITUTIONS = "institutions";
    static final String FOLLOWS = "institution_follows";
    static final String COMMENTS = "institution_comments";
    static final String LIKES = "institution_comment_likes";
    /** The job area's positions; only counted here. */
    static final String POSITIONS = "positions";

    /** Fields of an institution row that are not EnterpriseModel's. */
    private static final String[] INTERNAL_FIELDS = {"hot_rank"};

    /** ins_relation codes of EnterpriseCommentFragment and the relation shown for each. */
    private static final Map<String, String> RELATIONS = new LinkedHashMap<>();

    static {
        RELATIONS.put("host", "东家");
        RELATIONS.put("interviewed", "面试过");
        RELATIONS.put("friend-in", "朋友在");
        RELATIONS.put("nothing", "路人甲");
    }

    /** The longest text of a comment (the comment screen counts to 200). */
    static final int COMMENT_MAX = 200;

    @Override
    public void register(ApiServer server) {
        Store store = server.store();
        store.seed("/apiserver/enterprise.json");
        for (JsonObject row : store.all(INSTITUTIONS)) {
            String key = Store.str(row, "org_img");
            if (key != null && !key.isEmpty() && !key.startsWith("http") && store.blob(key) == null) {
                store.putBlob(key, logo(Store.num(row, "org_id", 0)), "image/png");
            }
        }
        server.post("institution/hot/list", EnterpriseRoutes::hotList);
        server.post("institution/follow", EnterpriseRoutes::follow);
        server.post("institution/unfollow", EnterpriseRoutes::unfollow);
        server.post("institution/comment/list", EnterpriseRoutes::commentList);
        server.post("institution/comment/add", EnterpriseRoutes::addComment);
        server.post("institution/comment/like", req -> like(req, true));
        server.post("institution/comment/unlike", req -> like(req, false));
        server.get("institutionYh/listWithLetter", EnterpriseRoutes::listWithLetter);
        server.post("institutionYh/listFollow", EnterpriseRoutes::listFollow);
        server.get("institutionYh/v2/get/{id}", EnterpriseRoutes::detail);
        server.get("institutionYh/getCurrentInstitution", EnterpriseRoutes::current);
    }

    // ---- lists ----

    /** POST institution/hot/list {page, size}: enterprises by hot_rank, as HotEnterpriseModel. */
    static Object hotList(Req req) {
        List<JsonObject> rows = req.store().all(INSTITUTIONS);
        rows.sort(Comparator.comparingLong(r -> Store.num(r, "hot_rank", Long.MAX_VALUE)));
        return answer(req, req.page(rows));
    }

    /**
     * GET institutionYh/listWithLetter: every enterprise with its first_letter, sorted by letter
     * ("#" last) then name, as EnterpriseAllModel.
     */
    static Object listWithLetter(Req req) {
        List<JsonObject> rows = req.store().all(INSTITUTIONS);
        rows.sort(Comparator.comparing((JsonObject r) -> letterKey(Store.str(r, "first_letter")))
                .thenComparing(r -> nz(Store.str(r, "org_name"))));
        return answer(req, rows);
    }

    /** POST institutionYh/listFollow {page, size} (signed in): the user's follows, newest first. */
    static Object listFollow(Req req) {
        String userId = Store.str(req.user(), "user_id");
        Store store = req.store();
        List<JsonObject> follows = store.where(FOLLOWS, Store.eq("user_id", userId));
        Collections.reverse(follows);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject follow : req.page(follows)) {
            JsonObject row = store.findBy(INSTITUTIONS, "org_id", Store.str(follow, "institution_id"));
            if (row != null) {
                rows.add(row);
            }
        }
        return answer(req, rows);
    }

    // ---- one enterprise ----

    /** GET institutionYh/v2/get/{id}: the enterprise, as JobVacantEnterpriseModel. */
    static Object detail(Req req) {
        return enterprise(req, institution(req.store(), req.param("id")), userIdOrNull(req));
    }

    /** GET institutionYh/getCurrentInstitution (signed in): the enterprise the user created. */
    static Object current(Req req) {
        String userId = Store.str(req.user(), "user_id");
        JsonObject row = req.store().findBy(INSTITUTIONS, "create_by", userId);
        if (row == null) {
            throw ApiError.notFound("您还没有企业");
        }
        return enterprise(req, row, userId);
    }

    // ---- follow ----

    /** POST institution/follow {institution_id} (signed in). */
    static Object follow(Req req) {
        String userId = Store.str(req.user(), "user_id");
        Store store = req.store();
        String id = Store.str(institution(store, req.body("institution_id")), "org_id");
        if (isFollowing(store, userId, id)) {
            throw ApiError.badRequest("已经关注过该企业");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("institution_id", id);
        row.addProperty("follow_date", now());
        store.insert(FOLLOWS, null, row);
        return Reply.ok("关注成功");
    }

    /** POST institution/unfollow {institution_id} (signed in). */
    static Object unfollow(Req req) {
        String userId = Store.str(req.user(), "user_id");
        Store store = req.store();
        String id = Store.str(institution(store, req.body("institution_id")), "org_id");
        if (store.delete(FOLLOWS, r -> userId.equals(Store.str(r, "user_id"))
                && id.equals(Store.str(r, "institution_id"))) == 0) {
            throw ApiError.badRequest("尚未关注该企业");
        }
        return Reply.ok("取消关注成功");
    }

    // ---- comments ----

    /**
     * POST institution/comment/list {institution_id, page, size}: the enterprise's comments,
     * newest first, as EnterpriseInfoItemModel.
     */
    static Object commentList(Req req) {
        Store store = req.store();
        String id = Store.str(institution(store, req.body("institution_id")), "org_id");
        String userId = userIdOrNull(req);
        List<JsonObject> comments = store.where(COMMENTS, Store.eq("institution_id", id));
        Collections.reverse(comments);
        JsonArray out = new JsonArray();
        for (JsonObject c : req.page(comments)) {
            out.add(comment(store, c, userId));
        }
        return out;
    }

    /**
     * POST institution/comment/add {institution_id, ins_relation, ins_score, satisfy_desc,
     * no_satisfy_desc} (signed in): stores the comment and answers it as EnterpriseCommentModel.
     */
    static Object addComment(Req req) {
        JsonObject user = req.user();
        String userId = Store.str(user, "user_id");
        Store store = req.store();
        String id = Store.str(institution(store, req.body("institution_id")), "org_id");
        String relation = nz(req.body("ins_relation"));
        if (!RELATIONS.containsKey(relation)) {
            throw ApiError.badRequest("请选择你与该企业的关系");
        }
        int score = req.argInt("ins_score", 0);
        if (score < 1 || score > 5) {
            throw ApiError.badRequest("请为企业评分");
        }
        String satisfy = nz(req.body("satisfy_desc")).trim();
        String noSatisfy = nz(req.body("no_satisfy_desc")).trim();
        if (satisfy.isEmpty() || noSatisfy.isEmpty()) {
            throw ApiError.badRequest("评论内容不能为空");
        }
        if (satisfy.length() > COMMENT_MAX || noSatisfy.length() > COMMENT_MAX) {
            throw ApiError.badRequest("评论内容不能超过" + COMMENT_MAX + "字");
        }
        JsonObject row = new JsonObject();
        row.addProperty("institution_id", id);
        row.addProperty("user_id", userId);
        row.addProperty("nick_name", nz(Store.str(user, "user_name")));
        row.addProperty("photo", nz(Store.str(user, "user_img")));
        row.addProperty("create_date", now());
        row.addProperty("ins_relation", relation);
        row.addProperty("ins_score", String.valueOf(score));
        row.addProperty("satisfy_desc", satisfy);
        row.addProperty("no_satisfy_desc", noSatisfy);
        JsonObject stored = store.insert(COMMENTS, "institution_comment_id", row);
        return comment(store, stored, userId);
    }

    /** POST institution/comment/like or unlike {institution_comment_id} (signed in). */
    static Object like(Req req, boolean like) {
        String userId = Store.str(req.user(), "user_id");
        Store store = req.store();
        String commentId = req.body("institution_comment_id");
        if (store.findBy(COMMENTS, "institution_comment_id", commentId) == null) {
            throw ApiError.notFound("评论不存在");
        }
        boolean liked = store.count(LIKES, r -> likes(r, commentId, userId)) > 0;
        if (like) {
            if (liked) {
                throw ApiError.badRequest("已经赞过了");
            }
            JsonObject row = new JsonObject();
            row.addProperty("institution_comment_id", commentId);
            row.addProperty("user_id", userId);
            store.insert(LIKES, null, row);
            return Reply.ok("点赞成功");
        }
        if (!liked) {
            throw ApiError.badRequest("还没有赞过");
        }
        store.delete(LIKES, r -> likes(r, commentId, userId));
        return Reply.ok("取消点赞成功");
    }

    // ---- answers ----

    private static JsonArray answer(Req req, List<JsonObject> rows) {
        String userId = userIdOrNull(req);
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(enterprise(req, row, userId));
        }
        return out;
    }

    /** An institution row as EnterpriseModel's fields, for this user (null: a tourist). */
    static JsonObject enterprise(Req req, JsonObject row, String userId) {
        Store store = req.store();
        String id = Store.str(row, "org_id");
        JsonObject out = Store.without(row, INTERNAL_FIELDS);
        String img = Store.str(row, "org_img");
        out.addProperty("org_img", img == null || img.isEmpty() || img.startsWith("http") ? nz(img)
                : req.server().url() + "files/" + img);
        int positions = store.count(POSITIONS, Store.eq("institution_id", id));
        int followers = store.count(FOLLOWS, Store.eq("institution_id", id));
        out.addProperty("org_desc", "在招职位" + positions + "个，有" + followers + "人关注");
        out.addProperty("is_follow", userId != null && isFollowing(store, userId, id) ? "1" : "0");
        List<JsonObject> comments = store.where(COMMENTS, Store.eq("institution_id", id));
        if (!comments.isEmpty()) {
            long sum = 0;
            for (JsonObject c : comments) {
                sum += Store.num(c, "ins_score", 0);
            }
            out.addProperty("ins_score", String.valueOf(Math.round((double) sum / comments.size())));
        }
        return out;
    }

    /** A comment row as EnterpriseCommentModel's fields, for this user (null: a tourist). */
    static JsonObject comment(Store store, JsonObject row, String userId) {
        String commentId = Store.str(row, "institution_comment_id");
        JsonObject out = new JsonObject();
        out.addProperty("institution_comment_id", commentId);
        out.addProperty("nick_name", nz(Store.str(row, "nick_name")));
        out.addProperty("photo", nz(Store.str(row, "photo")));
        out.addProperty("create_date", nz(Store.str(row, "create_date")));
        out.addProperty("satisfy_desc", nz(Store.str(row, "satisfy_desc")));
        out.addProperty("no_satisfy_desc", nz(Store.str(row, "no_satisfy_desc")));
        out.addProperty("institution_relation_desc", nz(RELATIONS.get(nz(Store.str(row, "ins_relation")))));
        out.addProperty("like_count", String.valueOf(store.count(LIKES, Store.eq("institution_comment_id", commentId))));
        out.addProperty("is_like", userId != null && store.count(LIKES, r -> likes(r, commentId, userId)) > 0 ? "1" : "0");
        return out;
    }

    // ---- helpers ----

    /** The institution with this org_id (a copy); 400 without an id, 404 for an unknown one. */
    static JsonObject institution(Store store, String id) {
        if (id == null || id.trim().isEmpty()) {
            throw ApiError.badRequest("企业ID不能为空");
        }
        JsonObject row = store.findBy(INSTITUTIONS, "org_id", id.trim());
        if (row == null) {
            throw ApiError.notFound("企业不存在");
        }
        return row;
    }

    static boolean isFollowing(Store store, String userId, String institutionId) {
        return store.count(FOLLOWS, r -> userId.equals(Store.str(r, "user_id"))
                && institutionId.equals(Store.str(r, "institution_id"))) > 0;
    }

    private static boolean likes(JsonObject row, String commentId, String userId) {
        return commentId.equals(Store.str(row, "institution_comment_id")) && userId.equals(Store.str(row, "user_id"));
    }

    private static String userIdOrNull(Req req) {
        return Store.str(req.userOrNull(), "user_id");
    }

    /** Sort key of an index letter: A-Z in order, anything else ("#", none) after Z. */
    private static String letterKey(String letter) {
        return letter != null && letter.matches("[A-Z]") ? letter : "~";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** A small solid PNG logo, its colour picked by the enterprise's number. */
    private static byte[] logo(long number) {
        int[] colors = {0x3F51B5, 0x2EAA5C, 0xE8534B, 0x7075AF, 0xF5A623, 0x26A69A};
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int color = colors[(int) (Math.abs(number) % colors.length)];
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, color);
            }
        }
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
