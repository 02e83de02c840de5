// Stand-in for the app's backend REST server: the resume area (resume/* of ResumeDetailApi,
// PersonInfoApi, MeTabApi, ResumePublicApi, ResumeApi, ResumeStatusApi and the resume/send of the
// job, me and IM screens).
package com.normero.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Resumes live in the "resumes" table, one per user: resume_id, user_id and ResumeDetailModel's
 * fields (name, img, sex, phone, mail, city, education, work_years, work_status, remark, is_public,
 * tags, work_exp, education_exp, apply_target, ...). A user without a stored resume gets one made
 * from the user row the first time it is asked for. Applications (resume/send) are rows of
 * "resume_applications": item_id, post_id, user_id (who sent), hr_user_id (who published the
 * position), a copy of the position's post, institution_name, work_address, salary_start and
 * salary_end, apply_time and read_status (unread, readed once the receiver opens it). Positions are
 * read from JobRoutes' "positions" table (id, pos_name, create_user_id, ...), their company from
 * EnterpriseRoutes' "institutions" when the position has no name of it. Friends are rows of
 * "contacts" with state "2" (see ContactsRoutes).
 */
final class ResumeRoutes implements ApiServer.Area {

    static final String RESUMES = "resumes";
    static final String APPLICATIONS = "resume_applications";
    static final String POSITIONS = "positions";

    /** Fields a resume/info body may not change: they belong to the server. */
    private static final String[] SERVER_FIELDS = {"resume_id", "user_id", "is_public"};

    /** The fields resume/completion counts, each one filled adds an equal share. */
    private static final String[] COMPLETION_FIELDS = {"img", "name", "sex", "birthday", "phone", "mail",
            "city", "education", "work_years", "work_status", "remark", "tags", "work_exp", "education_exp",
            "apply_target"};

    @Override
    public void register(ApiServer server) {
        server.store().seed("/apiserver/resume.json");
        // Fixed paths first: "resume/{id}" would take them otherwise.
        server.get("resume", ResumeRoutes::ownResume);
        server.post("resume/info", ResumeRoutes::saveResume);
        server.get("resume/completion", ResumeRoutes::completion);
        server.put("resume/public", ResumeRoutes::setPublic);
        server.post("resume/send", ResumeRoutes::send);
        server.get("resume/send/list", ResumeRoutes::sendList);
        server.get("resume/receive/list", ResumeRoutes::receiveList);
        server.post("resume/search", ResumeRoutes::search);
        server.get("resume/application/{id}", ResumeRoutes::byApplication);
        server.get("resume/user/{id}", ResumeRoutes::byUser);
        server.get("resume/infoHR/{user_id}", ResumeRoutes::infoForHr);
        server.get("resume/{id}", ResumeRoutes::byResumeId);
    }

    // ---- the signed-in user's resume ----

    /** GET resume (signed in): the user's ResumeDetailModel. */
    static Object ownResume(Req req) {
        return resumeOf(req.store(), req.user());
    }

    /**
     * POST resume/info (signed in): the whole ResumeDetailModel; it replaces the stored one (but
     * resume_id, user_id and is_public). The name and a new avatar are copied to the user row, so
     * user/info answers them too.
     */
    static Object saveResume(Req req) {
        JsonObject user = req.user();
        JsonObject body = req.json();
        if (body.size() == 0) {
            throw ApiError.badRequest("简历内容不能为空");
        }
        String userId = Store.str(user, "user_id");
        Store store = req.store();
        resumeOf(store, user);
        store.updateFirst(RESUMES, Store.eq("user_id", userId), row -> {
            List<String> keys = new ArrayList<>(row.keySet());
            for (String key : keys) {
                if (!isServerField(key)) {
                    row.remove(key);
                }
            }
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (!isServerField(e.getKey())) {
                    row.add(e.getKey(), e.getValue().deepCopy());
                }
            }
        });
        String name = Store.str(body, "name");
        String img = Store.str(body, "img");
        store.updateFirst(Store.USERS, Store.eq("user_id", userId), row -> {
            if (name != null && !name.trim().isEmpty()) {
                row.addProperty("user_name", name.trim());
            }
            if (img != null && !img.isEmpty()) {
                row.addProperty("user_img", img);
            }
        });
        return Reply.ok("简历更新成功");
    }

    /** GET resume/completion (signed in): MeTabModel {completion: "0".."100"}. */
    static Object completion(Req req) {
        JsonObject resume = resumeOf(req.store(), req.user());
        int filled = 0;
        for (String field : COMPLETION_FIELDS) {
            if (isFilled(resume.get(field))) {
                filled++;
            }
        }
        JsonObject out = Reply.ok("");
        out.addProperty("completion", String.valueOf(Math.round(filled * 100f / COMPLETION_FIELDS.length)));
        return out;
    }

    /** PUT resume/public (signed in): SettingModel {is_public: "true"|"false"}. */
    static Object setPublic(Req req) {
        JsonObject user = req.user();
        if (req.body("is_public") == null) {
            throw ApiError.badRequest("缺少参数 is_public");
        }
        boolean isPublic = req.bodyBool("is_public", false);
        Store store = req.store();
        resumeOf(store, user);
        store.updateFirst(RESUMES, Store.eq("user_id", Store.str(user, "user_id")),
                row -> row.addProperty("is_public", String.valueOf(isPublic)));
        return Reply.ok(isPublic ? "简历已公开" : "简历已隐藏");
    }

    // ---- applications ----

    /**
     * POST resume/send (signed in) {post_id}: sends the user's resume to the HR who published the
     * position; once per position.
     */
    static Object send(Req req) {
        JsonObject user = req.user();
        String userId = Store.str(user, "user_id");
        String postId = req.body("post_id");
        if (postId == null || postId.trim().isEmpty()) {
            throw ApiError.badRequest("请选择要投递的职位");
        }
        Store store = req.store();
        JsonObject position = store.findBy(POSITIONS, "id", postId.trim());
        if (position == null) {
            throw ApiError.notFound("职位不存在");
        }
        String hrId = Store.str(position, "create_user_id");
        if (userId.equals(hrId)) {
            throw ApiError.badRequest("不能向自己发布的职位投递简历");
        }
        if (!isFilled(resumeOf(store, user).get("name"))) {
            throw ApiError.badRequest("请先完善简历");
        }
        if (store.count(APPLICATIONS, row -> userId.equals(Store.str(row, "user_id"))
                && postId.trim().equals(Store.str(row, "post_id"))) > 0) {
            throw ApiError.badRequest("您已投递过该职位");
        }
        JsonObject app = new JsonObject();
        app.addProperty("item_id", store.nextId(APPLICATIONS, "item_id"));
        app.addProperty("post_id", postId.trim());
        app.addProperty("user_id", userId);
        app.addProperty("hr_user_id", hrId);
        app.addProperty("post", nz(Store.str(position, "pos_name")));
        String company = Store.str(position, "institution_name");
        if (company == null || company.isEmpty()) {
            company = Store.str(store.findBy(EnterpriseRoutes.INSTITUTIONS, "org_id",
                    Store.str(position, "institution_id")), "org_name");
        }
        app.addProperty("institution_name", nz(company));
        app.addProperty("work_address", nz(Store.str(position, "work_address")));
        app.addProperty("salary_start", nz(Store.str(position, "salary_start")));
        app.addProperty("salary_end", nz(Store.str(position, "salary_end")));
        app.addProperty("apply_time", now());
        app.addProperty("read_status", "unread");
        store.insert(APPLICATIONS, "item_id", app);
        return Reply.ok("简历投递成功");
    }

    /** GET resume/send/list?page=&size= (signed in): the user's applications, newest first, as ResumeStatusModel. */
    static Object sendList(Req req) {
        String userId = Store.str(req.user(), "user_id");
        List<JsonObject> apps = req.store().where(APPLICATIONS, Store.eq("user_id", userId));
        Collections.reverse(apps);
        JsonArray out = new JsonArray();
        for (JsonObject app : req.page(apps)) {
            JsonObject item = new JsonObject();
            for (String f : new String[]{"post", "institution_name", "work_address", "salary_start",
                    "salary_end", "apply_time", "read_status"}) {
                item.addProperty(f, nz(Store.str(app, f)));
            }
            out.add(item);
        }
        return out;
    }

    /**
     * GET resume/receive/list?page=&size= (signed in): the applications sent to the user's
     * positions, newest first, as ReceiveResumeModel (item_id opens resume/application/{id}).
     */
    static Object receiveList(Req req) {
        String userId = Store.str(req.user(), "user_id");
        Store store = req.store();
        List<JsonObject> apps = store.where(APPLICATIONS, Store.eq("hr_user_id", userId));
        Collections.reverse(apps);
        JsonArray out = new JsonArray();
        for (JsonObject app : req.page(apps)) {
            JsonObject sender = store.findBy(Store.USERS, "user_id", Store.str(app, "user_id"));
            JsonObject row = listRow(store, sender);
            row.addProperty("item_id", Store.str(app, "item_id"));
            row.addProperty("post", nz(Store.str(app, "post")));
            row.addProperty("apply_time", nz(Store.str(app, "apply_time")));
            out.add(row);
        }
        return out;
    }

    /**
     * POST resume/search (signed in) HttpResumeSearchModel {query, page, size}: public resumes of
     * other users whose name, position, education, city, tags, targets, employers or schools
     * contain every word of query, as SearchResumeModel. item_id is the resume id, which
     * resume/application/{id} also opens.
     */
    static Object search(Req req) {
        String userId = Store.str(req.user(), "user_id");
        Store store = req.store();
        String query = req.body("query");
        String[] words = query == null || query.trim().isEmpty() ? new String[0]
                : query.trim().toLowerCase(Locale.ROOT).split("\\s+");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject resume : store.where(RESUMES, r -> isPublic(r) && !userId.equals(Store.str(r, "user_id")))) {
            String text = searchText(resume);
            boolean all = true;
            for (String w : words) {
                if (!text.contains(w)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                found.add(resume);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject resume : req.page(found)) {
            JsonObject user = store.findBy(Store.USERS, "user_id", Store.str(resume, "user_id"));
            JsonObject row = listRow(store, user);
            row.addProperty("item_id", Store.str(resume, "resume_id"));
            out.add(row);
        }
        return out;
    }

    // ---- one resume ----

    /**
     * GET resume/application/{id} (signed in): the resume sent with that application, for its
     * receiver (who marks it read) or its sender; an id that is no application is taken as a
     * resume id (rows of resume/search), for a resume the viewer may see.
     */
    static Object byApplication(Req req) {
        JsonObject viewer = req.user();
        String viewerId = Store.str(viewer, "user_id");
        String id = req.param("id");
        Store store = req.store();
        JsonObject app = store.findBy(APPLICATIONS, "item_id", id);
        if (app != null) {
            if (!viewerId.equals(Store.str(app, "hr_user_id")) && !viewerId.equals(Store.str(app, "user_id"))) {
                throw ApiError.notFound("简历不存在");
            }
            if (viewerId.equals(Store.str(app, "hr_user_id"))) {
                store.updateFirst(APPLICATIONS, Store.eq("item_id", id), row -> row.addProperty("read_status", "readed"));
            }
            JsonObject sender = store.findBy(Store.USERS, "user_id", Store.str(app, "user_id"));
            if (sender == null) {
                throw ApiError.notFound("简历不存在");
            }
            ImRoutes.recordView(store, viewerId, Store.str(sender, "user_id"));
            return resumeOf(store, sender);
        }
        JsonObject resume = store.findBy(RESUMES, "resume_id", id);
        if (resume == null || !maySee(store, viewerId, resume)) {
            throw ApiError.notFound("简历不存在");
        }
        ImRoutes.recordView(store, viewerId, Store.str(resume, "user_id"));
        return resume;
    }

    /** GET resume/user/{id} (signed in): that user's resume when it is one's own, public, a friend's or sent to one. */
    static Object byUser(Req req) {
        String viewerId = Store.str(req.user(), "user_id");
        Store store = req.store();
        JsonObject owner = store.findBy(Store.USERS, "user_id", req.param("id"));
        if (owner == null) {
            throw ApiError.notFound("用户不存在");
        }
        JsonObject resume = resumeOf(store, owner);
        if (!maySee(store, viewerId, resume)) {
            throw ApiError.notFound("对方简历未公开");
        }
        ImRoutes.recordView(store, viewerId, req.param("id"));
        return resume;
    }

    /** GET resume/{id} (signed in): a resume by its resume_id, on the same terms as resume/user/{id}. */
    static Object byResumeId(Req req) {
        String viewerId = Store.str(req.user(), "user_id");
        JsonObject resume = req.store().findBy(RESUMES, "resume_id", req.param("id"));
        if (resume == null || !maySee(req.store(), viewerId, resume)) {
            throw ApiError.notFound("简历不存在");
        }
        return resume;
    }

    /**
     * GET resume/infoHR/{user_id} (tourists too): PersonInfoModel {profile: the resume, id: the
     * user id, ring_id}. Phone and mail are left out unless the viewer may see the resume.
     */
    static Object infoForHr(Req req) {
        Store store = req.store();
        String userId = req.param("user_id");
        JsonObject owner = store.findBy(Store.USERS, "user_id", userId);
        if (owner == null) {
            throw ApiError.notFound("用户不存在");
        }
        JsonObject viewer = req.userOrNull();
        JsonObject profile = resumeOf(store, owner);
        if (viewer == null || !maySee(store, Store.str(viewer, "user_id"), profile)) {
            profile.remove("phone");
            profile.remove("mail");
        }
        if (viewer != null) {
            ImRoutes.recordView(store, Store.str(viewer, "user_id"), userId);
        }
        JsonObject out = Reply.ok("");
        out.add("profile", profile);
        out.addProperty("id", userId);
        out.addProperty("ring_id", nz(Store.str(owner, "ring_id")));
        return out;
    }

    // ---- helpers ----

    /** The user's stored resume, made from the user row (and stored) when there is none yet. */
    static JsonObject resumeOf(Store store, JsonObject user) {
        String userId = Store.str(user, "user_id");
        JsonObject resume = store.findBy(RESUMES, "user_id", userId);
        if (resume != null) {
            return resume;
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("name", nz(Store.str(user, "user_name")));
        row.addProperty("img", nz(Store.str(user, "user_img")));
        row.addProperty("sex", nz(Store.str(user, "sex")));
        row.addProperty("phone", nz(Store.str(user, "user_phone")));
        row.addProperty("is_public", "false");
        row.add("tags", new JsonArray());
        row.add("work_exp", new JsonArray());
        row.add("education_exp", new JsonArray());
        row.add("apply_target", new JsonArray());
        return store.insert(RESUMES, "resume_id", row);
    }

    /** One's own, a public one, a friend's, or one sent to the viewer. */
    static boolean maySee(Store store, String viewerId, JsonObject resume) {
        String ownerId = Store.str(resume, "user_id");
        if (viewerId == null || ownerId == null) {
            return false;
        }
        return viewerId.equals(ownerId) || isPublic(resume) || areFriends(store, viewerId, ownerId)
                || store.count(APPLICATIONS, a -> ownerId.equals(Store.str(a, "user_id"))
                && viewerId.equals(Store.str(a, "hr_user_id"))) > 0;
    }

    /** An accepted ("2") contacts row between the two users, in either direction. */
    static boolean areFriends(Store store, String a, String b) {
        return a != null && b != null && store.count(ContactsRoutes.CONTACTS, row -> ContactsRoutes.ACCEPTED.equals(Store.str(row, "state"))
                && ((a.equals(Store.str(row, "user_id")) && b.equals(Store.str(row, "contacts_id")))
                || (b.equals(Store.str(row, "user_id")) && a.equals(Store.str(row, "contacts_id"))))) > 0;
    }

    static boolean isPublic(JsonObject resume) {
        String p = Store.str(resume, "is_public");
        return "true".equalsIgnoreCase(p) || "1".equals(p);
    }

    /** The row of the resume lists (ReceiveResumeModel / SearchResumeModel) for a user. */
    private static JsonObject listRow(Store store, JsonObject user) {
        JsonObject row = new JsonObject();
        if (user == null) {
            return row;
        }
        JsonObject resume = resumeOf(store, user);
        row.addProperty("resume_id", Store.str(resume, "resume_id"));
        row.addProperty("ring_id", nz(Store.str(user, "ring_id")));
        row.addProperty("user_name", nz(Store.str(resume, "name")));
        row.addProperty("user_img", nz(Store.str(resume, "img")));
        row.addProperty("sex", nz(Store.str(resume, "sex")));
        row.addProperty("education", nz(Store.str(resume, "education")));
        row.addProperty("work_year", nz(Store.str(resume, "work_years")));
        JsonObject school = first(resume, "education_exp");
        row.addProperty("school_name", school == null ? "" : nz(Store.str(school, "school_name")));
        JsonObject target = first(resume, "apply_target");
        StringBuilder city = new StringBuilder();
        if (target != null && target.has("target_city") && target.get("target_city").isJsonArray()) {
            for (JsonElement c : target.getAsJsonArray("target_city")) {
                city.append(c.isJsonPrimitive() ? c.getAsString() : "");
            }
        }
        row.addProperty("target_city", city.length() > 0 ? city.toString() : nz(Store.str(resume, "city")));
        row.addProperty("post", target == null ? nz(Store.str(resume, "post_name")) : nz(Store.str(target, "post")));
        row.addProperty("apply_time", "");
        return row;
    }

    private static JsonObject first(JsonObject resume, String listField) {
        JsonElement list = resume.get(listField);
        if (list != null && list.isJsonArray() && list.getAsJsonArray().size() > 0
                && list.getAsJsonArray().get(0).isJsonObject()) {
            return list.getAsJsonArray().get(0).getAsJsonObject();
        }
        return null;
    }

    /** Lower-cased text of the searchable fields. */
    private static String searchText(JsonObject resume) {
        StringBuilder sb = new StringBuilder();
        for (String f : new String[]{"name", "post_name", "education", "city", "work_years", "institution_name", "remark"}) {
            sb.append(nz(Store.str(resume, f))).append('\n');
        }
        String[][] lists = {{"tags", "name"}, {"apply_target", "post"}, {"apply_target", "target_city"},
                {"work_exp", "institution_name"}, {"education_exp", "school_name"}, {"education_exp", "speciality"}};
        for (String[] l : lists) {
            JsonElement list = resume.get(l[0]);
            if (list != null && list.isJsonArray()) {
                for (JsonElement item : list.getAsJsonArray()) {
                    if (item.isJsonObject()) {
                        JsonElement v = item.getAsJsonObject().get(l[1]);
                        if (v != null && !v.isJsonNull()) {
                            sb.append(v.isJsonPrimitive() ? v.getAsString() : v.toString()).append('\n');
                        }
                    }
                }
            }
        }
        return sb.toString().toLowerCase(Locale.ROOT);
    }

    private static boolean isFilled(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return false;
        }
        if (e.isJsonArray()) {
            return e.getAsJsonArray().size() > 0;
        }
        return !(e.isJsonPrimitive() && e.getAsString().trim().isEmpty());
    }

    private static boolean isServerField(String key) {
        for (String f : SERVER_FIELDS) {
            if (f.equals(key)) {
                return true;
            }
        }
        return false;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
