/*
 * Retrofit service declaring the job-details endpoints, each returning an RxJava Observable: one
 * GET fetches a position by id, and three POSTs send a resume, add a favorite and remove one.
 */
package com.normero.normero.module.job.job_details;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

public interface JobDetailsApi {
    /**
     *  职位信息
     * */
    @GET("position/getDetail/{jobID}")
    Observable<JobDetailsModule> getJobDetail(@Path("jobID") String jobId);
    /**
     *  简历发送
     * */
    @Headers({"Accept: application/json","Content-type: application/json"})
    @POST("resume/send")
    Observable<BaseResponseModel> sendResume(@Body SendResumeModel model);
    /**
     *  收藏
     * */
    @Headers({"Accept: application/json","Content-type: application/json"})
    @POST("position/favorite/add/{id}")
    Observable<BaseResponseModel> addFavorite(@Path("id") String jobId);
    /**
     *  移除收藏
     * */
    @Headers({"Accept: application/json","Content-type: application/json"})
    @POST("position/favorite/delete/{id}")
    Observable<BaseResponseModel> deleteFavorite(@Path("id") String jobId);
}
