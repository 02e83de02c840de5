/*
 * Declares the Retrofit endpoints for commenting: a GET keyed by an id in the path, and a JSON
 * POST that sends the comment fields as the request body and returns the created comment as an
 * RxJava Observable.
 */
package com.normero.normero.module.enterprise.enterprise_comment;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface CommentApi {
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("institution/comment/add")
    Observable<EnterpriseCommentModel> addComment(@Body HashMap<String, String> params);
}
