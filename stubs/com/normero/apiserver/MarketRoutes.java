// Stand-in for the app's backend REST server: the market area (market's CommonApi, ServiceApi,
// RecommendProjectApi, CommonDetailApi and AddProjectApi), which the app reaches under its second
// address ("/tmonk/tsAdvertYrTask/..."; ApiServer strips the prefix).
//
// Table "yr_tasks" (seed: /apiserver/market.json): {id, delivery_type, delivery_program, advert_name,
// content, total_money, show_image, delivery_start_time, user_id (the owner, "" for none),
// image_list [{url}], file_list [{url}]}.
package com.normero.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * lisForPage pages through the tasks of one delivery type (and program, when asked), newest first,
 * as TaskInfo; task/{id} answers one as CommonDetailModel; addorUpdate stores the signed-in user's
 * project (an id of theirs updates it) and answers BaseResponseModel.
 */
final class MarketRoutes implements ApiServer.Area {

    static final String TASKS = "yr_tasks";

    @Override
    public void register(ApiServer server) {
        server.store().seed("/apiserver/market.json");
        server.post("/tsAdvertYrTask/lisForPage", MarketRoutes::listForPage);
        server.get("/tsAdvertYrTask/task/{id}", MarketRoutes::task);
        server.post("/tsAdvertYrTask/addorUpdate", MarketRoutes::addOrUpdate);
    }

    /** POST tsAdvertYrTask/lisForPage {page, size, delivery_type, delivery_program}: List of TaskInfo. */
    static Object listForPage(Req req) {
        String type = req.body("delivery_type");
        String program = req.body("delivery_program");
        List<JsonObject> rows = req.store().where(TASKS, row -> (type == null || type.equals(Store.str(row, "delivery_type")))
                && (program == null || program.equals(Store.str(row, "delivery_program"))));
        rows.sort(Comparator.comparing((JsonObject r) -> String.valueOf(Store.str(r, "delivery_start_time")))
                .thenComparingLong(r -> Store.num(r, "id", 0)).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject row : req.page(rows)) {
            JsonObject task = new JsonObject();
            for (String f : new String[]{"id", "show_image", "advert_name", "content", "delivery_start_time",
                    "delivery_type", "total_money"}) {
                task.addProperty(f, Store.str(row, f));
            }
            addUser(req.store(), row, task);
            out.add(task);
        }
        return out;
    }

    /** GET tsAdvertYrTask/task/{id}: CommonDetailModel {advert_name, content, user, image_list, file_list}. */
    static Object task(Req req) {
        JsonObject row = req.store().findBy(TASKS, "id", req.param("id"));
        if (row == null) {
            throw ApiError.notFound("该信息不存在");
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("advert_name", Store.str(row, "advert_name"));
        detail.addProperty("content", Store.str(row, "content"));
        addUser(req.store(), row, detail);
        detail.add("image_list", urls(row.get("image_list")));
        detail.add("file_list", urls(row.get("file_list")));
        return detail;
    }

    /**
     * POST tsAdvertYrTask/addorUpdate (signed in), AddProjectModel {advert_name, content,
     * delivery_type, image_list [{local, url}], file_list}: a new task of the user's, or their task
     * of that id changed.
     */
    static Object addOrUpdate(Req req) {
        JsonObject user = req.user();
        String userId = Store.str(user, "user_id");
        String name = trim(req.body("advert_name"));
        String content = trim(req.body("content"));
        if (name.isEmpty()) {
            throw ApiError.badRequest("请输入项目标题");
        }
        if (content.isEmpty()) {
            throw ApiError.badRequest("请输入项目需求简要介绍");
        }
        JsonObject body = req.json();
        JsonArray images = urls(body.get("image_list"));
        JsonArray files = urls(body.get("file_list"));
        String type = req.body("delivery_type") == null ? "3" : req.body("delivery_type");
        String id = req.body("id");
        if (id != null) {
            JsonObject updated = req.store().updateFirst(TASKS, row -> id.equals(Store.str(row, "id"))
                    && userId.equals(Store.str(row, "user_id")), row -> {
                row.addProperty("advert_name", name);
                row.addProperty("content", content);
                row.add("image_list", images);
                row.add("file_list", files);
                row.addProperty("show_image", firstUrl(images));
            });
            if (updated == null) {
                throw ApiError.notFound("该项目不存在");
            }
            return Reply.ok("修改项目成功");
        }
        JsonObject row = new JsonObject();
        row.addProperty("delivery_type", type);
        row.addProperty("delivery_program", "");
        row.addProperty("advert_name", name);
        row.addProperty("content", content);
        row.addProperty("total_money", "0");
        row.addProperty("show_image", firstUrl(images));
        row.addProperty("delivery_start_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        row.addProperty("user_id", userId);
        row.add("image_list", images);
        row.add("file_list", files);
        req.store().insert(TASKS, "id", row);
        return Reply.ok("创建项目成功");
    }

    /** The owner as UserInfo's JSON under "user", when the task has one. */
    private static void addUser(Store store, JsonObject row, JsonObject out) {
        String userId = Store.str(row, "user_id");
        JsonObject user = userId == null || userId.isEmpty() ? null : store.findBy(Store.USERS, "user_id", userId);
        if (user != null) {
            out.add("user", AccountRoutes.publicUser(user));
        }
    }

    /** [{url}] of the entries with a url (CommonPicModel; the app sends ImageModel {local, url}). */
    private static JsonArray urls(JsonElement list) {
        JsonArray out = new JsonArray();
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                String url = e.isJsonObject() ? Store.str(e.getAsJsonObject(), "url") : null;
                if (url != null && !url.isEmpty()) {
                    JsonObject pic = new JsonObject();
                    pic.addProperty("url", url);
                    out.add(pic);
                }
            }
        }
        return out;
    }

    private static String firstUrl(JsonArray images) {
        return images.size() == 0 ? "" : Store.str(images.get(0).getAsJsonObject(), "url");
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }
}
