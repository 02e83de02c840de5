// Stand-in for the app's backend REST server: the job area, every position/* path the app's Retrofit
// interfaces name (module/job's JobApi, JobSearchService, JobMsgListService, JobDetailsApi; the
// position/* paths of EnterpriseApi, IMChatService, MeJobCollectApi, SquareApi).
//
// Table "positions": one job an HR user posted for an enterprise. Fields: JobPosition's (id,
// pos_name, pos_property, salary_start, salary_end, the *_desc texts, institution_* ...) plus
//   institution_id   the enterprise it belongs to: the org_id of EnterpriseRoutes' "institutions"
//                    ("1", "2", "3"); the company texts (institution_name, _address, _domain,
//                    _image) are answered from that row when there is one
//   create_user_id   the HR user who posted it (users.user_id): "1" (seed.json) for enterprise 1,
//                    "201" and "202" (job.json) for enterprises 2 and 3
//   pos_type, pos_type1, pos_type2   its POS_TYPE dictionary codes (DictRoutes) at levels 3, 1, 2
//   province, city, county           its area codes (AreaRoutes)
//   recommend        "1": shown in the 推荐 tab
// Table "favorites": {favorite_id, user_id, position_id, create_date}; at most one per user and
// position. A position's position_favorite_id tells the signed-in user's favorite of it ("" none).
package com.normero.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Search, recommend, detail, the favorites of the signed-in user, an enterprise's positions and
 * position types, and an HR user's positions. Lists page with the body's "index" (from 1) and
 * "size" (default 10).
 */
final class JobRoutes implements ApiServer.Area {

    static final String POSITIONS = "positions";
    static final String FAVORITES = "favorites";
    /** The enterprise area's table (EnterpriseRoutes). */
    static final String INSTITUTIONS = "institutions";

    @Override
    public void register(ApiServer server) {
        server.store().seed("/apiserver/job.json");
        server.post("position/search", JobRoutes::search);
        server.post("position/recommend/list", JobRoutes::recommend);
        server.get("position/getDetail/{jobID}", JobRoutes::detail);
        server.post("position/favorite/add/{id}", JobRoutes::addFavorite);
        server.post("position/favorite/delete/{id}", JobRoutes::deleteFavorite);
        server.post("position/favorite/list", JobRoutes::favorites);
        server.post("position/favorite/clear", JobRoutes::clearFavorites);
        server.post("position/list", JobRoutes::institutionPositions);
        server.get("position/posType/getValidType/{institutionID}", JobRoutes::validTypes);
        server.post("position/listHrPosition", JobRoutes::hrPositions);
    }

    // ---- lists ----

    /**
     * POST position/search: SearchJobListModelCreate {content, pos_type, province, city, county,
     * salary_start, salary_end, index, size}; every field is optional ("0" salary = no limit).
     * Newest first.
     */
    static Object search(Req req) {
        String content = trim(req.body("content"));
        String posType = trim(req.body("pos_type"));
        String province = trim(req.body("province"));
        String city = trim(req.body("city"));
        String county = trim(req.body("county"));
        long from = Store.num(req.json(), "salary_start", 0);
        long to = Store.num(req.json(), "salary_end", 0);
        List<JsonObject> rows = req.store().where(POSITIONS, row ->
                contains(row, content)
                        && (posType.isEmpty() || posType.equals(Store.str(row, "pos_type"))
                        || posType.equals(Store.str(row, "pos_type1")) || posType.equals(Store.str(row, "pos_type2")))
                        && (province.isEmpty() || province.equals(Store.str(row, "province")))
                        && (city.isEmpty() || city.equals(Store.str(row, "city")))
                        && (county.isEmpty() || county.equals(Store.str(row, "county")))
                        && salaryOverlaps(row, from, to));
        return answer(req, newestFirst(rows));
    }

    /**
     * Whether the position's salary range meets the asked one. An end of 0 (or none) is open: the
     * tag "20k及以上" asks 20000..0, "2k以下" 0..2000. Ranges that only touch do not meet: a
     * 4000-6000 job is not in "6k-8k".
     */
    static boolean salaryOverlaps(JsonObject row, long from, long to) {
        long start = Store.num(row, "salary_start", 0);
        long end = Store.num(row, "salary_end", 0);
        return (to <= 0 || start < to) && (from <= 0 || end <= 0 || end > from);
    }

    /** POST position/recommend/list {index, size}: the positions marked recommend, newest first. */
    static Object recommend(Req req) {
        return answer(req, newestFirst(req.store().where(POSITIONS, Store.eq("recommend", "1"))));
    }

    /**
     * POST position/list: GetJobListModel {index, size, institution_id, pos_type1}: the
     * enterprise's positions of that first-level type (all types when pos_type1 is empty).
     */
    static Object institutionPositions(Req req) {
        String institution = trim(req.body("institution_id"));
        String type = trim(req.body("pos_type1"));
        return answer(req, newestFirst(req.store().where(POSITIONS, row ->
                institution.equals(Store.str(row, "institution_id"))
                        && (type.isEmpty() || type.equals(Store.str(row, "pos_type1"))))));
    }

    /**
     * GET position/posType/getValidType/{institutionID}: the first-level POS_TYPE entries the
     * enterprise has positions of (EnterpriseEnumModel, JobEnumItem's fields), in dictionary order.
     */
    static Object validTypes(Req req) {
        String institution = req.param("institutionID");
        Set<String> codes = new LinkedHashSet<>();
        for (JsonObject row : req.store().where(POSITIONS, Store.eq("institution_id", institution))) {
            codes.add(Store.str(row, "pos_type1"));
        }
        JsonArray out = new JsonArray();
        for (JsonObject entry : DictRoutes.children(req.store(), DictRoutes.POS_TYPE, "0")) {
            if (codes.contains(Store.str(entry, "code"))) {
                out.add(entry);
            }
        }
        return out;
    }

    /**
     * POST position/listHrPosition: IMHttpModel {index, size, user_id}: the positions that user
     * posted (an empty user_id: the signed-in user's own, as the chat's 职位列表 asks), as
     * IMJobDetailsModel {count, position_details}.
     */
    static Object hrPositions(Req req) {
        String asked = trim(req.body("user_id"));
        String userId = asked.isEmpty() ? Store.str(req.user(), "user_id") : asked;
        List<JsonObject> rows = newestFirst(req.store().where(POSITIONS, Store.eq("create_user_id", userId)));
        JsonObject out = Reply.ok("");
        out.addProperty("count", String.valueOf(rows.size()));
        out.add("position_details", answer(req, rows));
        return out;
    }

    // ---- detail ----

    /**
     * GET position/getDetail/{jobID}: JobDetailsModule {position_detail, create_user_info}. A
     * tourist may look; position_favorite_id is the signed-in user's.
     */
    static Object detail(Req req) {
        JsonObject row = position(req.store(), req.param("jobID"));
        JsonObject out = Reply.ok("");
        out.add("position_detail", shown(req, req.userOrNull(), row));
        JsonObject hr = req.store().findBy(Store.USERS, "user_id", Store.str(row, "create_user_id"));
        if (hr != null) {
            out.add("create_user_info", AccountRoutes.publicUser(hr));
        }
        return out;
    }

    // ---- favorites ----

    /** POST position/favorite/add/{id} (signed in): collects the position. */
    static Object addFavorite(Req req) {
        JsonObject user = req.user();
        String userId = Store.str(user, "user_id");
        JsonObject row = position(req.store(), req.param("id"));
        String positionId = Store.str(row, "id");
        if (favorite(req.store(), userId, positionId) != null) {
            throw ApiError.badRequest("您已收藏过该职位");
        }
        JsonObject fav = new JsonObject();
        fav.addProperty("user_id", userId);
        fav.addProperty("position_id", positionId);
        fav.addProperty("create_date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        req.store().insert(FAVORITES, "favorite_id", fav);
        return Reply.ok("收藏成功");
    }

    /**
     * POST position/favorite/delete/{id} (signed in): the favorites list sends the favorite's id
     * (position_favorite_id), the job detail the position's id; a favorite id is looked for first.
     */
    static Object deleteFavorite(Req req) {
        String userId = Store.str(req.user(), "user_id");
        String id = req.param("id");
        Store store = req.store();
        int n = store.delete(FAVORITES, row -> userId.equals(Store.str(row, "user_id")) && id.equals(Store.str(row, "favorite_id")));
        if (n == 0) {
            n = store.delete(FAVORITES, row -> userId.equals(Store.str(row, "user_id")) && id.equals(Store.str(row, "position_id")));
        }
        if (n == 0) {
            throw ApiError.notFound("该职位未收藏");
        }
        return Reply.ok("取消收藏成功");
    }

    /**
     * POST position/favorite/list {index, size} (signed in): the collected positions, the latest
     * collected first, each with its position_favorite_id.
     */
    static Object favorites(Req req) {
        String userId = Store.str(req.user(), "user_id");
        List<JsonObject> favs = req.store().where(FAVORITES, Store.eq("user_id", userId));
        Collections.reverse(favs);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject fav : favs) {
            JsonObject row = req.store().findBy(POSITIONS, "id", Store.str(fav, "position_id"));
            if (row != null) {
                rows.add(row);
            }
        }
        return answer(req, rows);
    }

    /** POST position/favorite/clear (signed in): forgets all the user's favorites. */
    static Object clearFavorites(Req req) {
        String userId = Store.str(req.user(), "user_id");
        req.store().delete(FAVORITES, Store.eq("user_id", userId));
        return Reply.ok("已清空收藏");
    }

    // ---- helpers ----

    static JsonObject position(Store store, String id) {
        JsonObject row = store.findBy(POSITIONS, "id", id == null ? null : id.trim());
        if (row == null) {
            throw ApiError.notFound("职位不存在");
        }
        return row;
    }

    static JsonObject favorite(Store store, String userId, String positionId) {
        return store.first(FAVORITES, row -> userId != null && userId.equals(Store.str(row, "user_id"))
                && positionId.equals(Store.str(row, "position_id")));
    }

    /** One page (body index/size) of the rows as the app sees them. */
    private static JsonArray answer(Req req, List<JsonObject> rows) {
        int page = (int) Store.num(req.json(), "index", 1);
        int size = (int) Store.num(req.json(), "size", 10);
        JsonObject user = req.userOrNull();
        JsonArray out = new JsonArray();
        for (JsonObject row : Store.page(rows, page, size)) {
            out.add(shown(req, user, row));
        }
        return out;
    }

    /**
     * The row with its enterprise's current texts and logo URL, the poster's current name and the
     * user's favorite id of it.
     */
    static JsonObject shown(Req req, JsonObject user, JsonObject row) {
        Store store = req.store();
        JsonObject out = Store.without(row, "recommend");
        JsonObject org = store.findBy(INSTITUTIONS, "org_id", Store.str(row, "institution_id"));
        if (org != null) {
            out.addProperty("institution_name", Store.str(org, "org_name"));
            out.addProperty("institution_address", Store.str(org, "org_adress"));
            out.addProperty("institution_domain", Store.str(org, "domain"));
            String img = Store.str(org, "org_img");
            out.addProperty("institution_image", img == null || img.isEmpty() || img.startsWith("http")
                    ? (img == null ? "" : img) : req.server().url() + "files/" + img);
        }
        JsonObject hr = store.findBy(Store.USERS, "user_id", Store.str(row, "create_user_id"));
        if (hr != null) {
            out.addProperty("create_username", Store.str(hr, "user_name"));
        }
        JsonObject fav = user == null ? null : favorite(store, Store.str(user, "user_id"), Store.str(row, "id"));
        out.addProperty("position_favorite_id", fav == null ? "" : Store.str(fav, "favorite_id"));
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort((a, b) -> {
            int c = String.valueOf(Store.str(b, "create_date")).compareTo(String.valueOf(Store.str(a, "create_date")));
            return c != 0 ? c : Long.compare(Store.num(b, "id", 0), Store.num(a, "id", 0));
        });
        return rows;
    }

    private static boolean contains(JsonObject row, String text) {
        if (text.isEmpty()) {
            return true;
        }
        for (String field : new String[]{"pos_name", "institution_name", "pos_type_desc", "pos_desc"}) {
            String v = Store.str(row, field);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }
}
