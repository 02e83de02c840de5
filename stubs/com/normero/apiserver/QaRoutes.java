// Stand-in for the app's backend REST server: the questions and answers area (module/qa: QamainService,
// QaDetailsApi, QAAnswerDetailsApi, QaeditApi, QASearchApi, InviteApi).
package com.normero.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows (seed qa.json):
 * "qa_questions" {id, user_id, content, question_type, lat, lng, elite_time, image_url [ImageModel],
 * question_follow_domain [{domain_id, domain_name}]};
 * "qa_answers" {id, question_id, user_id, reply_content, reply_time, image_list [ImageModel]};
 * "qa_comments" {id, reply_id (the answer), question_id, user_id, reply_type, reply_content, reply_time};
 * "qa_praises" {user_id, data_id (the answer)}; "qa_collections" {id, user_id, question_id};
 * "qa_invites" {id, user_id, invite_user_id, question_id}.
 * Counts (reply_num, collection_num, praise_num, image_num) and the signed-in user's flags
 * (is_collection, is_praise, is_invite, as "true"/"false") are worked out on each answer. Lists
 * page with the page/size of the request; newest rows first (higher ids are newer) unless said
 * otherwise. Public lists and details work for a tourist; writes need a signed-in user.
 */
final class QaRoutes implements ApiServer.Area {

    static final String QUESTIONS = "qa_questions";
    static final String ANSWERS = "qa_answers";
    static final String COMMENTS = "qa_comments";
    static final String PRAISES = "qa_praises";
    static final String COLLECTIONS = "qa_collections";
    static final String INVITES = "qa_invites";

    /** The longest question, answer or comment the app lets one write. */
    static final int MAX_CONTENT = 600;

    @Override
    public void register(ApiServer server) {
        server.store().seed("/apiserver/qa.json");
        seedImages(server.store(), QUESTIONS, "image_url");
        seedImages(server.store(), ANSWERS, "image_list");
        server.post("questionUHController/listQuestionRecommend", QaRoutes::listRecommend);
        server.post("answerSquareService/list", QaRoutes::listNewest);
        server.post("answerSquareService/lisCollectionPage", QaRoutes::listCollected);
        server.post("answerSquareService/listInviteAnswerPage", QaRoutes::listInvited);
        server.post("answerSquareService/listSearchAnswerPage", QaRoutes::listSearch);
        server.post("answerSquareService/add", QaRoutes::addQuestion);
        server.get("answerSquareService/getQuestionCircleResponseById/{question_id}", QaRoutes::questionById);
        server.post("questionCollectionService/add", QaRoutes::collect);
        server.delete("questionCollectionService/del/{question_id}", QaRoutes::uncollect);
        server.post("questionAnswerService/listForAnswerPage", QaRoutes::listAnswers);
        server.post("questionAnswerService/add", QaRoutes::addAnswer);
        server.get("questionAnswerService/id/{id}", QaRoutes::answerById);
        server.get("questionAnswerService/getReplyObject/question/{questionId}/reply/{replyId}/type/{type}",
                QaRoutes::neighbourAnswer);
        server.post("questionAnswerService/listAnswerReply", QaRoutes::listComments);
        server.post("questionAnswerService/addComment", QaRoutes::addComment);
        server.delete("questionAnswerService/del/{id}", QaRoutes::deleteComment);
        server.post("questionPraiseService/add", QaRoutes::praise);
        server.delete("questionPraiseService/reply/del/{id}", QaRoutes::unpraise);
        server.post("questionUHController/listQuestionFriend", QaRoutes::listInvitable);
        server.post("questionInviteReplyController/addorUpdate", QaRoutes::invite);
        // The placeholder call the qa presenters keep ("url/{id}"): answers a plain BaseResponseModel.
        server.get("url/{id}", req -> Reply.ok("ok"));
    }

    // ---- questions ----

    /**
     * POST listQuestionRecommend {page, size}: questions by others (all for a tourist), the most
     * answered and followed first.
     */
    static Object listRecommend(Req req) {
        Store store = req.store();
        String me = userId(req.userOrNull());
        List<JsonObject> rows = newestFirst(store.where(QUESTIONS, q -> me == null || !me.equals(Store.str(q, "user_id"))));
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingInt((JsonObject q) -> -(answerCount(store, id(q)) + collectionCount(store, id(q)))));
        return questions(req, req.page(sorted), me);
    }

    /** POST answerSquareService/list {page, size, top_flag}: every question, newest first. */
    static Object listNewest(Req req) {
        Store store = req.store();
        return questions(req, req.page(newestFirst(store.all(QUESTIONS))), userId(req.userOrNull()));
    }

    /** POST lisCollectionPage {page, size}: the questions the user follows, latest follow first (none for a tourist). */
    static Object listCollected(Req req) {
        Store store = req.store();
        String me = userId(req.userOrNull());
        List<JsonObject> out = new ArrayList<>();
        if (me != null) {
            for (JsonObject c : newestFirst(store.where(COLLECTIONS, Store.eq("user_id", me)))) {
                JsonObject q = store.findBy(QUESTIONS, "id", Store.str(c, "question_id"));
                if (q != null) {
                    out.add(q);
                }
            }
        }
        return questions(req, req.page(out), me);
    }

    /** POST listInviteAnswerPage {page, size}: questions others invited the user to answer, latest invite first. */
    static Object listInvited(Req req) {
        Store store = req.store();
        String me = userId(req.userOrNull());
        List<JsonObject> out = new ArrayList<>();
        if (me != null) {
            List<String> seen = new ArrayList<>();
            for (JsonObject inv : newestFirst(store.where(INVITES, Store.eq("invite_user_id", me)))) {
                String qid = Store.str(inv, "question_id");
                JsonObject q = store.findBy(QUESTIONS, "id", qid);
                if (q != null && !seen.contains(qid)) {
                    seen.add(qid);
                    out.add(q);
                }
            }
        }
        return questions(req, req.page(out), me);
    }

    /**
     * POST listSearchAnswerPage {page, size, domain}: questions tagged with the domain (its id or
     * name), newest first, each with its most praised answer as question_circle_reply.
     */
    static Object listSearch(Req req) {
        Store store = req.store();
        String me = userId(req.userOrNull());
        String domain = trim(req.arg("domain"));
        List<JsonObject> rows = newestFirst(store.where(QUESTIONS, q -> hasDomain(q, domain)));
        JsonArray out = new JsonArray();
        for (JsonObject q : req.page(rows)) {
            JsonObject item = question(req, q, me);
            JsonObject top = topAnswer(store, id(q));
            if (top != null) {
                item.add("question_circle_reply", answer(req, top, me));
            }
            out.add(item);
        }
        return out;
    }

    /**
     * POST answerSquareService/add (signed in) {content, image_url, lat, lng, question_follow_domain}:
     * stores the question and answers it as a list row.
     */
    static Object addQuestion(Req req) {
        JsonObject user = req.user();
        String content = checkContent(req.body("content"), "请输入问题内容");
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId(user));
        row.addProperty("content", content);
        row.addProperty("question_type", "1");
        row.addProperty("lat", orEmpty(req.body("lat")));
        row.addProperty("lng", orEmpty(req.body("lng")));
        row.addProperty("elite_time", now());
        row.add("image_url", images(req.json().get("image_url")));
        JsonArray domains = new JsonArray();
        JsonElement given = req.json().get("question_follow_domain");
        if (given != null && given.isJsonArray()) {
            for (JsonElement d : given.getAsJsonArray()) {
                if (d.isJsonObject()) {
                    JsonObject domain = new JsonObject();
                    domain.addProperty("domain_id", orEmpty(Store.str(d.getAsJsonObject(), "domain_id")));
                    domain.addProperty("domain_name", orEmpty(Store.str(d.getAsJsonObject(), "domain_name")));
                    domains.add(domain);
                }
            }
        }
        row.add("question_follow_domain", domains);
        Store store = req.store();
        JsonObject stored = store.insert(QUESTIONS, "id", row);
        return question(req, stored, userId(user));
    }

    /** GET getQuestionCircleResponseById/{question_id}: the question, 404 when unknown. */
    static Object questionById(Req req) {
        Store store = req.store();
        return question(req, findQuestion(store, req.param("question_id")), userId(req.userOrNull()));
    }

    /** POST questionCollectionService/add (signed in) {question_id}: follows the question (once). */
    static Object collect(Req req) {
        JsonObject user = req.user();
        Store store = req.store();
        String qid = findQuestion(store, req.body("question_id")).get("id").getAsString();
        String me = userId(user);
        if (store.first(COLLECTIONS, c -> me.equals(Store.str(c, "user_id")) && qid.equals(Store.str(c, "question_id"))) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", me);
            row.addProperty("question_id", qid);
            store.insert(COLLECTIONS, "id", row);
        }
        return Reply.ok("关注成功");
    }

    /** DELETE questionCollectionService/del/{question_id} (signed in): unfollows the question. */
    static Object uncollect(Req req) {
        JsonObject user = req.user();
        Store store = req.store();
        String qid = findQuestion(store, req.param("question_id")).get("id").getAsString();
        String me = userId(user);
        store.delete(COLLECTIONS, c -> me.equals(Store.str(c, "user_id")) && qid.equals(Store.str(c, "question_id")));
        return Reply.ok("已取消关注");
    }

    // ---- answers ----

    /**
     * POST listForAnswerPage {page, size, question_id}: the question's answers, newest first,
     * without the question's id and text (the app takes them from the question it shows).
     */
    static Object listAnswers(Req req) {
        Store store = req.store();
        String qid = findQuestion(store, req.arg("question_id")).get("id").getAsString();
        String me = userId(req.userOrNull());
        JsonArray out = new JsonArray();
        for (JsonObject a : req.page(answersOf(store, qid))) {
            // rows of a question's list leave the question out: the app fills in the one it shows
            JsonObject row = answer(req, a, me);
            row.remove("question_id");
            out.add(row);
        }
        return out;
    }

    /** POST questionAnswerService/add (signed in) {question_id, reply_content, image_list}: answers QAEditAnswerModel. */
    static Object addAnswer(Req req) {
        JsonObject user = req.user();
        Store store = req.store();
        String qid = findQuestion(store, req.body("question_id")).get("id").getAsString();
        String content = checkContent(req.body("reply_content"), "请输入回答内容");
        JsonObject row = new JsonObject();
        row.addProperty("question_id", qid);
        row.addProperty("user_id", userId(user));
        row.addProperty("reply_content", content);
        row.addProperty("reply_time", now());
        row.add("image_list", images(req.json().get("image_list")));
        JsonObject stored = store.insert(ANSWERS, "id", row);
        return answer(req, stored, userId(user));
    }

    /** GET questionAnswerService/id/{id}: the answer, 404 when unknown. */
    static Object answerById(Req req) {
        Store store = req.store();
        return answer(req, findAnswer(store, req.param("id")), userId(req.userOrNull()));
    }

    /**
     * GET getReplyObject/question/{questionId}/reply/{replyId}/type/PREVIOUS|NEXT: the answer
     * before or after this one in the question's list (listForAnswerPage's order). Past either end
     * it answers a model without an id, which the app reads as "no more".
     */
    static Object neighbourAnswer(Req req) {
        Store store = req.store();
        String qid = findQuestion(store, req.param("questionId")).get("id").getAsString();
        String type = req.param("type");
        if (!"PREVIOUS".equals(type) && !"NEXT".equals(type)) {
            throw ApiError.badRequest("type 只能是 PREVIOUS 或 NEXT");
        }
        List<JsonObject> list = answersOf(store, qid);
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (id(list.get(i)).equals(trim(req.param("replyId")))) {
                index = i;
            }
        }
        if (index < 0) {
            throw ApiError.notFound("回答不存在");
        }
        int next = "PREVIOUS".equals(type) ? index - 1 : index + 1;
        if (next < 0 || next >= list.size()) {
            return Reply.ok("没有了");
        }
        return answer(req, list.get(next), userId(req.userOrNull()));
    }

    /** POST questionPraiseService/add (signed in) {user_id, data_id}: praises the answer (once). */
    static Object praise(Req req) {
        JsonObject user = req.user();
        Store store = req.store();
        String aid = id(findAnswer(store, req.body("data_id")));
        String me = userId(user);
        if (store.first(PRAISES, p -> me.equals(Store.str(p, "user_id")) && aid.equals(Store.str(p, "data_id"))) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", me);
            row.addProperty("data_id", aid);
            store.insert(PRAISES, null, row);
        }
        return Reply.ok("点赞成功");
    }

    /** DELETE questionPraiseService/reply/del/{id} (signed in): takes the user's praise of the answer back. */
    static Object unpraise(Req req) {
        JsonObject user = req.user();
        Store store = req.store();
        String aid = id(findAnswer(store, req.param("id")));
        String me = userId(user);
        store.delete(PRAISES, p -> me.equals(Store.str(p, "user_id")) && aid.equals(Store.str(p, "data_id")));
        return Reply.ok("已取消点赞");
    }

    // ---- comments ----

    /** POST listAnswerReply {page, size, reply_id}: the answer's comments, oldest first. */
    static Object listComments(Req req) {
        Store store = req.store();
        String aid = id(findAnswer(store, req.arg("reply_id")));
        JsonArray out = new JsonArray();
        for (JsonObject c : req.page(store.where(COMMENTS, Store.eq("reply_id", aid)))) {
            out.add(comment(req, c));
        }
        return out;
    }

    /**
     * POST addComment (signed in) {user_id, reply_id, question_id, reply_content}: stores the comment
     * and answers both declared types at once: BaseResponseModel's fields and the comment's
     * (QAEditCommentModel).
     */
    static Object addComment(Req req) {
        JsonObject user = req.user();
        Store store = req.store();
        JsonObject answer = findAnswer(store, req.body("reply_id"));
        String content = checkContent(req.body("reply_content"), "请输入评论内容");
        JsonObject row = new JsonObject();
        row.addProperty("reply_id", id(answer));
        row.addProperty("question_id", Store.str(answer, "question_id"));
        row.addProperty("user_id", userId(user));
        row.addProperty("reply_type", "comment");
        row.addProperty("reply_content", content);
        row.addProperty("reply_time", now());
        JsonObject out = comment(req, store.insert(COMMENTS, "id", row));
        JsonObject ok = Reply.ok("评论成功");
        out.add("http_code", ok.get("http_code"));
        out.add("message", ok.get("message"));
        return out;
    }

    /** DELETE questionAnswerService/del/{id} (signed in): deletes one of the user's comments. */
    static Object deleteComment(Req req) {
        JsonObject user = req.user();
        String cid = trim(req.param("id"));
        String me = userId(user);
        JsonObject c = req.store().findBy(COMMENTS, "id", cid);
        if (c == null) {
            throw ApiError.notFound("评论不存在");
        }
        if (!me.equals(Store.str(c, "user_id"))) {
            throw ApiError.badRequest("只能删除自己的评论");
        }
        req.store().delete(COMMENTS, Store.eq("id", cid));
        return Reply.ok("删除成功");
    }

    // ---- invitations ----

    /**
     * POST listQuestionFriend (signed in) {question_id, search_content}: the user's friends
     * (ContactsRoutes) one can invite to the question (the asker left out), filtered by name,
     * phone or account when search_content is given, with is_invite for this question.
     */
    static Object listInvitable(Req req) {
        JsonObject user = req.user();
        Store store = req.store();
        JsonObject q = findQuestion(store, req.body("question_id"));
        String me = userId(user);
        String search = trim(req.body("search_content"));
        JsonArray out = new JsonArray();
        List<String> listed = new ArrayList<>();
        for (JsonObject u : store.all(Store.USERS)) {
            String uid = userId(u);
            if (uid == null || listed.contains(uid) || uid.equals(Store.str(q, "user_id"))
                    || !ContactsRoutes.areFriends(store, me, uid)) {
                continue;
            }
            if (!search.isEmpty() && !contains(u, "user_name", search) && !contains(u, "user_phone", search)
                    && !contains(u, "account", search)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", uid);
            item.addProperty("user_id", uid);
            item.addProperty("account", orEmpty(Store.str(u, "account")));
            item.addProperty("phone", orEmpty(Store.str(u, "user_phone")));
            item.addProperty("sex", orEmpty(Store.str(u, "sex")));
            item.addProperty("user_name", orEmpty(Store.str(u, "user_name")));
            item.addProperty("user_img", orEmpty(Store.str(u, "user_img")));
            item.addProperty("is_invite", String.valueOf(store.first(INVITES, i -> me.equals(Store.str(i, "user_id"))
                    && uid.equals(Store.str(i, "invite_user_id")) && id(q).equals(Store.str(i, "question_id"))) != null));
            listed.add(uid);
            out.add(item);
        }
        return out;
    }

    /** POST addorUpdate (signed in) {user_id, invite_user_id, question_id}: invites the user (once per question). */
    static Object invite(Req req) {
        JsonObject user = req.user();
        Store store = req.store();
        String qid = id(findQuestion(store, req.body("question_id")));
        String invitee = trim(req.body("invite_user_id"));
        if (store.findBy(Store.USERS, "user_id", invitee) == null) {
            throw ApiError.notFound("被邀请的用户不存在");
        }
        String me = userId(user);
        if (invitee.equals(me)) {
            throw ApiError.badRequest("不能邀请自己");
        }
        if (store.first(INVITES, i -> me.equals(Store.str(i, "user_id")) && invitee.equals(Store.str(i, "invite_user_id"))
                && qid.equals(Store.str(i, "question_id"))) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", me);
            row.addProperty("invite_user_id", invitee);
            row.addProperty("question_id", qid);
            store.insert(INVITES, "id", row);
        }
        return Reply.ok("邀请成功");
    }

    // ---- rows as the app reads them ----

    private static JsonArray questions(Req req, List<JsonObject> rows, String me) {
        JsonArray out = new JsonArray();
        for (JsonObject q : rows) {
            out.add(question(req, q, me));
        }
        return out;
    }

    /** A question as QAQuestionModel's fields. */
    static JsonObject question(Req req, JsonObject q, String me) {
        Store store = req.store();
        String qid = id(q);
        JsonObject out = q.deepCopy();
        out.remove("user_id");
        out.add("user_send", userSend(store, Store.str(q, "user_id")));
        out.add("image_url", absolute(req, images(q.get("image_url"))));
        if (!out.has("question_follow_domain")) {
            out.add("question_follow_domain", new JsonArray());
        }
        out.addProperty("image_num", String.valueOf(out.getAsJsonArray("image_url").size()));
        out.addProperty("reply_num", String.valueOf(answerCount(store, qid)));
        out.addProperty("collection_num", String.valueOf(collectionCount(store, qid)));
        int praises = 0;
        for (JsonObject a : store.where(ANSWERS, Store.eq("question_id", qid))) {
            praises += store.count(PRAISES, Store.eq("data_id", id(a)));
        }
        out.addProperty("praise_num", String.valueOf(praises));
        JsonObject mine = me == null ? null
                : store.first(COLLECTIONS, c -> me.equals(Store.str(c, "user_id")) && qid.equals(Store.str(c, "question_id")));
        out.addProperty("is_collection", String.valueOf(mine != null));
        out.addProperty("collection_id", mine == null ? "" : id(mine));
        return out;
    }

    /**
     * An answer as QAAnswerModel's fields (reply_id is the answer itself, which comments point at).
     * The question's text is not repeated: the app carries it from the question it shows.
     */
    static JsonObject answer(Req req, JsonObject a, String me) {
        Store store = req.store();
        String aid = id(a);
        JsonObject q = store.findBy(QUESTIONS, "id", Store.str(a, "question_id"));
        JsonObject out = a.deepCopy();
        out.addProperty("reply_id", aid);
        out.add("user_send", userSend(store, Store.str(a, "user_id")));
        if (q != null) {
            out.add("user_to", userSend(store, Store.str(q, "user_id")));
        }
        out.add("image_list", absolute(req, images(a.get("image_list"))));
        out.addProperty("image_num", String.valueOf(out.getAsJsonArray("image_list").size()));
        out.addProperty("reply_num", String.valueOf(store.count(COMMENTS, Store.eq("reply_id", aid))));
        out.addProperty("praise_num", String.valueOf(store.count(PRAISES, Store.eq("data_id", aid))));
        out.addProperty("is_praise", String.valueOf(me != null
                && store.first(PRAISES, p -> me.equals(Store.str(p, "user_id")) && aid.equals(Store.str(p, "data_id"))) != null));
        out.addProperty("is_collection", String.valueOf(me != null && store.first(COLLECTIONS,
                c -> me.equals(Store.str(c, "user_id")) && Store.str(a, "question_id").equals(Store.str(c, "question_id"))) != null));
        return out;
    }

    /** A comment as QACommentModel's fields. */
    static JsonObject comment(Req req, JsonObject c) {
        JsonObject out = c.deepCopy();
        out.add("user_send", userSend(req.store(), Store.str(c, "user_id")));
        return out;
    }

    private static JsonObject userSend(Store store, String userId) {
        JsonObject user = store.findBy(Store.USERS, "user_id", userId);
        if (user == null) {
            JsonObject unknown = new JsonObject();
            unknown.addProperty("user_id", orEmpty(userId));
            unknown.addProperty("user_name", "");
            unknown.addProperty("user_img", "");
            return unknown;
        }
        return AccountRoutes.publicUser(user);
    }

    /** ImageModel rows {local, url, image_type} from what was sent (null or not a list: none). */
    private static JsonArray images(JsonElement given) {
        JsonArray out = new JsonArray();
        if (given != null && given.isJsonArray()) {
            for (JsonElement e : given.getAsJsonArray()) {
                if (e.isJsonObject() && Store.str(e.getAsJsonObject(), "url") != null) {
                    JsonObject img = new JsonObject();
                    img.addProperty("local", orEmpty(Store.str(e.getAsJsonObject(), "local")));
                    img.addProperty("url", Store.str(e.getAsJsonObject(), "url"));
                    img.addProperty("image_type", orEmpty(Store.str(e.getAsJsonObject(), "image_type")));
                    out.add(img);
                }
            }
        }
        return out;
    }

    /** Seed pictures are "/files/<key>": this server's address is put in front. */
    private static JsonArray absolute(Req req, JsonArray images) {
        String base = req.server().url();
        for (JsonElement e : images) {
            String url = Store.str(e.getAsJsonObject(), "url");
            if (url.startsWith("/")) {
                e.getAsJsonObject().addProperty("url", base + url.substring(1));
            }
        }
        return images;
    }

    /** A small grey PNG stored for each seed picture ("/files/<key>"), so the app can show it. */
    private static void seedImages(Store store, String table, String field) {
        byte[] png = Base64.getDecoder().decode(GREY_PNG);
        for (JsonObject row : store.all(table)) {
            for (JsonElement e : images(row.get(field))) {
                String url = Store.str(e.getAsJsonObject(), "url");
                if (url.startsWith("/files/")) {
                    store.putBlob(url.substring("/files/".length()), png, "image/png");
                }
            }
        }
    }

    /** An 8x8 grey PNG. */
    private static final String GREY_PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAYAAADED76LAAAAE0lEQVR42mM4c+bMf3yYYWQoAAC3adjB5zyYBAAAAABJRU5ErkJggg==";

    // ---- helpers ----

    private static JsonObject findQuestion(Store store, String id) {
        String qid = trim(id);
        if (qid.isEmpty()) {
            throw ApiError.badRequest("缺少问题编号");
        }
        JsonObject q = store.findBy(QUESTIONS, "id", qid);
        if (q == null) {
            throw ApiError.notFound("问题不存在");
        }
        return q;
    }

    private static JsonObject findAnswer(Store store, String id) {
        String aid = trim(id);
        if (aid.isEmpty()) {
            throw ApiError.badRequest("缺少回答编号");
        }
        JsonObject a = store.findBy(ANSWERS, "id", aid);
        if (a == null) {
            throw ApiError.notFound("回答不存在");
        }
        return a;
    }

    private static List<JsonObject> answersOf(Store store, String qid) {
        return newestFirst(store.where(ANSWERS, Store.eq("question_id", qid)));
    }

    /** The most praised answer of the question (the earliest of equals), or null. */
    private static JsonObject topAnswer(Store store, String qid) {
        JsonObject top = null;
        int best = -1;
        for (JsonObject a : store.where(ANSWERS, Store.eq("question_id", qid))) {
            int n = store.count(PRAISES, Store.eq("data_id", id(a)));
            if (n > best) {
                best = n;
                top = a;
            }
        }
        return top;
    }

    private static int answerCount(Store store, String qid) {
        return store.count(ANSWERS, Store.eq("question_id", qid));
    }

    private static int collectionCount(Store store, String qid) {
        return store.count(COLLECTIONS, Store.eq("question_id", qid));
    }

    private static boolean hasDomain(JsonObject q, String domain) {
        if (domain.isEmpty() || !q.has("question_follow_domain") || !q.get("question_follow_domain").isJsonArray()) {
            return false;
        }
        for (JsonElement d : q.getAsJsonArray("question_follow_domain")) {
            if (d.isJsonObject() && (domain.equals(Store.str(d.getAsJsonObject(), "domain_id"))
                    || domain.equals(Store.str(d.getAsJsonObject(), "domain_name")))) {
                return true;
            }
        }
        return false;
    }

    /** Rows by descending numeric id: the newest first. */
    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingLong((JsonObject r) -> Store.num(r, "id", 0)));
        Collections.reverse(out);
        return out;
    }

    private static String checkContent(String text, String emptyMessage) {
        String content = text == null ? "" : text.trim();
        if (content.isEmpty()) {
            throw ApiError.badRequest(emptyMessage);
        }
        if (content.codePointCount(0, content.length()) > MAX_CONTENT) {
            throw ApiError.badRequest("内容不能超过" + MAX_CONTENT + "字");
        }
        return content;
    }

    private static boolean contains(JsonObject row, String field, String text) {
        String v = Store.str(row, field);
        return v != null && v.contains(text);
    }

    private static String id(JsonObject row) {
        return orEmpty(Store.str(row, "id"));
    }

    private static String userId(JsonObject user) {
        return user == null ? null : Store.str(user, "user_id");
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
