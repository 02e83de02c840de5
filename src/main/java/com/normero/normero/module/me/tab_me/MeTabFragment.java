/*
 * Shows the Me tab: a profile header, a donut with the resume completion percent, and rows that
 * open other screens. initViews wires the clicks, registers on the event bus and asks the
 * presenter to load completion and user info. The presenter answers through showResumeCompletion
 * and onStop2, and onStop2 redraws the header from the stored UserInfo. The resume, company,
 * collect, setting and concern rows run a login check first and stop if it returns true.
 */
package com.normero.normero.module.me.tab_me;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.accounts.LoginStatusEvent;
import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.normero.module.enterprise.enterprise_concern.EnterpriseConcernActivity;
import com.normero.normero.module.enterprise.my_resume_detail.MyResumeMainActivity;
import com.normero.normero.module.enterprise.ui.MyEnterpriseActivity;
import com.normero.normero.module.loginguard.LoginRequiredChecker;
import com.normero.normero.module.me.about.AboutActivity;
import com.normero.normero.module.me.job_collect.MeJobCollectActivity;
import com.normero.normero.module.me.setting.SettingActivity;
import com.normero.normero.module.me.ui.H5Activity;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.normero.star.R;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.common.base.Strings;
import com.google.common.eventbus.Subscribe;

@InitParams(layoutId = R.layout.me_tab_layout)
public class MeTabFragment extends ButterKnifeFragment<MeTabPresenter, MeTabModel> implements MeTabContract.MeTabView {
    @BindView(R.id.donut_progress)
    DonutProgress donut_progress;
    @BindView(R.id.me_tab_info_id)
    LinearLayout me_tab_info_id;
    @BindView(R.id.me_tab_head_id)
    ImageView me_tab_head_id;
    @BindView(R.id.me_tab_name_id)
    TextView me_tab_name_id;
    @BindView(R.id.me_tab_position_id)
    TextView me_tab_position_id;
    @BindView(R.id.me_tab_resume_id)
    LinearLayout me_tab_resume_id;
    @BindView(R.id.me_tab_resume_per_id)
    TextView me_tab_resume_per_id;
    @BindView(R.id.me_tab_company_id)
    TextView me_tab_company_id;
    @BindView(R.id.me_tab_collect_id)
    TextView me_tab_collect_id;
    @BindView(R.id.me_tab_about_id)
    TextView me_tab_about_id;
    @BindView(R.id.me_tab_protocol_id)
    TextView me_tab_protocol_id;
    @BindView(R.id.me_tab_set_id)
    TextView me_tab_set_id;
    @BindView(R.id.me_tab_help_id)
    TextView me_tab_help_id;
    @BindView(R.id.me_tab_enterprise_concern_id)
    TextView me_tab_enterprise_concern_id;
    /**
     * Set in onAttach and used by onRestart to read UserInfo and load the avatar, so it is null
     * before attach.
     */
    private Context context4;

    /**
     * The argument is ignored, and every call returns a new fragment with no arguments.
     */
    public static MeTabFragment newInstance(String arg1) {
        return new MeTabFragment();
    }

    @Override
    protected void onStart2() {
        presenter.attach(context4, this, model2);
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // Paired with unregister in onDestroy; without it onEventBus never receives login changes.
        SafeEventBus.getInstance().register(this);
        setSwipeBackEnable(false);
        me_tab_info_id.setOnClickListener(v -> onInfoClick(v));
        me_tab_resume_id.setOnClickListener(v -> openResume(v));
        me_tab_company_id.setOnClickListener(v -> openEnterprise(v));
        me_tab_collect_id.setOnClickListener(v -> openJobCollect(v));
        me_tab_about_id.setOnClickListener(v -> openAbout(v));
        me_tab_protocol_id.setOnClickListener(v -> openProtocol(v));
        me_tab_set_id.setOnClickListener(v -> openSetting(v));
        me_tab_enterprise_concern_id.setOnClickListener(v -> openEnterpriseConcern(v));
        me_tab_help_id.setOnClickListener(v -> openHelp(v));

        // Shows 0 before any response arrives, so the donut and the label start out matching.
        setResumePercent("0");

        // Both requests start here, and their results come back through showResumeCompletion and
        // onStop2.
        presenter.loadResumeCompletion();
        presenter.loadUserInfo();
        // The company row starts hidden, and onRestart shows it only when the stored user is HR.
        me_tab_company_id.setVisibility(View.GONE);


    }

    private void setResumePercent(String percent) {
        // The value is cut at the last dot, not rounded: "87.6" becomes "87", so the label and the
        // donut both show 87. A null or empty value skips this step.
        if (!TextUtils.isEmpty(percent) && percent.contains(".")) {
            percent = percent.substring(0, percent.lastIndexOf("."));
        }
        String str = String.format(getString(R.string.me_tab_per_str), percent + "");
        // Text that still fails to parse, such as "1.2.3" cut to "1.2", sets the donut to 0 while
        // the label keeps showing that text.
        try {
            int p = Integer.parseInt(percent);

            donut_progress.setProgress(p);
        } catch (Exception ex) {
            donut_progress.setProgress(0);
        }
        me_tab_resume_per_id.setText(str + "%");

    }

    @Override
    public void showResumeCompletion(MeTabModel data) {
        // A null model is ignored, and an empty completion string is shown as 0.
        if (data != null) {
            setResumePercent(TextUtils.isEmpty(data.completion) ? "0" : data.completion);
        }
    }

    static void onInfoClick(View view) {
    }

    final void openResume(View view) {
        // onPause2 returns the login checker's result, and when that result is true the screen is
        // not opened.
        if (onPause2()) {
            return;
        }
        MyResumeMainActivity.start(view.getContext());
    }

    final void openEnterprise(View view) {
        if (onPause2()) {
            return;
        }
        MyEnterpriseActivity.start(view.getContext());
    }

    final void openJobCollect(View view) {
        if (onPause2()) {
            return;
        }
        MeJobCollectActivity.start(view.getContext());
    }

    static void openAbout(View view) {
        AboutActivity.start(view.getContext());
    }

    /**
     * The protocol and help pages open in H5Activity with a title and address from string
     * resources, and neither runs a login check.
     */
    final void openProtocol(View view) {
        H5Activity.start(view.getContext(), getString(R.string.me_tab_protocol_str), getString(R.string.me_protocol_url_str));
    }

    final void openSetting(View view) {
        if (onPause2()) {
            return;
        }
        SettingActivity.start(view.getContext());
    }

    final void openEnterpriseConcern(View view) {
        if (onPause2()) {
            return;
        }
        EnterpriseConcernActivity.start(view.getContext());
    }

    final void openHelp(View view) {
        H5Activity.start(view.getContext(), getString(R.string.me_tab_help_str), getString(R.string.me_tab_help_url_str));
    }

    /**
     * Redraws the header from UserInfo.getInstance, which the presenter updates before calling
     * onStop2; this method makes no request itself.
     */
    private void onRestart() {
        UserInfo info = UserInfo.getInstance(context4);
        if (info != null) {
            ImageLoaderManager.getInstance().loadUrlCircle(context4, info.user_img, R.drawable.login_logo, R.drawable.login_logo, me_tab_head_id);

            me_tab_name_id.setText(info.user_name);
//岗位和公司有一个为空时，不显示分割线
            String post;
            // For example, post "Engineer" with institution "Lab" gives "Engineer|Lab", a null
            // institution gives just "Engineer", and both empty give an empty string.
            if (TextUtils.isEmpty(info.post) || TextUtils.isEmpty(info.institution_name)) {
                post = Strings.nullToEmpty(info.post) + Strings.nullToEmpty(info.institution_name);
            } else {
                post = Strings.nullToEmpty(info.post) + "|" + Strings.nullToEmpty(info.institution_name);
            }
            me_tab_position_id.setText(post);
            // The else branch also hides the row again if it was shown earlier.
            if (info.isHR()) {
                me_tab_company_id.setVisibility(View.VISIBLE);
            } else {
                me_tab_company_id.setVisibility(View.GONE);
            }

        }
    }

    /**
     * This is not a lifecycle stop: it only redraws the header and is called by the presenter.
     */
    @Override
    public void onStop2() {
        onRestart();
    }


    /**
     * Builds a new LoginRequiredChecker on each call and returns checkLogin for the host activity,
     * and the navigation handlers treat true as "do not open".
     */
    public boolean onPause2() {
        LoginRequiredChecker loginRequiredChecker = new LoginRequiredChecker();
        return loginRequiredChecker.checkLogin(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        context4 = context;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        // Unregisters before super so that no bus event reaches a destroyed fragment.
        SafeEventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventBus(BaseEventModel event) {
        if (event != null && event instanceof LoginStatusEvent) {
            // Only a LoginStatusEvent with command 0 reloads both values; other commands and other
            // event types are ignored.
            if (event.getCommond() == 0) {
                presenter.loadResumeCompletion();
                presenter.loadUserInfo();
            }
        }
    }
}
