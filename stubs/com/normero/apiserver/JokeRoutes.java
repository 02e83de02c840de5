// Stand-in for the app's backend REST server: the joke paths of the fun area (fun's FunService and
// HotApi, used by the GLD home and the square) that FriendshipRoutes does not serve.
//
// Jokes are elites (FriendshipRoutes' "elites" table) of elite_type "joke", or "imagejoke" for the
// ones posted from the app's FunAddFragment; their replies and praises are FriendshipRoutes'
// "elite_replies" and "elite_praises", and the praise, reply, detail and listFriend paths are
// FriendshipRoutes'. Seed: /apiserver/joke.json (elites and elite_replies with ids from 1000 up).
package com.normero.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * eliteService/listNowJoke: the hot jokes (most praised, then most commented, then newest), each
 * with its first comment as high_reply_response. eliteService/listJoke: the jokes, newest first.
 * Both page by {page, size} and answer List of fun's FunHotModel (JokeModel's fields).
 */
final class JokeRoutes implements ApiServer.Area {

    /** The elite_type the app's joke editor (FunAddFragment) posts with. */
    static final String IMAGE_JOKE = "imagejoke";

    @Override
    public void register(ApiServer server) {
        server.store().seed("/apiserver/joke.json");
        server.post("/eliteService/listNowJoke", JokeRoutes::listNowJokes);
        server.post("/eliteService/listJoke", JokeRoutes::listJokes);
    }

    /** POST eliteService/listNowJoke {page, size, top_flag}: the hot jokes with their top comment. */
    static Object listNowJokes(Req req) {
        Comparator<JsonObject> hot = Comparator.comparingLong((JsonObject r) -> Store.num(r, "praise_num", 0))
                .thenComparingLong(r -> Store.num(r, "reply_num", 0)).reversed().thenComparing(newest());
        JsonArray out = new JsonArray();
        for (JsonObject row : req.page(jokes(req.store(), hot))) {
            JsonObject joke = FriendshipRoutes.eliteOut(req.store(), row, req.userOrNull());
            JsonObject top = firstReply(req.store(), Store.str(row, "id"));
            if (top != null) {
                joke.add("high_reply_response", FriendshipRoutes.replyOut(req.store(), top));
            }
            out.add(joke);
        }
        return out;
    }

    /** POST eliteService/listJoke {page, size, top_flag}: the jokes, newest first. */
    static Object listJokes(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject row : req.page(jokes(req.store(), newest()))) {
            out.add(FriendshipRoutes.eliteOut(req.store(), row, req.userOrNull()));
        }
        return out;
    }

    private static List<JsonObject> jokes(Store store, Comparator<JsonObject> order) {
        List<JsonObject> rows = store.where(FriendshipRoutes.ELITES, row -> isJoke(Store.str(row, "elite_type")));
        rows.sort(order);
        return rows;
    }

    static boolean isJoke(String eliteType) {
        return FriendshipRoutes.JOKE.equals(eliteType) || IMAGE_JOKE.equals(eliteType);
    }

    private static Comparator<JsonObject> newest() {
        return Comparator.comparing((JsonObject r) -> String.valueOf(Store.str(r, "elite_time")))
                .thenComparingLong(r -> Store.num(r, "id", 0)).reversed();
    }

    /** The joke's oldest comment, or null. */
    private static JsonObject firstReply(Store store, String eliteId) {
        List<JsonObject> replies = store.where(FriendshipRoutes.REPLIES, Store.eq("elite_id", eliteId));
        replies.sort(Comparator.comparingLong(r -> Store.num(r, "id", 0)));
        return replies.isEmpty() ? null : replies.get(0);
    }
}
