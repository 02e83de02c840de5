/*
 * Implements the fun module's model by calling the FunService endpoints through Retrofit and
 * RxJava. Each method builds a new service with ApiServiceFactory and a new ApiClientConfig, makes
 * one call, and composes a ResponseTransformer typed to that call's result. Callers such as
 * FunPresenter subscribe to the returned Observable. Nothing is cached between calls. The HashMap
 * arguments are handed straight to the service, which sends them as JSON request bodies.
 */
package com.normero.normero.module.fun;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.fun.imagetext.FunHotModel;
import com.normero.normero.module.joke.recommend.JokeRecommendModel;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import rx.Observable;

public class FunModule implements FunContract.Model {
    @Override
    public Observable<ArrayList<FunHotModel>> getHotJoke(@Body HashMap map) {
        // The explicit type argument on create lets the transformer match this call's list type.
        return new ApiServiceFactory<>(FunService.class,new ApiClientConfig()).create().getHotJoke(map)
                .compose(ResponseTransformer.<ArrayList<FunHotModel>>create());
    }

    @Override
    public Observable<ArrayList<JokeRecommendModel>> getRecommendJoke(@Body HashMap map) {
        return new ApiServiceFactory<>(FunService.class,new ApiClientConfig()).create().getRecommendJoke(map)
                .compose(ResponseTransformer.<ArrayList<JokeRecommendModel>>create());
    }

    @Override
    public Observable<BaseResponseModel> likePraise(HashMap<String, String> map) {
        return new ApiServiceFactory<>(FunService.class,new ApiClientConfig()).create().likePraise(map)
                .compose(ResponseTransformer.<BaseResponseModel>create());
    }

    @Override
    public Observable<BaseResponseModel> request(String jokeID) {
        // jokeID becomes the {id} segment of the GET path. Nothing is sent in a body.
        return new ApiServiceFactory<>(FunService.class,new ApiClientConfig()).create().request(jokeID)
                .compose(ResponseTransformer.<BaseResponseModel>create());
    }

    @Override
    public Observable<BaseResponseModel> unlikePraise(String jokeID) {
        // The id travels in the DELETE path, while likePraise sends its id in a JSON body.
        return new ApiServiceFactory<>(FunService.class,new ApiClientConfig()).create().unlikePraise(jokeID)
                .compose(ResponseTransformer.<BaseResponseModel>create());
    }


}
