/*
 * Turns plain arguments into request bodies. On every call it builds a new AccountApi service
 * through ApiServiceFactory for the given view. Each returned Observable is composed with
 * ResponseTransformer before the presenter subscribes to it. The two login bodies both set
 * force_login to true. The password-change body carries only the account name and the new
 * password.
 */
package com.normero.lib.account;

import android.support.annotation.NonNull;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;
import com.normero.mvp.lib.view.MvpView;

import rx.Observable;

public class AccountModel implements AccountContract.IModelCreate {

    @Override
    public Observable<BaseResponseModel> getVerificationCode(@NonNull MvpView mvpView, String account, String type) {
        // type is the server string of an AccountVerificationType; the presenter reads it from
        // that enum's type field.
        return new ApiServiceFactory<>(AccountApi.class, mvpView).create().getVerificationCode(account, type).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<TicketBean> login(@NonNull MvpView mvpView, String account, String password) {
        AccountLoginModel loginModel = new AccountLoginModel();
        loginModel.user_name = account;
        loginModel.password = password;
        loginModel.force_login = true;
        return new ApiServiceFactory<>(AccountApi.class, mvpView).create().login(loginModel).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<TicketBean> loginByCode(@NonNull MvpView mvpView, String account, String code) {
        AccountLoginByCodeModel loginByCodeModel = new AccountLoginByCodeModel();
        loginByCodeModel.user_name = account;
        loginByCodeModel.code = code;
        loginByCodeModel.force_login = true;
        return new ApiServiceFactory<>(AccountApi.class, mvpView).create().loginByCode(loginByCodeModel).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> changePWD(@NonNull MvpView mvpView, String account, String password) {
        AccountChangePWDModel accountChangePWDModel = new AccountChangePWDModel();
        accountChangePWDModel.user_name = account;
        accountChangePWDModel.password = password;
        return new ApiServiceFactory<>(AccountApi.class, mvpView).create().changePassword(accountChangePWDModel).compose(ResponseTransformer.create());
    }

}
