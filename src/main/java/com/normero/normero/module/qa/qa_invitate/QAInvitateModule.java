/*
 * Implements the contract's model by building a Retrofit service for InviteApi with the app's
 * client configuration and forwarding each call to it. Every result passes through
 * ResponseTransformer before the presenter subscribes.
 */
package com.normero.normero.module.qa.qa_invitate;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

public class QAInvitateModule implements QAInvitateContract.Model {

    @Override
    public Observable<ArrayList<QAInvitateModel>> getInvitateList(HashMap<String,String> paramsMap) {
        // A new factory and service are built on each call, so no client state is kept between
        // requests.
        return new ApiServiceFactory<>(InviteApi.class,new ApiClientConfig()).create().getInvitateList(paramsMap)
                .compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> invitateOther(HashMap<String,String> paramsMap) {
        return new ApiServiceFactory<>(InviteApi.class,new ApiClientConfig()).create().invitateOther(paramsMap)
                .compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> request(String id) {
        return new ApiServiceFactory<>(InviteApi.class,new ApiClientConfig()).create().request(id)
                .compose(ResponseTransformer.create());
    }
}
