/*
 * Declares the Retrofit endpoints for expert consultations: listing experts and orders, creating
 * an order, reading the consultation count, reading an order by id and its chat duration,
 * recording voice-chat duration, and obtaining a payment signature. Each method returns an RxJava
 * 1 Observable, which ConsultationModule obtains through ApiServiceFactory and usually places on
 * schedulers. POST methods send their argument as a JSON body and declare JSON Accept and
 * Content-type headers. GET methods take either nothing or one path segment.
 */
package com.normero.lib.consultation;

import com.normero.lib.consultation.entity.ConsultationCountModel;
import com.normero.lib.consultation.entity.ConsultationCreateOrderModel;
import com.normero.lib.consultation.entity.ConsultationCreatePayModel;
import com.normero.lib.consultation.entity.ConsultationExpertInfo;
import com.normero.lib.consultation.entity.ConsultationOrderInfo;
import com.normero.lib.consultation.entity.ConsultationPaySignModel;
import com.normero.lib.consultation.entity.ConsultationUpdateVoiceTimeModel;
import com.normero.lib.consultation.entity.ConsultationValidityDateEntity;
import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path the base URL carries. Both list calls take the same body shape, a map of string keys to
 * string values. Both also deserialize to ConsultationExpertInfo lists, so fetchOrderList returns
 * its orders under that type.
 */
public interface ConsultationApi {

	/*查询订单*/
	@POST("/ExpertConsulation/listOrder")
	@Headers({"Accept: application/json", "Content-type: application/json"})
	Observable<List<ConsultationExpertInfo>> fetchOrderList(@Body HashMap<String, String> parameters);

	/*创建订单*/
	@POST("/ExpertConsulation/createOrder")
	@Headers({"Accept: application/json", "Content-type: application/json"})
	Observable<ConsultationOrderInfo> postCreateOrder(@Body ConsultationCreateOrderModel model);


	/*更新会话时间*/
	@POST("/ExpertConsulation/updateVoiceChatDuration")
	@Headers({"Accept: application/json", "Content-type: application/json"})
	Observable<BaseResponseModel> postUpdateVoiceTime(@Body ConsultationUpdateVoiceTimeModel voiceTimeModel);

	/*查询咨询专家列表*/
	@POST("/ExpertConsulation/listExpert")
	@Headers({"Accept: application/json", "Content-type: application/json"})
	Observable<List<ConsultationExpertInfo>> fetchExpertList(@Body HashMap<String, String> parameters);


	/*查询咨询次数统计*/
	@GET("/ExpertConsulation/countOrder")
	Observable<ConsultationCountModel> fetchConsultationCount();

	/*根据ID查询咨询订单*/
	@GET("/ExpertConsulation/getById/{id}")
	Observable<ConsultationOrderInfo> fetchOrderById(@Path("id") String id);

	/*根据ID查询订单通话时长*/
	@GET("/ExpertConsulation/getOrderChatDuration/{orderId}")
	Observable<ConsultationValidityDateEntity> fetchChatDuration(@Path("orderId") String id);

	/*订单支付，获取支付签名*/
	@POST("/payment/purchaseVip/{orderId}")
	@Headers({"Accept: application/json", "Content-type: application/json"})
	Observable<ConsultationPaySignModel> postPurchaseVip(@Path("orderId") String orderId, @Body ConsultationCreatePayModel payModel);

}
