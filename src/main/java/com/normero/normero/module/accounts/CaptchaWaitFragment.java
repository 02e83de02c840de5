/*
 * SMS code login screen for the phone number passed in its arguments. initViews reads the number,
 * immediately requests a code through the presenter and starts a 30 second countdown that keeps
 * the resend link disabled. A text watcher mirrors the typed code into four single-character
 * boxes. Verify submits a 4-character code through presenter.loginByCode, and the reply arrives in
 * onEvent, which on success replaces this screen with SettingPWDFragment. countDownTimer is shared
 * by sendCaptcha, the timer callbacks and onDestroy, which cancels it so no tick runs after
 * teardown.
 */
package com.normero.normero.module.accounts;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import com.normero.lib.account.AccountVerificationType;
import com.normero.lib.account.TicketBean;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.star.R;

/**
 * 验证码登录
 */

@InitParams(layoutId = R.layout.login_register_wait_fragment)
public class CaptchaWaitFragment extends ButterKnifeFragment<AccountPresenter, AccountModel> implements AccountContract.View2 {

    private static final String TAG = "CaptchaWaitNormeroFragment";

    /**
     * The phone is stored under SendSmsFragment.KEY_PHONE_NUM, the same key initViews reads back,
     * so both must stay in step.
     */
    public static CaptchaWaitFragment newInstance(String phone) {
        Bundle args = new Bundle();
        args.putString(SendSmsFragment.KEY_PHONE_NUM, phone);
        CaptchaWaitFragment fragment = new CaptchaWaitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.sms_login_val_id)
    EditText mCodeET;
    @BindView(R.id.sms_login_next_id)
    View mNextBtn;
    @BindView(R.id.title_left_arrow)
    TextView title_left_arrow;
    @BindView(R.id.send_sms_title_id)
    TextView send_sms_title_id;
    @BindView(R.id.sms_01_id)
    TextView sms_01_id;
    @BindView(R.id.sms_02_id)
    TextView sms_02_id;
    @BindView(R.id.sms_03_id)
    TextView sms_03_id;
    @BindView(R.id.sms_04_id)
    TextView sms_04_id;
    @BindView(R.id.sms_login_resend_id)
    TextView sms_login_resend_id;

    /**
     * The running resend countdown, or null. It is replaced on every send and cleared on destroy.
     */
    CaptchaCountDownTimer countDownTimer;

    private String phone;

    final void onBackClicked(View v) {
        pop();
    }

    final void onResendClicked(View v) {
        sendCaptcha();
    }

    /**
     * Shows a short Snackbar only while the fragment still has a view. Any exception from building
     * it is swallowed, so a late message cannot crash the screen.
     */
    private void showMessage2(String message) {
        try {
            if (getView() != null) {
                Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Every send, including a resend, asks for a REGISTER-type code and restarts the countdown at
     * once rather than waiting for the server reply.
     */
    private void sendCaptcha() {
        showLoading();
        presenter.requestVerificationCode(new ApiClientConfig(), phone, AccountVerificationType.REGISTER);
        startCountDown();
    }

    final void onVerifyClicked(View v) {
        // The trimmed input must be exactly four characters. An empty field shows one message, a
        // length such as 3 or 5 shows another, and "1234" goes to the presenter.
        String code = mCodeET.getText().toString().trim();
        // 验证码检测
        if (TextUtils.isEmpty(code)) {
            showMessage2("请输入验证码!");
        } else if (!TextUtils.isEmpty(code) && code.length() == 4) {
            showLoading();
            presenter.loginByCode(new ApiClientConfig(), phone, code, getActivity());
        } else {
            showMessage2("请输入正确验证码!");
        }
    }

    private void updateResendText() {
        // The resend string gets two colours: characters 0 to 6 use color_4d4d4d and the rest use
        // color_7075af. The string resource therefore needs at least seven characters, or setSpan
        // throws.
        SpannableString ss = new SpannableString(getString(R.string.sms_login_resend_str));
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_4d4d4d)), 0, 7,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_7075af)), 7, ss.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sms_login_resend_id.setText(ss);
    }

    private void startCountDown() {
        // Any previous timer is cancelled first, so two timers never write to the resend link at
        // once. The 30000 ms total with 1000 ms ticks gives one update per second.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (countDownTimer == null) {
            countDownTimer = new CaptchaCountDownTimer(30000, 1000);
            countDownTimer.start();
        }
    }

    private void cancelCountDown() {
        // Re-enables the resend link and cancels the timer before dropping the reference.
        if (countDownTimer != null) {
            countDownTimer.resetResendButton();
            countDownTimer = null;
        }
    }

    @Override
    protected void onStart2() {
        presenter.attach(context3, this, model2);
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        mCodeET.requestFocus();
        // The phone must be read before sendCaptcha, because sendCaptcha passes it to the
        // presenter.
        phone = getArguments().getString(SendSmsFragment.KEY_PHONE_NUM);
        sendCaptcha();
        mNextBtn.setOnClickListener(CaptchaWaitBackClickListener.create(this));
        // The number is shown with a fixed +86 prefix; an empty or missing number shows nothing.
        if (!TextUtils.isEmpty(phone)) {
            send_sms_title_id.setText("+86" + phone);
        } else {
            send_sms_title_id.setText("");
        }
        updateResendText();
        mCodeET.addTextChangedListener(codeWatcher);
        sms_login_resend_id.setOnClickListener(CaptchaWaitSkipClickListener.create(this));
        title_left_arrow.setOnClickListener(CaptchaWaitSecondaryClickListener.create(this));
    }

    TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Spaces are removed, and box i takes the i-th character if there is one. For example,
            // typing "12 3" gives "123", so the boxes show 1, 2 and 3 with the fourth empty.
            // Characters past the fourth are not shown, and errors here are swallowed.
            try {
                String str = "";
                if (mCodeET.getText() != null) {
                    String tempCode = mCodeET.getText().toString();
                    str = tempCode.replaceAll(" ", "");
                }
                sms_01_id.setText(!TextUtils.isEmpty(str) && str.length() > 0 ? str.substring(0, 1) : "");
                sms_02_id.setText(!TextUtils.isEmpty(str) && str.length() > 1 ? str.substring(1, 2) : "");
                sms_03_id.setText(!TextUtils.isEmpty(str) && str.length() > 2 ? str.substring(2, 3) : "");
                sms_04_id.setText(!TextUtils.isEmpty(str) && str.length() > 3 ? str.substring(3, 4) : "");
            } catch (Exception e) {
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onEvent(AccountEventType type) {
        if (type != null) {
            // After a successful login this screen is popped and SettingPWDFragment is started. It
            // is flagged as a new user when there is no TicketBean or the bean reports a new user.
            // A failure only shows a message.
            if (type == AccountEventType.LOGINSUCCESS) {
                pop();
                TicketBean bean = TicketBean.getInstance(context3);
                start(SettingPWDFragment.newInstance(bean == null || bean.isNewUser(), phone));
            } else if (type == AccountEventType.LOGINFAIL) {
                showMessage("登录失败");
            }
        }
    }

    @Override
    public void showMessage(String message) {
        hideLoading();
        showMessage2(message);
    }

    @Override
    public void onDestroy() {
        // Stops the countdown before teardown so its callbacks stop touching the view.
        cancelCountDown();
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
    }

    private class CaptchaCountDownTimer extends CountDownTimer {
        public CaptchaCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        private void resetResendButton() {
            if (sms_login_resend_id != null) {
                sms_login_resend_id.setEnabled(true);
                updateResendText();
            }
            cancel();
        }

        @Override
        public void onFinish() {
            if (sms_login_resend_id != null) {
                sms_login_resend_id.setEnabled(true);
                updateResendText();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the link and shows the whole seconds left, so 29999 ms becomes
            // 29. The null checks cover callbacks that arrive after the views are unbound.
            if (sms_login_resend_id != null) {
                sms_login_resend_id.setEnabled(false);
                sms_login_resend_id.setText(getResources().getString(R.string.sms_login_resend_tick_str, millisUntilFinished / 1000));
            }
        }
    }
}
