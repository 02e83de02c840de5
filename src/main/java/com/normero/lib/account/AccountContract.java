/*
 * Defines the MVP contract for account actions. The presenter takes calls from the UI and turns
 * them into model calls that return RxJava Observables. It reports back to a View2 through
 * onEvent, showMessage and the showLoading and hideLoading pair.
 */
package com.normero.lib.account;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.ProgressView;
import com.normero.mvp.lib.view.MvpView;

import rx.Observable;

public interface AccountContract {

    /**
     * The abstract methods have package access, so only code in this package can call them through
     * a Presenter reference. AccountPresenter makes them public.
     */
    abstract class Presenter extends BasePresenter<IModelCreate, View2> {
        /**
         * AccountPresenter passes code as the new password and saves it once the change succeeds.
         */
        abstract void changePassword(@NonNull MvpView mvpView, String account, String code, Activity activity);

        abstract String getSavedPassword(Activity activity);

        abstract void requestVerificationCode(@NonNull MvpView mvpView, String account, AccountVerificationType verificationType);

        abstract void login(@NonNull MvpView mvpView, String account, String password, Activity activity);

        abstract void loginByCode(@NonNull MvpView mvpView, String account, String code, Activity activity);

        abstract String getSavedAccount();
    }

    interface IModelCreate extends BaseModelCreate {

        /**
         * AccountModel sends the value in its third parameter as the new password.
         */
        Observable<BaseResponseModel> changePWD(@NonNull MvpView mvpView, String account, String code);

        Observable<BaseResponseModel> getVerificationCode(@NonNull MvpView mvpView, String account, String type);

        Observable<TicketBean> login(@NonNull MvpView mvpView, String account, String password);

        /**
         * AccountModel puts the value in this second parameter into the code field of the login
         * body.
         */
        Observable<TicketBean> loginByCode(@NonNull MvpView mvpView, String account, String password);

    }

    interface View2 extends ProgressView {

        void onEvent(AccountEventType eventType);

        void showMessage(String message);

        void showLoading();

        void hideLoading();
    }
}
