/*
 * Retrofit interface for the HTTP endpoints of the institution details screen. Each method returns
 * an RxJava 1 Observable that emits the response as its declared type. Detail and
 * current-institution calls return JobVacantEnterpriseModel. Comment like/unlike and
 * follow/unfollow post a string HashMap body. The position list posts a GetJobListModel.
 * Dictionary lookups and valid position types return lists of EnterpriseEnumModel.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

public interface EnterpriseApi {

    /**
     * Retrofit fills {id} from the id argument and URL-encodes it by default.
     */
    @GET("institutionYh/v2/get/{id}")
    Observable<JobVacantEnterpriseModel> getInstitutionDetail(@Path("id") String id);

    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("institution/comment/list")
    Observable<ArrayList<EnterpriseInfoItemModel>> getCommentList(@Body HashMap<String, String> model);

    /**
     * Like and unlike declare no JSON headers, unlike the follow calls, so their content type
     * comes from the Retrofit body converter.
     */
    @POST("institution/comment/like")
    Observable<BaseResponseModel> likeComment(@Body HashMap<String, String> model);

    @POST("institution/comment/unlike")
    Observable<BaseResponseModel> unlikeComment(@Body HashMap<String, String> model);


    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("institution/follow")
    Observable<BaseResponseModel> followInstitution(@Body HashMap<String, String> model);

    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("institution/unfollow")
    Observable<BaseResponseModel> unfollowInstitution(@Body HashMap<String, String> model);

    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("position/list")
    Observable<ArrayList<JobVacantModel>> getPositionList(@Body GetJobListModel model);

    /**
     * The code argument fills {code}, and the list comes back from the sysDict path.
     */
    @GET("sysDict/get/{code}")
    Observable<ArrayList<EnterpriseEnumModel>> getEnumListByCode(@Path("code") String code);

    @GET("position/posType/getValidType/{institutionID}")
    Observable<ArrayList<EnterpriseEnumModel>> getValidTypes(@Path("institutionID") String institutionID);

    @GET("institutionYh/getCurrentInstitution")
    Observable<JobVacantEnterpriseModel> getCurrentInstitution();
}
