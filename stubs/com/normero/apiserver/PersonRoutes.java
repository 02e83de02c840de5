// Stand-in for the app's backend REST server: the friend check and friend removal of the person
// info and resume screens (sysContacts/isFriend/{id} of PersonInfoApi and ResumeDetailApi,
// sysContacts/del/user/{id} of PersonInfoApi).
package com.normero.apiserver;

import com.google.gson.JsonObject;

/**
 * Works on ContactsRoutes' "contacts" table: a row is a relation between user_id (who asked) and
 * contacts_id (who was asked) with a state, "2" meaning accepted (friends).
 */
final class PersonRoutes implements ApiServer.Area {

    @Override
    public void register(ApiServer server) {
        server.get("sysContacts/isFriend/{id}", PersonRoutes::isFriend);
        server.get("sysContacts/del/user/{id}", PersonRoutes::deleteFriend);
    }

    /**
     * GET sysContacts/isFriend/{id}: {result: "true"|"false"} (MyResumeFriendModel,
     * PersonInfoModel); a tourist is no one's friend.
     */
    static Object isFriend(Req req) {
        JsonObject viewer = req.userOrNull();
        boolean friends = viewer != null
                && ResumeRoutes.areFriends(req.store(), Store.str(viewer, "user_id"), req.param("id"));
        JsonObject out = Reply.ok("");
        out.addProperty("result", String.valueOf(friends));
        return out;
    }

    /** GET sysContacts/del/user/{id} (signed in): ends the friendship with that user. */
    static Object deleteFriend(Req req) {
        String me = Store.str(req.user(), "user_id");
        String other = req.param("id");
        int n = req.store().delete(ContactsRoutes.CONTACTS, row -> ContactsRoutes.ACCEPTED.equals(Store.str(row, "state"))
                && ((me.equals(Store.str(row, "user_id")) && other.equals(Store.str(row, "contacts_id")))
                || (other.equals(Store.str(row, "user_id")) && me.equals(Store.str(row, "contacts_id")))));
        if (n == 0) {
            throw ApiError.notFound("对方不是您的好友");
        }
        return Reply.ok("删除好友成功");
    }
}
