/*
 * Carries the upload token and an optional storage domain for ImageUploader. When domin is empty,
 * ImageUploader falls back to its base address. getToken builds TokenService bound to the given
 * view, fetches on an io thread and delivers on the main thread.
 */
package com.normero.lib.thirdutils.upload_file;

import java.io.Serializable;

import com.normero.mvp.lib.view.ApiServiceFactory;
import com.normero.mvp.lib.view.MvpView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TokenModel implements Serializable{

    public String token;
    public String domin; //七牛使用此参数

    public Observable<TokenModel> getToken(MvpView view) {
        TokenService token = new ApiServiceFactory<TokenService>(TokenService.class, view).create();
        return token
                .fetchToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
