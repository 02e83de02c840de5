// Stand-in for the app's backend REST server: the square's adverts (square's SquareApi
// getAdvertList, GET /advert/getAdvertByTypeId/typeId/{id}).
//
// Table "adverts" (seed: /apiserver/square.json): {id, type_id (4 the square's banner), name (the
// title of the page it opens), image (the banner picture's URL), url (the page), sort (banner order)}.
package com.normero.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/** The adverts of one type, in their sort order, as SquareAdvertInfo {id, name, image, url}. */
final class SquareRoutes implements ApiServer.Area {

    static final String ADVERTS = "adverts";

    @Override
    public void register(ApiServer server) {
        server.store().seed("/apiserver/square.json");
        server.get("/advert/getAdvertByTypeId/typeId/{id}", SquareRoutes::advertsByType);
    }

    /** GET /advert/getAdvertByTypeId/typeId/{id}: List<SquareAdvertInfo>; an unknown type has none. */
    static Object advertsByType(Req req) {
        List<JsonObject> rows = req.store().where(ADVERTS, Store.eq("type_id", req.param("id")));
        rows.sort(Comparator.comparingLong(r -> Store.num(r, "sort", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject advert = new JsonObject();
            for (String f : new String[]{"id", "name", "image", "url"}) {
                advert.addProperty(f, Store.str(row, f));
            }
            out.add(advert);
        }
        return out;
    }
}
