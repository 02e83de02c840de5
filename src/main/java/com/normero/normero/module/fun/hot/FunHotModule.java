/*
 * Implements the hot joke model by passing each call to a HotApi service built fresh from
 * ApiClientConfig, then composing ResponseTransformer onto the reply. It covers a generic request,
 * praising through a parameter map, removing a praise by joke id, and fetching the current list,
 * whose Observable carries FunHotModel items.
 */
package com.normero.normero.module.fun.hot;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

public class FunHotModule implements FunHotContract.Model {

    @Override
    public Observable<BaseResponseModel> request(String id) {
        return new ApiServiceFactory<>(HotApi.class, new ApiClientConfig())
                .create().request(id).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> likePraise(HashMap<String, String> map) {
        return new ApiServiceFactory<>(HotApi.class, new ApiClientConfig())
                .create().likePraise(map).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> unlikePraise(String joke_id) {

        return new ApiServiceFactory<>(HotApi.class, new ApiClientConfig())
                .create().unlikePraise(joke_id).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<ArrayList<FunHotModel>> getNowJoke(@retrofit2.http.Body HashMap params) {
        // The params map is passed on unchanged; FunHotPresenterImpl fills in page, size and
        // top_flag.
        return new ApiServiceFactory<>(HotApi.class, new ApiClientConfig())
                .create().getNowJoke(params).compose(ResponseTransformer.create());
    }
}
