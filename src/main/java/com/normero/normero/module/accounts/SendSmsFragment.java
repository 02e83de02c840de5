/*
 * Phone-number entry screen shared by SMS login and registration. newInstance stores a mode flag
 * and an initial number in the arguments, and onCreateView reads them to pick the title, show or
 * hide the protocol link and prefill the number field. The next button validates the number; if it
 * passes, the fragment pops itself and starts CaptchaWaitFragment with that number. The back arrow
 * only pops, and tapping the protocol text opens the service agreement page in H5Activity.
 */
package com.normero.normero.module.accounts;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.normero.normero.module.me.ui.H5Activity;
import com.normero.star.R;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

/**
 * 注册第一步
 */
public class SendSmsFragment extends SwipeBackFragment{

    private final static String TAG = "RegisterStartFragment";

    /**
     * The keys are public so that SettingPWDFragment writes its phone number and new-account flag
     * under the same names.
     */
    public static String KEY_PHONE_NUM = "_key_phoneNum";
    public static String KEY_IS_CODE_LOGIN = "_key_isCodeLogin";
    public static String KEY_VERIFI_CODE = "_key_verifiCode";
    public static String KEY_HAS_NEW = "key_has_new";


    private View mRootView;
    private EditText mMobileET;
    private View mNextBtn;
    private TextView mProtocolsTV;

    /**
     * onCreateView reads these arguments without a null check, so the fragment should be created
     * through this factory rather than the bare constructor.
     */
    public static SendSmsFragment newInstance(boolean isCodeLogin,String originPhoneNum){
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_CODE_LOGIN, isCodeLogin);
        args.putString(KEY_PHONE_NUM, originPhoneNum);
        SendSmsFragment fragment = new SendSmsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Colors the first 10 characters of the protocol string in one color and the rest in another,
     * so the string resource must be at least 10 characters long or setSpan throws.
     */
    private void setProtocolSpan(){
        SpannableString spannableString = new SpannableString(getString(R.string.send_sms_protocols_str));
        ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.color_4d4d4d));
        spannableString.setSpan(fcs, 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fcs = new ForegroundColorSpan(getResources().getColor(R.color.color_7075af));
        spannableString.setSpan(fcs, 10,spannableString.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mProtocolsTV.setText(spannableString);
    }

    private void openServiceProtocol(View view){
        H5Activity.start(_mActivity,"服务协议",getString(R.string.service_protocol_url_str));
    }

    final void onBackClick(View view){
        pop();
    }

    /**
     * Only emptiness and a length of exactly 11 are checked, not that the characters are digits;
     * for example, a 10-digit entry gets the 11-digit message and the screen stays open.
     */
    final void onNextClick(View view){
        String phoneNum = mMobileET.getText().toString();
        if(TextUtils.isEmpty(phoneNum)){
            showSnackbar("请输入手机号码");
            return;
        }

        if(!TextUtils.isEmpty(phoneNum) && phoneNum.length() != 11){
            showSnackbar("请输入正确的11位手机号码");
            return;
        }

        pop();
        start(CaptchaWaitFragment.newInstance(phoneNum));
    }

    /**
     * Needs mRootView, which exists only after onCreateView has run.
     */
    public void showSnackbar(String msg){
        Snackbar.make(mRootView, msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.login_register_start_fragment,container,false);
        mMobileET = (EditText)mRootView.findViewById(R.id.send_sms_mobile_id);

        TextView titleTV = (TextView)mRootView.findViewById(R.id.send_sms_title_id);
        mNextBtn = mRootView.findViewById(R.id.sms_login_next_id);

        // A missing flag counts as false, meaning registration: the registration title is used and
        // the protocol link is visible, while login mode uses the login title and hides the link.
        boolean isCodeLogin = getArguments().getBoolean(KEY_IS_CODE_LOGIN, false);
        if(!isCodeLogin){
            titleTV.setText(R.string.send_sms_register_title_str);
            mRootView.findViewById(R.id.sms_login_protocols_id).setVisibility(View.VISIBLE);
        }else{
            titleTV.setText(R.string.send_sms_login_title_str);
            mRootView.findViewById(R.id.sms_login_protocols_id).setVisibility(View.GONE);
        }

        String phoneNum = getArguments().getString(KEY_PHONE_NUM);
        mMobileET.setText(phoneNum);

        mNextBtn.setOnClickListener(v -> onNextClick(v));
        ((TextView)mRootView.findViewById(R.id.title_left_arrow)).setOnClickListener(v -> onBackClick(v));
        // mProtocolsTV must be assigned here, before setProtocolSpan writes into it.
        mProtocolsTV = ((TextView)mRootView.findViewById(R.id.sms_login_protocols_id));
        mProtocolsTV.setOnClickListener(v -> openServiceProtocol(v));

        setProtocolSpan();

        // The layout is wrapped by the fragmentation library's swipe-back support so the page can
        // be dismissed by a swipe.
        return attachToSwipeBack(mRootView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
