/*
 * Implements the search model. Each call builds a new Retrofit service from QASearchApi with a new
 * ApiClientConfig. It makes the request and composes the result through ResponseTransformer. No
 * service instance is cached between calls, so every request pays the setup again.
 */
package com.normero.normero.module.qa.qa_search;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.view.ApiServiceFactory;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

public class QASearchModule implements QASearchContract.Model {
    /**
     * 搜索界面列表
     *
     * @param map 请求参数
     */
    @Override public Observable<ArrayList<QASearchQuestionModel>> getQASearchList(HashMap<String, String> map) {
        // The map is passed through unchanged; QASearchQuestionModel.getPageAt fills it with page,
        // size and domain.
        return new ApiServiceFactory<>(QASearchApi.class, new ApiClientConfig()).create().getQASearchList(map).compose(ResponseTransformer.create());
    }

    @Override public Observable<BaseResponseModel> request(String domain) {
        return new ApiServiceFactory<>(QASearchApi.class, new ApiClientConfig()).create().request(domain)
                .compose(ResponseTransformer.create());
    }
}
