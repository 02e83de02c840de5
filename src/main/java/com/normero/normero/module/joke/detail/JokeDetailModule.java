/*
 * Implements the detail Model by calling JokeDetailApi: each method builds a new ApiServiceFactory
 * with a fresh ApiClientConfig, creates the service, calls the endpoint of the same name with its
 * arguments unchanged and composes ResponseTransformer onto the result. The class has no fields,
 * and the paging models JokeDetailsHeadModel and JokeDetailsCommentModel each create a new
 * instance per page request.
 */
package com.normero.normero.module.joke.detail;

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
    public Observable<BaseResponseModel> likePraise(@retrofit2.http.Body HashMap<String, String> headParams) {
        // Retrofit reads parameter annotations from JokeDetailApi, so those repeated on these
        // implementations do not shape the request.
        return new ApiServiceFactory<>(JokeDetailApi.class, new ApiClientConfig()).create()
                .likePraise(headParams)
                .compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> unlikePraise(@Path("ID") String headParams) {
        return new ApiServiceFactory<>(JokeDetailApi.class, new ApiClientConfig()).create()
                .unlikePraise(headParams)
                .compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> getJokeDetails(@Path("id") String id) {
        return new ApiServiceFactory<>(JokeDetailApi.class, new ApiClientConfig()).create()
                .getJokeDetails(id)
                .compose(ResponseTransformer.create());
    }


    @Override
    public Observable<JokeDetailsCommentModel> addComment(@retrofit2.http.Body HashMap<String, String> headParams) {
        return new ApiServiceFactory<>(JokeDetailApi.class, new ApiClientConfig()).create()
                .addComment(headParams)
                .compose(ResponseTransformer.create());
    }

    /**
     * Receives the size, page and elite_id map built by JokeDetailsCommentModel.getPageAt.
     */
    @Override
    public Observable<ArrayList<JokeDetailsCommentModel>> getCommentList(@retrofit2.http.Body HashMap<String, String> headParams) {
        return new ApiServiceFactory<>(JokeDetailApi.class, new ApiClientConfig()).create()
                .getCommentList(headParams)
                .compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> request(String id) {
        return new ApiServiceFactory<>(JokeDetailApi.class, new ApiClientConfig()).create()
                .request(id)
                .compose(ResponseTransformer.create());
    }
}
