/*
 * Network model for the joke screens. Each call builds a fresh service through ApiServiceFactory
 * with a new ApiClientConfig, invokes the matching JokeService method, and passes the result
 * through ResponseTransformer before returning the Observable. No state is kept between calls.
 */
package com.normero.normero.module.joke;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.joke.hot.JokeHotModel;
import com.normero.normero.module.joke.recommend.JokeRecommendModel;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

public class JokeModule implements JokeContract.Model{

    @Override
    public Observable<BaseResponseModel> request(String id) {
        return new ApiServiceFactory<>(JokeService.class,
                new ApiClientConfig()).create().request(id).compose(ResponseTransformer.create());
    }

    /**
     * The map is passed to the service as it is; JokePresenter.likeJoke fills it with a single
     * elite_id entry.
     */
    @Override
    public Observable<BaseResponseModel> likePraise(HashMap<String, String> hashMap) {
        return new ApiServiceFactory<>(JokeService.class,
                new ApiClientConfig()).create().likePraise(hashMap).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> unlikePraise(String id) {
        return new ApiServiceFactory<>(JokeService.class,
                new ApiClientConfig()).create().unlikePraise(id).compose(ResponseTransformer.create());
    }

    /**
     * The map becomes the request for the hot list, and its keys are decided entirely by the
     * caller.
     */
    @Override
    public Observable<ArrayList<JokeHotModel>> getHotJoke(@retrofit2.http.Body HashMap hashMap) {
        return new ApiServiceFactory<>(JokeService.class,
                new ApiClientConfig()).create().getHotJoke(hashMap).compose(ResponseTransformer.create());
    }


    /**
     * Follows the same pattern as getHotJoke, for the recommended list.
     */
    @Override
    public Observable<ArrayList<JokeRecommendModel>> getRecommendJoke(@retrofit2.http.Body HashMap hashMap) {
        return new ApiServiceFactory<>(JokeService.class,
                new ApiClientConfig()).create().getRecommendJoke(hashMap).compose(ResponseTransformer.create());
    }
}
