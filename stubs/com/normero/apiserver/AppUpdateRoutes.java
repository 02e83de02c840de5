// Stand-in for the app's backend REST server: the update check of NormeroApplication.setupUpdateChecker.
package com.normero.apiserver;

import com.google.gson.JsonObject;

/**
 * GET appUpdate/update answers the "app_update" document {version_code, version_name, version_url,
 * version_remark, update_flag} (from seed.json; ApiServer.setAppUpdate replaces it). A version_code
 * of 22, the app's own, means no update. A version_url without a scheme is taken relative to the
 * server, e.g. "files/normero.apk".
 */
final class AppUpdateRoutes implements ApiServer.Area {

    static final String DOC = "app_update";

    @Override
    public void register(ApiServer server) {
        server.get("appUpdate/update", AppUpdateRoutes::update);
    }

    static Object update(Req req) {
        JsonObject doc = req.store().doc(DOC);
        if (doc == null) {
            throw ApiError.notFound("没有版本信息");
        }
        String url = Store.str(doc, "version_url");
        if (url != null && !url.isEmpty() && !url.matches("(?i)^[a-z][a-z0-9+.-]*://.*")) {
            doc.addProperty("version_url", req.server().url() + (url.startsWith("/") ? url.substring(1) : url));
        }
        return doc;
    }
}
