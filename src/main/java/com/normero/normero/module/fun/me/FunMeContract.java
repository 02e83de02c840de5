/*
 * Ties the user screen together: the presenter asks the model for user info as an Observable, then
 * reports back to the view either that fresh info was saved or that no user exists.
 */
package com.normero.normero.module.fun.me;

import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

import rx.Observable;

public interface FunMeContract {
    interface Model  extends BaseModelCreate {
        //从获取用户信息
        Observable<UserInfo> getUserInfoFromHttp();
    }

    interface FunMeView extends BaseView {
        //用户信息保存成功
        void onUserInfoSaved();

        void onNoUser();
    }

    abstract class FunMeBasePresenter extends BasePresenter<Model, FunMeView> {
        public abstract void loadUserInfo();

        public abstract void onTokenUpdated(String token);
    }
}
