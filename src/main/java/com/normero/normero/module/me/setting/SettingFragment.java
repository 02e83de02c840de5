/*
 * Runs the settings screen: it shows the logged-in account, routes clicks and checkbox changes
 * through small listener classes back into its own methods, and shows the resume-public flag the
 * presenter delivers. The sound and vibration toggles write straight to the IM library's settings
 * model. The resume toggle goes through the presenter to the server. Logout clears ticket, IM and
 * user data before finishing the activity.
 */
package com.normero.normero.module.me.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.normero.normero.NormeroApplication;
import com.normero.normero.module.accounts.LoginActivity;
import com.normero.normero.module.accounts.SettingPWDFragment;
import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.normero.module.widget.dialog.DialogFactory;
import com.normero.lib.account.TicketBean;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.star.R;
import com.geolo.im.api.IMHelper;
import com.geolo.im.api.IMSettingModel;

@InitParams(layoutId = R.layout.me_setting_fragment)
public class SettingFragment extends ButterKnifeFragment<SettingPresenter, SettingModel> implements SettingContract.SettingView {
    @BindView(R.id.set_mobile_id)
    TextView set_mobile_id;
    @BindView(R.id.exit_login_id)
    Button exit_login_id;
    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;
    @BindView(R.id.title_id)
    TextView title_id;
    @BindView(R.id.set_modify_layout_id)
    RelativeLayout set_modify_layout_id;

    @BindView(R.id.set_resume_cc_id)
    CheckBox set_resume_cc_id;
    //是否开启声音
    @BindView(R.id.set_sound_cc_id)
    CheckBox set_sound_cc_id;
    //是否开启震动
    @BindView(R.id.set_shock_cc_id)
    CheckBox set_shock_cc_id;

    /**
     * IM notification settings read in initViews; while null, the sound and vibration toggles
     * store nothing.
     */
    private IMSettingModel settingModel;

    @Override
    protected void onStart2() {
        // Gives the presenter this fragment as its view and the base class's model, which
        // loadResume and setResumePublic call through.
        presenter.attach(context, this, model);
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        settingModel = IMHelper.getInstance().getModel();

        UserInfo ui = UserInfo.getInstance(context);
        // Shows the stored login account; with no user or an empty account, the layout's text
        // stays.
        if (ui != null && !TextUtils.isEmpty(ui.account)) {
            set_mobile_id.setText(ui.account);
        }
        title_id.setText(getString(R.string.me_tab_set_str));
        title_left_arrow.setOnClickListener(FinishClickListener.create(this));
        set_modify_layout_id.setOnClickListener(ModifyLayoutClickListener.create(this, ui));
        // These listeners are set before the stored values are applied below; when setChecked
        // changes a box from its layout state, the listener fires and writes the same value back
        // into settingModel.
        set_resume_cc_id.setOnCheckedChangeListener(ResumeCheckedListener.create(this));
        set_sound_cc_id.setOnCheckedChangeListener(SoundCheckedListener.create(this));
        set_shock_cc_id.setOnCheckedChangeListener(ShockCheckedListener.create(this));
        if (settingModel != null) {
            boolean vibrate = settingModel.getSettingMsgVibrate();
            if (vibrate) {
                set_shock_cc_id.setChecked(true);
            } else {
                set_shock_cc_id.setChecked(false);
            }
            boolean sound = settingModel.getSettingMsgSound();
            if (sound) {
                set_sound_cc_id.setChecked(true);
            } else {
                set_sound_cc_id.setChecked(false);
            }

            //退出登录
            exit_login_id.setOnClickListener(ExitLoginClickListener.create(this));
        }
    }

    @Override
    public void onClick(View v) {
    }

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    /**
     * 退出当前界面
     */
    final void exitActivity(View view) {
        // Finishes the whole host activity, not only this fragment, because this fragment is the
        // activity's root.
        _mActivity.finish();
    }

    /**
     * 从setting到密码界面，传递用户手机号
     */
    void openPasswordPage(UserInfo ui, View view) {
        // Uses the UserInfo captured when the listener was made, not a fresh read; without an
        // account the click is ignored.
        if (ui != null && !TextUtils.isEmpty(ui.account)) {
            start(SettingPWDFragment.newInstance(false, ui.account));
        }
    }

    /**
     * Sound and vibration changes go only to the IM settings model and are never sent through the
     * presenter.
     */
    final void setSoundEnabled(CompoundButton view, boolean isChecked) {
        if (settingModel != null) {
            settingModel.setSettingMsgSound(isChecked);
        }
    }

    void setVibrateEnabled(CompoundButton view, boolean isChecked) {
        if (settingModel != null) {
            settingModel.setSettingMsgVibrate(isChecked);
        }
    }

    void logout(DialogInterface dialog, int i) {
        // Ticket data is cleared and LoginActivity is started with the application context. If
        // that context is null, nothing is cleared, but the activity still finishes below.
        Context context = NormeroApplication.getInstance();
        if (context != null) {
            TicketBean.updateUserBean(context, null);
            IMHelper.getInstance().logout(true, null);
            UserInfo.updateUserBean(this.context, null);
            try {
                // A failure to start the login screen is only printed, so the finish below always
                // runs.
                LoginActivity.startLoginWithError(context, false, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        _mActivity.finish();
    }

    final void confirmExit(View view) {
        // Confirm runs logout through ExitConfirmListener; cancel is given no listener.
        DialogFactory.createMessageDialog(context, "提　　　醒", "您确定要退出客户端吗？", "确定",
                ExitConfirmListener.create(this)
                , "取消", null, null, true).show();
    }

    @Override
    public void showResumePublic(boolean isPublic) {
        // Only the user's own change sends the public flag: the listener is off while the cached
        // or fetched value is shown.
        set_resume_cc_id.setOnCheckedChangeListener(null);
        set_resume_cc_id.setChecked(isPublic);
        set_resume_cc_id.setOnCheckedChangeListener(ResumeCheckedListener.create(this));
    }

    final void onResumePublicChanged(CompoundButton buttonView, boolean isChecked) {
        // Each user toggle starts one update request through the presenter, carrying the new
        // checked state.
        presenter.setResumePublic(isChecked);
    }
}
