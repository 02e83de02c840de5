/*
 * Password login screen. initViews prefills the account and password saved by the presenter and
 * wires the buttons: login sends the entered mobile and password to presenter.login, while
 * register and SMS login push SendSmsFragment with false or true and the typed mobile. The login
 * button stays disabled from the click until the presenter answers through onEvent or showMessage,
 * both of which re-enable it. On success a LoginStatusEvent(0) is posted on SafeEventBus and the
 * hosting activity is finished. The clear icon beside each field is visible only while that field
 * has text.
 */
package com.normero.normero.module.accounts;

import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.normero.module.widget.LoadingLayout;
import com.normero.lib.account.AccountContract;
import com.normero.lib.account.AccountEventType;
import com.normero.lib.account.AccountModel;
import com.normero.lib.account.AccountPresenter;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.normero.secret.NormeroSecretUtils;
import com.normero.secret.SecretKeyConverter;
import com.normero.secret.SecretKeyProvider;
import com.normero.secret.TotpGenerator;
import com.normero.star.R;

/**
 * 用户登录
 */
@InitParams(layoutId = R.layout.login_main_fragment)
public class LoginByPWDFragment extends ButterKnifeFragment<AccountPresenter, AccountModel> implements AccountContract.View2 {

    public static LoginByPWDFragment newInstance() {
        return new LoginByPWDFragment();
    }

    @BindView(R.id.login_login_id)
    Button login_login_id;
    @BindView(R.id.login_mobile_id)
    EditText login_mobile_id;
    @BindView(R.id.login_password_id)
    EditText login_password_id;
    @BindView(R.id.login_register_id)
    TextView login_register_id;
    @BindView(R.id.login_sms_login_id)
    TextView login_sms_login_id;
    @BindView(R.id.mobile_clear_id)
    ImageView mobile_clear_id;
    @BindView(R.id.password_clear_id)
    ImageView password_clear_id;
    @BindView(R.id.login_loading_id)
    LoadingLayout login_loading_id;

    /**
     * Shows the Snackbar only while the fragment has a view; failures are swallowed.
     */
    private void showMessage3(String message) {
        try {
            if (getView() != null) {
                Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    final void clearPassword(View v) {
        login_password_id.setText("");
    }

    final void clearMobile(View v) {
        login_mobile_id.setText("");
    }

    final void onLoginClicked(View v) {
        // 防止多次点击
        login_login_id.setEnabled(false);
        String mobile = login_mobile_id.getText().toString();
        String password = login_password_id.getText().toString();
        // The field text is passed as typed, untrimmed and unchecked here.
        presenter.login(new ApiClientConfig(), mobile, password, getActivity());
        
        // 测试totp加密
        String secret = NormeroSecretUtils.getValidCode(new TotpGenerator(30L).generate(SecretKeyConverter.convert(new SecretKeyProvider(_mActivity).getSecretKey())));
        com.common.log.Logger.e("Orlan", "获取到的Totp令牌值是：" + (TextUtils.isEmpty(secret) ? "" : "******"));
    }

    /**
     * Register passes false and SMS login below passes true as the first SendSmsFragment argument.
     * Both carry whatever mobile is typed, which may be empty.
     */
    final void onRegisterClicked(View v) {
        String str = login_mobile_id.getText().toString();
        start(SendSmsFragment.newInstance(false, str));
    }

    final void onSmsLoginClicked(View v) {
        String str = login_mobile_id.getText().toString();
        start(SendSmsFragment.newInstance(true, str));
    }

    /**
     * Called only from a successful onEvent, just before the activity finishes.
     */
    private void postLoginStatusEvent() {
        SafeEventBus.getInstance().postEvent(new LoginStatusEvent(0));
    }

    @Override
    protected void onStart2() {
        presenter.attach(context3, this, model2);
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        // This is the root fragment of LoginActivity, so swipe-back is turned off.
        setSwipeBackEnable(false);
        // Prefilling happens before the text watchers are added. The clear icons therefore keep
        // their layout visibility until the user first edits a field.
        login_mobile_id.setText(presenter.getSavedAccount());
        login_password_id.setText(presenter.getSavedPassword(getActivity()));
        login_login_id.setOnClickListener(LoginByPwdFirstClickListener.create(this));
        login_register_id.setOnClickListener(LoginByPwdThirdClickListener.create(this));
        login_sms_login_id.setOnClickListener(LoginByPwdSecondClickListener.create(this));
        login_mobile_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the icon's space, so the field does not shift
                // as the icon toggles.
                String str = login_mobile_id.getText().toString();
                if (!TextUtils.isEmpty(str)) {
                    mobile_clear_id.setVisibility(View.VISIBLE);
                } else {
                    mobile_clear_id.setVisibility(View.INVISIBLE);
                }
            }
        });
        mobile_clear_id.setOnClickListener(LoginByPwdFourthClickListener.create(this));
        login_password_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = login_password_id.getText().toString();
                if (!TextUtils.isEmpty(str)) {
                    password_clear_id.setVisibility(View.VISIBLE);
                } else {
                    password_clear_id.setVisibility(View.INVISIBLE);
                }
            }
        });
        password_clear_id.setOnClickListener(LoginByPwdForwardClickListener.create(this));
    }

    @Override
    public void onEvent(AccountEventType type) {
        // 可以登录
        login_login_id.setEnabled(true);
        // A success posts the login event and closes the whole LoginActivity. LOGINFAIL and any
        // other type only leave the button re-enabled.
        if (type != null) {
            if (type == AccountEventType.LOGINSUCCESS) {
                postLoginStatusEvent();
                _mActivity.finish();
            } else if (type == AccountEventType.LOGINFAIL) {
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Also re-enables login, since an error message ends the attempt.
        login_login_id.setEnabled(true);
        hideLoading();
        showMessage3(message);
    }

    @Override
    public void showLoading() {
        login_loading_id.showLoading();
    }

    @Override
    public void hideLoading() {
        login_loading_id.hideLoading();
    }

    @Override
    public void onClick(View v) {
    }
}
