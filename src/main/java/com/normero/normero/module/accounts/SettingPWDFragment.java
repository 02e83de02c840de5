/*
 * Password-setting screen shown after SMS verification. initViews reads the phone number and
 * new-account flag written by newInstance. The next button validates both password fields, then
 * asks the presenter to change the password for that number. When onEvent receives
 * CHANGEPWDSUCCESS, or the user taps the skip arrow, finishPage posts a LoginStatusEvent and
 * finishes the host activity; the back arrow only pops this fragment.
 */
package com.normero.normero.module.accounts;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.lib.account.AccountContract;
import com.normero.lib.account.AccountEventType;
import com.normero.lib.account.AccountModel;
import com.normero.lib.account.AccountPresenter;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.normero.star.R;

/**
 * 设置密码
 */
@InitParams(layoutId = R.layout.login_register_end_fragment)
public class SettingPWDFragment extends ButterKnifeFragment<AccountPresenter,AccountModel> implements AccountContract.View2 {

    private static final String TAG = "SettingPWDFragment";

    /**
     * Reuses SendSmsFragment's argument keys; hasNewAccount decides whether the skip arrow is
     * offered.
     */
    public static SettingPWDFragment newInstance(boolean hasNewAccount,String phoneNum){
        Bundle args = new Bundle();
        args.putString(SendSmsFragment.KEY_PHONE_NUM, phoneNum);
        args.putBoolean(SendSmsFragment.KEY_HAS_NEW,hasNewAccount);
        SettingPWDFragment fragment = new SettingPWDFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.enter_app_id)
    View mNextBtn;

    @BindView(R.id.setting_password_id)
    EditText mPasswordET;
    @BindView(R.id.sure_password_id)
    EditText mPasswordConfirmET;

    @BindView(R.id.title_left_arrow)
    TextView title_left_arrow;

    @BindView(R.id.title_right_arrow)
    TextView title_right_arrow;
    private String mPhoneNum;
    private boolean mHasNewAccount = false;

    /**
     * Does nothing when contentView is null, so the tip is simply dropped.
     */
    private void showTip(@StringRes int resStr){
        if(contentView != null){
            Snackbar.make(contentView, resStr, Snackbar.LENGTH_SHORT).show();
        }
    }

    private void onSkipClick(View view){
        finishPage();
    }

    final void onBackClick(View view){
        pop();
    }


    /**
     * The event is posted before the activity finishes, so subscribers are told of the login
     * status even on the skip path, where no password was set.
     */
    private void finishPage(){
        postLoginStatus();
        _mActivity.finish();
    }

    /**
     * Checks stop at the first failure, in this order: empty password, empty confirmation,
     * password length from 6 to 20, then equality. For example, "abc12" has 5 characters and gets
     * the length tip, while "abc123" against "abc124" gets the mismatch message. Only the first
     * field's length is checked, which is enough because the two must match.
     */
    final void onNextClick(View view){
        String firstPwd = mPasswordET.getText().toString();
        String secondPwd = mPasswordConfirmET.getText().toString();

        if(TextUtils.isEmpty(firstPwd)){
            showMessage("请输入密码");
            return;
        }

        if(TextUtils.isEmpty(secondPwd)){
            showMessage("请输入确认密码");
            return;
        }

        if(firstPwd.length() < 6 || firstPwd.length() > 20){
            showTip(R.string.login_password_into_tip_str);
            return;
        }

        if(!firstPwd.equals(secondPwd)){
            showMessage("两次输入的密码不一样，请重新输入");
            return;
        }

        presenter.changePassword(new ApiClientConfig(),mPhoneNum,firstPwd,getActivity());
    }

    private void postLoginStatus(){
        SafeEventBus.getInstance().postEvent(new LoginStatusEvent(0));
    }

    @Override
    protected void onStart2() {
        presenter.attach(context3,this, model2);
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        mPasswordET.requestFocus();
        Bundle args = getArguments();

        // A missing flag reads as false, which shows the skip arrow; a new account hides it.
        mHasNewAccount = args.getBoolean(SendSmsFragment.KEY_HAS_NEW);
        mPhoneNum = args.getString(SendSmsFragment.KEY_PHONE_NUM);

        if (mHasNewAccount) {
            title_right_arrow.setVisibility(View.GONE);
        } else {
            title_right_arrow.setVisibility(View.VISIBLE);
        }

        mNextBtn.setOnClickListener(v -> onNextClick(v));
        title_left_arrow.setOnClickListener(v -> onBackClick(v));
        title_right_arrow.setOnClickListener(v -> onSkipClick(v));
    }

    /**
     * Null is ignored, and only CHANGEPWDSUCCESS has an effect here.
     */
    @Override
    public void onEvent(AccountEventType accountEventType) {
        if(accountEventType != null){
            if(accountEventType == AccountEventType.CHANGEPWDSUCCESS){
            finishPage();

            }else if(accountEventType == AccountEventType.CHANGEPWDFAIL){
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Any exception from building or showing the Snackbar is swallowed, so a failed message
        // cannot crash the screen; nothing is shown once the view is gone.
        try {
            if(getView() != null){
                Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
            }
        }catch (Exception e){
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);

    }
}
