/*
 * Implements the Model by forwarding each call to the remote service. Every method builds a fresh
 * QamainService through ApiServiceFactory with a new ApiClientConfig and calls the service method
 * of the same name with its argument unchanged. ResponseTransformer.create() is then composed onto
 * the resulting rx Observable. Nothing is kept between calls, so each request sets up its own
 * service instance. The list calls return typed ArrayLists, one item model per kind of tab.
 */
package com.normero.normero.module.qa.qa_main;

import android.support.annotation.NonNull;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.qa.qa_main.list.QAItemConcernModel;
import com.normero.normero.module.qa.qa_main.list.QAItemInvitationModel;
import com.normero.normero.module.qa.qa_main.list.QAItemRecentModel;
import com.normero.normero.module.qa.qa_main.list.QAItemRecommendModel;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

public class QamainModule implements QamainContract.Model{

    @Override
    public Observable<BaseResponseModel> addCollection(@retrofit2.http.Body HashMap<String, String> data) {
        return (new ApiServiceFactory<>(QamainService.class, new ApiClientConfig())
                .create()).addCollection(data).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> deleteCollection(@NonNull String channel_id) {
        return (new ApiServiceFactory<>(QamainService.class, new ApiClientConfig())
                .create()).deleteCollection(channel_id).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<ArrayList<QAItemConcernModel>> getQACollectionQuestionList(@retrofit2.http.Body HashMap<String, String> data) {
        return (new ApiServiceFactory<>(QamainService.class, new ApiClientConfig())
                .create()).getQACollectionQuestionList(data).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<ArrayList<QAItemInvitationModel>> getQAInviteQuestionList(@retrofit2.http.Body HashMap<String, String> data) {
        return (new ApiServiceFactory<>(QamainService.class, new ApiClientConfig())
                .create()).getQAInviteQuestionList(data).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<ArrayList<QAItemRecentModel>> getQAQuestionList(@retrofit2.http.Body HashMap<String, String> data) {
        return (new ApiServiceFactory<>(QamainService.class, new ApiClientConfig())
                .create()).getQAQuestionList(data).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<ArrayList<QAItemRecommendModel>> getQARecommendQuestionList(@retrofit2.http.Body HashMap<String, String> data) {
        return (new ApiServiceFactory<>(QamainService.class, new ApiClientConfig())
                .create()).getQARecommendQuestionList(data).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> request(String data) {
        return (new ApiServiceFactory<>(QamainService.class, new ApiClientConfig())
                .create()).request(data).compose(ResponseTransformer.create());
    }

}
