/*
 * Declares the Retrofit endpoints, each a JSON POST whose body object is serialized and whose
 * reply arrives as an rx Observable. position/listHrPosition answers with IMJobDetailsModel, and
 * resume/send answers with BaseResponseModel.
 */
package com.normero.normero.module.im.chatroom;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

interface IMChatService {

    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("position/listHrPosition")
    Observable<IMJobDetailsModel> fetchJobDetails(
            @Body IMHttpModel params
    );

    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("resume/send")
    Observable<BaseResponseModel> sendResume(
            @Body IMHttpSendResumeModel params
    );

}
