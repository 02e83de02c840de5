/*
 * Retrofit declaration of the job endpoints used by this package. Each method returns an RxJava
 * Observable that makes its HTTP call when subscribed. Most requests are POSTs with JSON Accept
 * and Content-type headers. Bodies are serialized from the given objects, and {id} placeholders
 * are filled from the String arguments.
 */
package com.normero.normero.module.job.job_msg_list;

import com.normero.normero.module.me.job_collect.GetCollectJobListModelCreate;
import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The paths have no base URL, so they resolve against the one set on the Retrofit instance that
 * creates this interface.
 */
public interface JobMsgListService {
    /**
     * 获取收藏职位列表
     */
    @Headers({"Accept: application/json",
            "Content-type: application/json"})
    @POST("position/favorite/list")
    Observable<ArrayList<JobCollectModel>> getCollectJobList(@Body GetCollectJobListModelCreate model);

    /**
     * 收藏职位
     */
    @Headers({"Accept: application/json",
            "Content-type: application/json"})
    @POST("position/favorite/add/{id}")
    Observable<BaseResponseModel> onCollectJob(@Path("id") String id);

    /**
     * 获取推荐列表
     */
    @Headers({"Accept: application/json",
            "Content-type: application/json"})
    @POST("position/recommend/list")
    Observable<ArrayList<JobRecommendModel>> getRecommendJobList(@Body HashMap map);

    /**
     * 投递简历
     */
    @POST("resume/send")
    Observable<BaseResponseModel> onSendResume(@Body Map map);


    /**
     * 取消收藏
     */
    @Headers({"Accept: application/json",
            "Content-type: application/json"})
    @POST("position/favorite/delete/{id}")
    Observable<BaseResponseModel> deleteCollectJob(@Path("id") String id);

    /**
     * 清空收藏
     */
    @Headers({"Accept: application/json",
            "Content-type: application/json"})
    @POST("position/favorite/clear")
    Observable<BaseResponseModel> clearCollectJob();

    /**
     * 搜索职位
     */
    @Headers({"Accept: application/json",
            "Content-type: application/json"})
    @POST("position/search")
    Observable<ArrayList<JobRecentModel>> searchJobList(@Body HashMap map);

    /**
     * The only GET here. id is placed in the path after url/ and URL-encoded by Retrofit, and no
     * JSON headers are declared.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);
}
