/*
 * Retrofit endpoint declarations that return RxJava 1 Observables; both POST calls send the
 * HashMap as a JSON body, and EnterpriseConcernModule builds a client from this interface for each
 * call.
 */
package com.normero.normero.module.enterprise.enterprise_concern;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface EnterpriseConcernApi {

    // 我关注的企业
    @Headers(value = {"Accept: application/json", "Content-type: application/json"})
    @POST(value = "institutionYh/listFollow")
    Observable<List<EnterpriseConcernModel>> followEnterpriseList(@Body HashMap params);

    // 取消关注企业
    @Headers(value = {"Accept: application/json", "Content-type: application/json"})
    @POST(value = "institution/unfollow")
    Observable<BaseResponseModel> unfollowEnterprise(@Body HashMap params);

    /**
     * The argument fills a single path segment, and since encoded is not set, Retrofit
     * percent-encodes it, so slashes do not become extra segments.
     */
    @GET(value = "url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);
}
