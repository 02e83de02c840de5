/*
 * Drives the account screens. Each action shows loading, subscribes to a model call and adds the
 * subscription to rxManager. On completion it hides loading and sends an AccountEventType, plus a
 * message for some actions, to the view. Every view access is guarded by a null check, so a
 * detached view is skipped. Successful logins and password changes store the account name in
 * private preferences and the password in the system AccountManager. getSavedAccount and
 * getSavedPassword return only empty results until saveLogin has run once.
 */
package com.normero.lib.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.view.MvpView;

import rx.functions.Action1;

public class AccountPresenter extends AccountContract.Presenter {

    /**
     * Key for the last signed-in account name in the preferences file named by LOG_TAG.
     */
    private static final String LOGIN_ACCOUNT_KEY = "_loginAccount";
    private static final String LOGIN_PASSWORD_KEY = "_loginPassword";
    /**
     * Also names the preferences file that saveLogin writes and getSavedAccount reads, so changing
     * it loses the saved account.
     */
    private static final String LOG_TAG="AccountPresenter";

    /***
     * 保存登录信息
     *
     * @param loginAccount
     * @param loginPassword
     */
    private void saveLogin(Activity activity,String loginAccount, String loginPassword) {
        // With a null activity nothing is saved, neither the preference nor the system account.
        if(activity!=null){
            SharedPreferences sharedPreferences = activity.getSharedPreferences(LOG_TAG, Context.MODE_PRIVATE);
            sharedPreferences.edit().putString(LOGIN_ACCOUNT_KEY, loginAccount).apply();
            // addAccountExplicitly and setPassword accept only an account type whose authenticator
            // belongs to this app, so this resource must name that type.
            Account account=new Account(loginAccount,activity.getResources().getString(R.string.lib_login_account_type));
            AccountManager accountManager=AccountManager.get(activity);
            // A false return means the account is already stored: its password is updated instead.
            boolean isSuc=accountManager.addAccountExplicitly(account,loginPassword,null);
            if(!isSuc){
                accountManager.setPassword(account,loginPassword);
            }
            Log.i(LOG_TAG,"isSuc="+isSuc+" loginAccount="+loginAccount);
        }
    }

    /**
     * 获取保存的密码
     */
    @Override
    public String getSavedPassword(Activity activity) {
        String loginPassword="";
        // An empty saved name skips the lookup and returns the empty string. After a code login,
        // saveLogin stored an empty password, so this also returns empty even though the account
        // exists.
        if(activity!=null && !TextUtils.isEmpty(getSavedAccount())){
            Account account=new Account(getSavedAccount(),activity.getResources().getString(R.string.lib_login_account_type));
            AccountManager accountManager=AccountManager.get(activity);
            loginPassword=accountManager.getPassword(account);
        }
        return loginPassword;
    }

    /******
     * 获取验证码
     *
     * @param mvpView
     * @param captureData
     * @param verificationType
     */
    @Override
    public void requestVerificationCode(@NonNull MvpView mvpView, String captureData, @NonNull AccountVerificationType verificationType) {
        if (view != null) {
            view.showLoading();
        }
        // Any value emitted here counts as a sent code; the response body itself is not read.
        rxManager.add(model.getVerificationCode(mvpView, captureData, verificationType.type).subscribe(new Action1<BaseResponseModel>() {
            @Override
            public void call(BaseResponseModel baseResponseModel) {
                if (view != null) {
                    view.hideLoading();
                    view.onEvent(AccountEventType.VERIFICATIONSUCCESS);
                    view.showMessage("获取验证码成功");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (view != null) {
                    view.hideLoading();
                    view.onEvent(AccountEventType.VERIFICATIONFAIL);
                    // The error's own message is shown when it has text, otherwise a fixed failure
                    // text.
                    view.showMessage(!TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "获取验证码失败");
                }
            }
        }));
    }

    @Override
    public void login(@NonNull MvpView mvpView, final String account, final String password,final Activity activity) {
        //数据校验
        String errorStr = "";
        // The checks run in order: empty account, empty password, account length, password length.
        // The first failure shows its message and returns before loading starts or a request is
        // sent. For example, a 10-character account with the password "abc" shows only the phone
        // error.
        if (TextUtils.isEmpty(account)) {
            errorStr = context.getString(R.string.lib_login_username_no_null);//用户名不能为空
        } else if (TextUtils.isEmpty(password)) {
            errorStr = context.getString(R.string.lib_login_password_no_null);//密码不能为空
        }

        if (!TextUtils.isEmpty(errorStr)) {//有错误
            if (view != null) {
                view.showMessage(errorStr);
            }
            return;
        }

        // Only the length is checked: exactly 11 characters pass, whatever they are.
        if (!TextUtils.isEmpty(account) && account.length() != 11) {
            if (view != null)
                view.showMessage(context.getString(R.string.lib_login_phone_error));
            return;
        }

        // Passwords of 6 to 20 characters pass; 5 or 21 fail.
        if (!TextUtils.isEmpty(password) && (password.length() < 6 || password.length() > 20)) {
            if (view != null)
                view.showMessage(context.getString(R.string.lib_login_password_into_tip_str));//6-20个字符
            return;
        }
        //开始加载用户数据
        if (view != null) {
            view.showLoading();
        }
        rxManager.add(model.login(mvpView, account, password).subscribe(new Action1<TicketBean>() {
            @Override
            public void call(TicketBean userBean) {
                // A reply without a ticket counts as a failure. Nothing is saved, and the view
                // gets LOGINFAIL with no message.
                if (userBean == null || TextUtils.isEmpty(userBean.ticket)) {
                    if (view != null) {
                        view.hideLoading();
                        view.onEvent(AccountEventType.LOGINFAIL);
                    }
                    return;
                }
                // Credentials and ticket are both stored before LOGINSUCCESS is sent, so the
                // view's event handler can already read them.
                saveLogin(activity,account, password);
                TicketBean.updateUserBean(context, userBean);
                if (view != null) {
                    view.hideLoading();
                    view.onEvent(AccountEventType.LOGINSUCCESS);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors send LOGINFAIL with no message, unlike the verification and
                // password-change flows.
                if (view != null) {
                    view.hideLoading();
                    view.onEvent(AccountEventType.LOGINFAIL);
                }
            }
        }));
    }

    @Override
    public void loginByCode(@NonNull MvpView mvpView, String account, String password,final Activity activity) {
        // Nothing is validated here, unlike login, so empty or short values go straight to the
        // server.
        if (view != null) {
            view.showLoading();
        }
        rxManager.add(model.loginByCode(mvpView, account, password).subscribe(new Action1<TicketBean>() {
            @Override
            public void call(TicketBean userBean) {
                if (userBean == null || TextUtils.isEmpty(userBean.ticket)) {
                    if (view != null) {
                        view.hideLoading();
                        view.onEvent(AccountEventType.LOGINFAIL);
                    }
                    return;
                }
                // The ticket is stored before saveLogin, the reverse of login. The saved password
                // becomes an empty string, which replaces any earlier one.
                TicketBean.updateUserBean(context, userBean);
                saveLogin(activity,account, "");
                if(view!=null){
                    view.hideLoading();
                    view.onEvent(AccountEventType.LOGINSUCCESS);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if(view!=null){
                    view.hideLoading();
                    view.onEvent(AccountEventType.LOGINFAIL);
                }
            }
        }));

    }

    /***
     * 修改密码
     *
     * @param mvpView
     * @param account
     * @param password
     */
    @Override
    public void changePassword(@NonNull MvpView mvpView, final String account,final String password,final Activity activity) {
        if (view != null) {
            view.showLoading();
        }
        //修改密码
        rxManager.add(((AccountContract.IModelCreate) model).changePWD(mvpView, account, password).subscribe(new Action1<BaseResponseModel>() {
            @Override
            public void call(BaseResponseModel baseResponseModel) {
                // The save sits outside the view check, so credentials are written even when no
                // view is attached.
                saveLogin(activity,account, password);
                if(view!=null){
                    view.hideLoading();
                    view.onEvent(AccountEventType.CHANGEPWDSUCCESS);
                    view.showMessage("修改密码成功");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if(view!=null){
                    view.hideLoading();
                    view.onEvent(AccountEventType.CHANGEPWDFAIL);
                    // Unlike the verification handler, this one also checks throwable for null
                    // before reading its message.
                    view.showMessage(throwable!= null && !TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "修改密码失败");
                }
            }
        }));
    }

    @Override
    public String getSavedAccount() {
        // Reads through the presenter's context rather than an activity. Without a context it
        // returns empty, which getSavedPassword treats as no saved account.
        return context != null ? context.getSharedPreferences(LOG_TAG, Context.MODE_PRIVATE).getString(LOGIN_ACCOUNT_KEY, "") : "";
    }

}
