/*
 * Declares the login MVP contract: LoginPresenter is an abstract BasePresenter bound to the
 * IAccountsActionCreate model and LoginView. Its implementers must provide login, the captcha
 * request, and starting and cancelling the countdown.
 */
package com.normero.normero.module.accounts;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

/**
 * 业务 view presenter
 */

public interface LoginContract {

    interface LoginView extends ProgressView {

    }

    abstract class LoginPresenter extends BasePresenter<IAccountsActionCreate, LoginView> {
        public abstract void login(String phone, String password, String code);

        public abstract void requestCaptcha();

        public abstract void startCountDown();

        public abstract void cancelCountDown();

    }

    // model
    interface IAccountsActionCreate extends BaseModelCreate {
    }
}
