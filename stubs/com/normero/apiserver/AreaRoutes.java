// Stand-in for the app's backend REST server: the area lookups (module/organizational_unit's
// AreaService: areaService/lisForProvince, lisForCity/{id}, lisForCounty/{id}).
package com.normero.apiserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Provinces, the cities of a province and the counties of a city, from the "areas" table (seeded
 * from area.json): rows {id, code, name, parent_id, type ("1" province, "2" city, "3" county),
 * sort, x, y, parent_ids}. AreaService declares one area model (BaseAreaModel with
 * BaseResponseModel's http_code and message) per lookup, not a list, so each lookup answers the
 * first area of the list in sort order, with the list's size in the message.
 */
final class AreaRoutes implements ApiServer.Area {

    static final String AREAS = "areas";

    @Override
    public void register(ApiServer server) {
        server.store().seed("/apiserver/area.json");
        server.get("areaService/lisForProvince", req -> first(req.store(), "0", "1"));
        server.get("areaService/lisForCity/{id}", req -> first(req.store(), parent(req, "1"), "2"));
        server.get("areaService/lisForCounty/{id}", req -> first(req.store(), parent(req, "2"), "3"));
    }

    /** The {id} of the path, which must be an area of the given type. */
    private static String parent(Req req, String type) {
        String id = req.param("id");
        JsonObject area = req.store().first(AREAS, row -> Store.eq("id", id).test(row) && Store.eq("type", type).test(row));
        if (area == null) {
            throw ApiError.notFound("地区不存在");
        }
        return id;
    }

    /** The first child of parentId of the given type, by sort, as the lookup's answer. */
    private static JsonObject first(Store store, String parentId, String type) {
        List<JsonObject> list = store.where(AREAS, row -> Store.eq("parent_id", parentId).test(row) && Store.eq("type", type).test(row));
        if (list.isEmpty()) {
            throw ApiError.notFound("没有下级地区");
        }
        list.sort(Comparator.comparingLong(row -> Store.num(row, "sort", Long.MAX_VALUE)));
        JsonObject out = list.get(0);
        JsonObject base = Reply.ok("共" + list.size() + "个地区");
        out.add("http_code", base.get("http_code"));
        out.add("message", base.get("message"));
        return out;
    }
}
