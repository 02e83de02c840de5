// Stand-in for the app's backend REST server: the expert consultation area
// (com.normero.lib.consultation.ConsultationApi) and its payment path.
package com.normero.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Experts come from the "experts" table (seed.json): user_id, name, img, tags, expert_ring_id,
 * work_years, service_num, consultation_money, pos_type, institution_id and the allowances a paid
 * order gets, text_chat_seconds (how long text chat stays open after payment) and
 * voice_chat_seconds. Orders are rows of "consult_orders" with ConsultationOrderInfo's fields;
 * textChatDuration and voiceChatDuration hold the seconds used so far (voice grows with
 * updateVoiceChatDuration). The payment service is not rebuilt: purchaseVip answers a sign model
 * that carries no payment, and the order stays INIT (unpaid), so the app's check for ONGOING fails.
 */
final class ConsultationRoutes implements ApiServer.Area {

    static final String EXPERTS = "experts";
    static final String ORDERS = "consult_orders";

    static final String INIT = "INIT";
    static final String ONGOING = "ONGOING";
    static final String CLOSE = "CLOSE";

    @Override
    public void register(ApiServer server) {
        server.post("/ExpertConsulation/listExpert", ConsultationRoutes::listExperts);
        server.post("/ExpertConsulation/listOrder", ConsultationRoutes::listOrders);
        server.post("/ExpertConsulation/createOrder", ConsultationRoutes::createOrder);
        server.get("/ExpertConsulation/countOrder", ConsultationRoutes::countOrders);
        server.get("/ExpertConsulation/getById/{id}", ConsultationRoutes::orderById);
        server.get("/ExpertConsulation/getOrderChatDuration/{orderId}", ConsultationRoutes::chatDuration);
        server.post("/ExpertConsulation/updateVoiceChatDuration", ConsultationRoutes::updateVoiceTime);
        server.post("/payment/purchaseVip/{orderId}", ConsultationRoutes::purchase);
    }

    /** POST listExpert {page, size, pos_type}: List<ConsultationExpertInfo>; pos_type filters when given. */
    static Object listExperts(Req req) {
        String posType = req.arg("pos_type");
        Store store = req.store();
        List<JsonObject> experts = store.where(EXPERTS,
                e -> posType == null || posType.isEmpty() || posType.equals(Store.str(e, "pos_type")));
        JsonArray out = new JsonArray();
        for (JsonObject e : req.page(experts)) {
            out.add(expertInfo(store, e));
        }
        return out;
    }

    /** POST listOrder {page, size, pos_type} (signed in): the user's orders, newest first, as ConsultationExpertInfo. */
    static Object listOrders(Req req) {
        JsonObject user = req.user();
        Store store = req.store();
        List<JsonObject> orders = store.where(ORDERS, Store.eq("userId", Store.str(user, "user_id")));
        Collections.reverse(orders);
        JsonArray out = new JsonArray();
        for (JsonObject order : req.page(orders)) {
            JsonObject expert = store.findBy(EXPERTS, "user_id", Store.str(order, "expertId"));
            JsonObject item = expert != null ? expertInfo(store, expert) : new JsonObject();
            item.addProperty("user_id", Store.str(order, "expertId"));
            item.addProperty("expert_consulation_order_status", Store.str(order, "orderStatus"));
            item.addProperty("chat_group_id", Store.str(order, "chatGroupId"));
            item.addProperty("create_date", Store.str(order, "createDate"));
            item.addProperty("order_id", Store.str(order, "id"));
            out.add(item);
        }
        return out;
    }

    /** POST createOrder {expertId} (signed in): stores an unpaid order, answers ConsultationOrderInfo. */
    static Object createOrder(Req req) {
        JsonObject user = req.user();
        String expertId = req.body("expertId");
        if (expertId == null || expertId.trim().isEmpty()) {
            throw ApiError.badRequest("请选择咨询专家");
        }
        Store store = req.store();
        JsonObject expert = store.findBy(EXPERTS, "user_id", expertId.trim());
        if (expert == null) {
            throw ApiError.badRequest("专家不存在");
        }
        String now = now();
        String userId = Store.str(user, "user_id");
        JsonObject order = new JsonObject();
        order.addProperty("createBy", userId);
        order.addProperty("createDate", now);
        order.addProperty("updateBy", userId);
        order.addProperty("updateDate", now);
        order.addProperty("delFlag", "0");
        order.addProperty("remarks", "");
        order.addProperty("institutionId", orEmpty(Store.str(expert, "institution_id")));
        order.addProperty("userId", userId);
        order.addProperty("expertId", Store.str(expert, "user_id"));
        order.addProperty("orderPrice", orEmpty(Store.str(expert, "consultation_money")));
        order.addProperty("orderStatus", INIT);
        order.addProperty("paymentChannel", "");
        order.addProperty("paymentTradeNo", "");
        order.addProperty("paymentSuccessDate", "");
        order.addProperty("chatGroupId", "");
        order.addProperty("textChatDuration", "0");
        order.addProperty("voiceChatDuration", "0");
        order.addProperty("expertRingId", orEmpty(Store.str(expert, "expert_ring_id")));
        return store.insert(ORDERS, "id", order);
    }

    /** GET countOrder (signed in): ConsultationCountModel {count} of the user's orders. */
    static Object countOrders(Req req) {
        JsonObject user = req.user();
        JsonObject out = new JsonObject();
        out.addProperty("count", req.store().count(ORDERS, Store.eq("userId", Store.str(user, "user_id"))));
        return out;
    }

    /** GET getById/{id} (signed in): the user's order as ConsultationOrderInfo. */
    static Object orderById(Req req) {
        return ownOrder(req, req.param("id"));
    }

    /**
     * GET getOrderChatDuration/{orderId} (signed in): ConsultationValidityDateEntity, seconds left.
     * An order that is not ONGOING has none left.
     */
    static Object chatDuration(Req req) {
        JsonObject order = ownOrder(req, req.param("orderId"));
        long textLeft = 0;
        long voiceLeft = 0;
        if (ONGOING.equals(Store.str(order, "orderStatus"))) {
            JsonObject expert = req.store().findBy(EXPERTS, "user_id", Store.str(order, "expertId"));
            long textAllowed = Store.num(expert, "text_chat_seconds", 0);
            long voiceAllowed = Store.num(expert, "voice_chat_seconds", 0);
            long paidAt = parseDate(Store.str(order, "paymentSuccessDate"));
            long since = paidAt > 0 ? (System.currentTimeMillis() - paidAt) / 1000 : 0;
            textLeft = Math.max(0, textAllowed - Math.max(since, Store.num(order, "textChatDuration", 0)));
            voiceLeft = Math.max(0, voiceAllowed - Store.num(order, "voiceChatDuration", 0));
        }
        JsonObject out = new JsonObject();
        out.addProperty("text_chat_duration_left", textLeft);
        out.addProperty("voice_chat_duration_left", voiceLeft);
        out.addProperty("order_id", Store.str(order, "id"));
        return out;
    }

    /** POST updateVoiceChatDuration {duration, order_id} (signed in): adds a call's seconds to the order. */
    static Object updateVoiceTime(Req req) {
        JsonObject order = ownOrder(req, req.body("order_id"));
        long duration = Store.num(req.json(), "duration", -1);
        if (duration < 0) {
            throw ApiError.badRequest("通话时长不正确");
        }
        String userId = Store.str(req.user(), "user_id");
        req.store().updateFirst(ORDERS, Store.eq("id", Store.str(order, "id")), row -> {
            row.addProperty("voiceChatDuration", String.valueOf(Store.num(row, "voiceChatDuration", 0) + duration));
            row.addProperty("updateBy", userId);
            row.addProperty("updateDate", now());
        });
        return Reply.ok("更新成功");
    }

    /**
     * POST /payment/purchaseVip/{orderId} {orderId, type, use_balance} (signed in): the payment
     * service is not rebuilt, so this answers a ConsultationPaySignModel with no prepay id and no
     * signature, which no payment SDK can pay; the order stays INIT.
     */
    static Object purchase(Req req) {
        String orderId = req.param("orderId");
        String bodyOrder = req.body("orderId");
        if (bodyOrder != null && !bodyOrder.isEmpty() && !bodyOrder.equals(orderId)) {
            throw ApiError.badRequest("订单号不一致");
        }
        JsonObject order = ownOrder(req, orderId);
        if (!INIT.equals(Store.str(order, "orderStatus"))) {
            throw ApiError.badRequest("该订单不能支付");
        }
        JsonObject sign = new JsonObject();
        sign.addProperty("appid", "");
        sign.addProperty("partnerid", "");
        sign.addProperty("prepayid", "");
        sign.addProperty("package_value", "");
        sign.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        sign.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        sign.addProperty("sign", "");
        return sign;
    }

    /** The signed-in user's order with this id; 404 when there is none. */
    private static JsonObject ownOrder(Req req, String id) {
        JsonObject user = req.user();
        JsonObject order = req.store().findBy(ORDERS, "id", id);
        if (order == null || !Store.str(user, "user_id").equals(Store.str(order, "userId"))) {
            throw ApiError.notFound("订单不存在");
        }
        return order;
    }

    /** An expert row as ConsultationExpertInfo; service_num counts the paid orders too. */
    private static JsonObject expertInfo(Store store, JsonObject e) {
        String id = Store.str(e, "user_id");
        int served = store.count(ORDERS, o -> id != null && id.equals(Store.str(o, "expertId"))
                && (ONGOING.equals(Store.str(o, "orderStatus")) || CLOSE.equals(Store.str(o, "orderStatus"))));
        JsonObject out = new JsonObject();
        out.addProperty("user_id", id);
        out.addProperty("name", Store.str(e, "name"));
        out.addProperty("img", Store.str(e, "img"));
        out.add("tags", e.has("tags") && e.get("tags").isJsonArray() ? e.get("tags").deepCopy() : new JsonArray());
        out.addProperty("expert_ring_id", Store.str(e, "expert_ring_id"));
        out.addProperty("work_years", Store.str(e, "work_years"));
        out.addProperty("service_num", String.valueOf(Store.num(e, "service_num", 0) + served));
        out.addProperty("consultation_money", Store.str(e, "consultation_money"));
        return out;
    }

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static String now() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
    }

    private static long parseDate(String s) {
        if (s == null || s.isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(s).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
