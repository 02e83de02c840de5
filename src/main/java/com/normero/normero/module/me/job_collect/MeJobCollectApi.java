/*
 * Retrofit declarations for the saved-jobs endpoints. Each one is a POST that sends and accepts
 * JSON and returns an RxJava Observable. MeJobCollectModel creates the service and calls these
 * methods. Ids travel in the URL path, while the list query and the resume send carry a JSON body.
 */
package com.normero.normero.module.me.job_collect;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface MeJobCollectApi {

    /**
     * The response is read directly as a list of MeJobCollectModel, paged by the index and size in
     * the body.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("position/favorite/list")
    Observable<ArrayList<MeJobCollectModel>> getCollectList(@Body GetCollectJobListModelCreate model);

    //删除收藏职位
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("position/favorite/delete/{id}")
    Observable<BaseResponseModel> deleteFavorite(@Path("id") String id);

    //清除收藏
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("position/favorite/clear")
    Observable<BaseResponseModel> clearCollect();

    //投递简历
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("resume/send")
    Observable<BaseResponseModel> sendResume(@Body MeJobCollectSendResumeModel model);

    //收藏职位 position/favorite/add
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("position/favorite/add/{id}")
    Observable<BaseResponseModel> addFavorite(@Path("id")String id);
}
