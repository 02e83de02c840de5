/*
 * Implements the model by building a new Retrofit CommentApi service from the factory and client
 * config on every call. The result passes through ResponseTransformer before the presenter
 * subscribes.
 */
package com.normero.normero.module.enterprise.enterprise_comment;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.util.HashMap;

import retrofit2.http.Body;
import rx.Observable;

public class EnterpriseCommentModule implements EnterpriseCommentContract.Model {
    @Override
    public Observable<EnterpriseCommentModel> addComment(@Body HashMap<String, String> params) {
        // A Retrofit Observable sends nothing until it is subscribed to; the presenter subscribes
        // in submitComment.
        return new ApiServiceFactory<>(CommentApi.class, new ApiClientConfig()).create()
                .addComment(params)
                .compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> request(String id) {
        return new ApiServiceFactory<>(CommentApi.class, new ApiClientConfig()).create()
                .request(id)
                .compose(ResponseTransformer.create());
    }
}
