/*
 * Builds the network calls behind the person-info screen: fetching a user's profile, checking
 * friendship, adding a contact and deleting one. Each method creates a fresh PersonInfoApi service
 * from ApiServiceFactory with a new ApiClientConfig. It passes the call's Observable through
 * ResponseTransformer and returns it, and the presenter subscribes to it.
 */
package com.normero.normero.module.person_info;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.util.HashMap;

import rx.Observable;

public class PersonInfoModule implements PersonInfoContract.Model {

    @Override
    public Observable<BaseResponseModel> deleteContactByID(String otherUserID) {
        Observable<BaseResponseModel> observable =
                new ApiServiceFactory<PersonInfoApi>(PersonInfoApi.class, new ApiClientConfig()).create()
                        .deleteContactByID(otherUserID)
                        .compose(ResponseTransformer.create());

        return observable;
    }

    @Override
    public Observable<PersonInfoModel> getOtherUserInfoByID(String otherUserID) {
        Observable<PersonInfoModel> observable =
                new ApiServiceFactory<PersonInfoApi>(PersonInfoApi.class, new ApiClientConfig()).create()
                        .getOtherUserInfoByID(otherUserID)
                        .compose(ResponseTransformer.create());

        return observable;
    }

    /**
     * Returns a PersonInfoModel whose result field the presenter copies onto the profile as the
     * friend flag.
     */
    @Override
    public Observable<PersonInfoModel> isFriendByOtherUserID(String otherUserID) {
        Observable<PersonInfoModel> observable =
                new ApiServiceFactory<PersonInfoApi>(PersonInfoApi.class, new ApiClientConfig()).create()
                        .isFriendByOtherUserID(otherUserID)
                        .compose(ResponseTransformer.create());

        return observable;
    }

    @Override
    public Observable<BaseResponseModel> onAddContact(@retrofit2.http.Body HashMap map) {
        Observable<BaseResponseModel> observable =
                new ApiServiceFactory<PersonInfoApi>(PersonInfoApi.class, new ApiClientConfig()).create()
                        .onAddContact(map)
                        .compose(ResponseTransformer.create());

        return observable;
    }
}
