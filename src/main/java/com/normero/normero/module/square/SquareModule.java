/*
 * Model for the square screen that turns each SquareApi call into a network request: each method
 * builds a new ApiServiceFactory with a new ApiClientConfig, creates the service, calls the
 * matching endpoint and composes ResponseTransformer onto the resulting observable. Nothing is
 * cached, so every call builds a fresh service.
 */
package com.normero.normero.module.square;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

public class SquareModule implements SquareContract.Model
{
    @Override
    public Observable<ArrayList<SquareAdvertInfo>> getAdvertList()
    {
        return new ApiServiceFactory<SquareApi>(SquareApi.class, new ApiClientConfig()).create().getAdvertList().compose(ResponseTransformer.create());
    }

    @Override
    public Observable<ArrayList<JokeModel>> listFriend(@retrofit2.http.Body HashMap hashMap)
    {
        return new ApiServiceFactory<SquareApi>(SquareApi.class, new ApiClientConfig()).create().listFriend(hashMap).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<ArrayList<SquareItemModel>> searchJobList(@retrofit2.http.Body HashMap hashMap)
    {
        return new ApiServiceFactory<SquareApi>(SquareApi.class, new ApiClientConfig()).create().searchJobList(hashMap).compose(ResponseTransformer.create());
    }
}
