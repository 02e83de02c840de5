package com.normero.normero.module.joke.detail;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.b.s;

import rx.Observable;

public class JokeDetailModule implements JokeDetailContract.Model {

    @Override
    public Observable<BaseResponseModel> likePraise(@retrofit2.b.a_2 HashMap<String, String> headParams) {
        return new ApiServiceFactory<>(JokeDetailApi.class, new ApiClientConfig()).create()
                .likePraise(headParams)
                .compose(ResponseTransformer.transform());
    }

    @Override
    public Observable<BaseResponseModel> unlikePraise(@s(a = "ID") String headParams) {
        return new ApiServiceFactory<>(JokeDetailApi.class, new ApiClientConfig()).create()
                .unlikePraise(headParams)
                .compose(ResponseTransformer.transform());
    }

    @Override
    public Observable<BaseResponseModel> getJokeDetails(@s(a = "id") String id) {
        return new ApiServiceFactory<>(JokeDetailApi.class, new ApiClientConfig()).create()
                .getJokeDetails(id)
                .compose(ResponseTransformer.transform());
    }


    @Override
    public Observable<JokeDetailsCommentModel> addComment(@retrofit2.b.a_2 HashMap<String, String> headParams) {
        return new ApiServiceFactory<>(JokeDetailApi.class, new ApiClientConfig()).create()
                .addComment(headParams)
                .compose(ResponseTransformer.transform());
    }

    @Override
    public Observable<ArrayList<JokeDetailsCommentModel>> getCommentList(@retrofit2.b.a_2 HashMap<String, String> headParams) {
        return new ApiServiceFactory<>(JokeDetailApi.class, new ApiClientConfig()).create()
                .getCommentList(headParams)
                .compose(ResponseTransformer.transform());
    }

    @Override
    public Observable<BaseResponseModel> request(String id) {
        return new ApiServiceFactory<>(JokeDetailApi.class, new ApiClientConfig()).create()
                .request(id)
                .compose(ResponseTransformer.transform());
    }
}
