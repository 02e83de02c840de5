// Stand-in for the app's backend REST server: the IM area's own path, sysMessage/listWhoLookMePage
// of WhoLookMeApi (the chat's position/listHrPosition and resume/send are JobRoutes' and
// ResumeRoutes', the pending requests' sysContacts/* ContactsRoutes').
//
// Table "profile_views": one row each time a user looked at another's profile or resume. Fields:
//   id         the view's id (string number)
//   receiver   the user who was looked at
//   user_send  the user who looked
//   time       when, "yyyy-MM-dd HH:mm:ss"
// The rows are seeded (im.json) and added by recordView when a signed-in user opens another's
// profile or resume (ResumeRoutes' resume/infoHR/{user_id}, resume/user/{id} and
// resume/application/{id}).
package com.normero.apiserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * sysMessage/listWhoLookMePage for the signed-in user: who looked at them, newest first, paged by
 * the body's page (from 1) and size.
 */
final class ImRoutes implements ApiServer.Area {

    static final String PROFILE_VIEWS = "profile_views";

    @Override
    public void register(ApiServer server) {
        server.store().seed("/apiserver/im.json");
        server.post("sysMessage/listWhoLookMePage", ImRoutes::whoLookMe);
    }

    /**
     * POST sysMessage/listWhoLookMePage {page, size}: ListWhoLookMePageModel rows {receiver,
     * user_send, time, send_user_object (the viewer, as UserInfo's fields), message_content,
     * message_tag, message_type, state}. state tells what the two are now: "2" friends, "1" a
     * friend request between them waits, "0" neither (none asked, or it was rejected), so the
     * signed-in user may ask. Views by users that no longer exist are left out.
     */
    static Object whoLookMe(Req req) {
        String me = Store.str(req.user(), "user_id");
        Store store = req.store();
        List<JsonObject> views = store.where(PROFILE_VIEWS, Store.eq("receiver", me));
        views.sort(Comparator.comparing((JsonObject row) -> String.valueOf(Store.str(row, "time"))).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject view : views) {
            String viewer = Store.str(view, "user_send");
            JsonObject user = store.findBy(Store.USERS, "user_id", viewer);
            if (user == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("receiver", me);
            row.addProperty("user_send", viewer);
            row.addProperty("time", Store.str(view, "time"));
            row.add("send_user_object", AccountRoutes.publicUser(user));
            row.addProperty("message_content", Store.str(user, "user_name") + "看过你的资料");
            row.addProperty("message_tag", "");
            row.addProperty("message_type", "look");
            row.addProperty("state", state(store, me, viewer));
            out.add(row);
        }
        return req.page(out);
    }

    /** Adds a profile_views row: viewer looked at receiver now. One's own profile is not recorded. */
    static void recordView(Store store, String viewer, String receiver) {
        if (viewer.equals(receiver)) {
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("receiver", receiver);
        row.addProperty("user_send", viewer);
        row.addProperty("time", ContactsRoutes.now());
        store.insert(PROFILE_VIEWS, "id", row);
    }

    private static String state(Store store, String me, String viewer) {
        String relation = Store.str(ContactsRoutes.relation(store, me, viewer), "state");
        if (ContactsRoutes.ACCEPTED.equals(relation)) {
            return "2";
        }
        return ContactsRoutes.PENDING.equals(relation) ? "1" : "0";
    }
}
