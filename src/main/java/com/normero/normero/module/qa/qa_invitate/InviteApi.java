/*
 * Retrofit endpoint declarations for the invite screen. One call lists candidate friends for a
 * question and another records an invitation, and both post a JSON body built from string
 * key–value pairs. QAInvitateModule implements them by forwarding to a generated service.
 */
package com.normero.normero.module.qa.qa_invitate;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface InviteApi {

    /**
     * The map carries question_id and, while searching, search_content; the response is decoded
     * straight into the list of rows.
     */
    @POST("questionUHController/listQuestionFriend")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Observable<ArrayList<QAInvitateModel>> getInvitateList(
            @Body HashMap<String,String> map
    );

    @POST("questionInviteReplyController/addorUpdate")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Observable<BaseResponseModel> invitateOther(
            @Body HashMap<String,String> map
    );

    @GET("url/{id}")
    Observable<BaseResponseModel> request(
            @Path("id") String questionId
    );

}
