/*
 * Implements the detail screen's Model. Each call is forwarded to a JokeDetailApi service built by
 * ApiServiceFactory with ApiClientConfig, and the response Observable goes through
 * ResponseTransformer.create(). A new service is built on every call, so no client object is kept
 * between requests.
 */
package com.normero.normero.module.fun.detail;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Path;

import rx.Observable;

public class JokeDetailModule implements JokeDetailContract.Model {
    @Override
    public Observable<JokeDetailsCommentModel> addComment(@retrofit2.http.Body HashMap<String, String> params) {
        // The result emits the added comment, which the view receives in onCommentSubmitted.
        return new ApiServiceFactory<>(JokeDetailApi.class, new ApiClientConfig()).create().addComment(params).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<ArrayList<JokeDetailsCommentModel>> getCommentList(@retrofit2.http.Body HashMap<String, String> params) {
        // JokeDetailsCommentModel.getPageAt calls this directly with size, page and elite_id
        // entries.
        return new ApiServiceFactory<>(JokeDetailApi.class, new ApiClientConfig()).create().getCommentList(params).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> getJokeDetails(@Path("id") String goodsId) {
        // JokeDetailsHeadModel.getPageAt calls this directly with the joke id, to load the head
        // row.
        return new ApiServiceFactory<>(JokeDetailApi.class, new ApiClientConfig()).create().getJokeDetails(goodsId).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel>  likePraise(@retrofit2.http.Body HashMap<String, String> params) {
        return new ApiServiceFactory<>(JokeDetailApi.class, new ApiClientConfig()).create().likePraise(params).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> request(String goodsId) {
        return new ApiServiceFactory<>(JokeDetailApi.class, new ApiClientConfig()).create().request(goodsId).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> unlikePraise(@Path("ID") String goodsId) {
        return new ApiServiceFactory<>(JokeDetailApi.class, new ApiClientConfig()).create().unlikePraise(goodsId).compose(ResponseTransformer.create());
    }
}
