// Stand-in for the app's backend REST server: the system dictionary (sysDict/* of module/job's
// JobDictService and EnterpriseApi).
//
// Table "sys_dict": {id, parent_id, label, code, description, type, remarks, sort}. A type's
// entries form a tree: parent_id is the parent's code ("0" at the top); description is the level,
// "3" a leaf. POS_TYPE (position types) is the tree positions (JobRoutes) name by code.
package com.normero.apiserver;

import com.google.gson.JsonObject;

import java.util.List;

/** sysDict/list (one level of a type's tree) and sysDict/get/{code}. */
final class DictRoutes implements ApiServer.Area {

    static final String SYS_DICT = "sys_dict";
    static final String POS_TYPE = "POS_TYPE";

    @Override
    public void register(ApiServer server) {
        server.store().seed("/apiserver/dict.json");
        server.post("sysDict/list", DictRoutes::list);
        server.get("sysDict/get/{code}", DictRoutes::byCode);
    }

    /**
     * POST sysDict/list: GetEnumModel {type, parent_id}: the entries of that type under that
     * parent, in their sort order (JobEnumItem's fields). No type is 400.
     */
    static Object list(Req req) {
        String type = req.body("type");
        String parent = req.body("parent_id");
        if (type == null || type.trim().isEmpty()) {
            throw ApiError.badRequest("缺少字典类型");
        }
        return children(req.store(), type.trim(), parent == null || parent.trim().isEmpty() ? "0" : parent.trim());
    }

    /**
     * GET sysDict/get/{code}: a type's name gives its top level, an entry's code the entries under
     * it.
     */
    static Object byCode(Req req) {
        String code = req.param("code");
        Store store = req.store();
        if (store.count(SYS_DICT, Store.eq("type", code)) > 0) {
            return children(store, code, "0");
        }
        return sorted(store.where(SYS_DICT, Store.eq("parent_id", code)));
    }

    static List<JsonObject> children(Store store, String type, String parentCode) {
        return sorted(store.where(SYS_DICT, row -> type.equals(Store.str(row, "type"))
                && parentCode.equals(Store.str(row, "parent_id"))));
    }

    private static List<JsonObject> sorted(List<JsonObject> rows) {
        rows.sort((a, b) -> Long.compare(Store.num(a, "sort", 0), Store.num(b, "sort", 0)));
        for (JsonObject row : rows) {
            row.remove("sort");
        }
        return rows;
    }
}
