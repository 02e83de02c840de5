/*
 * Shows the signed-in user's avatar, name and sex icon, and a button that either starts login or
 * logs out after a confirm dialog. initViews wires the view clicks, joins the event bus and asks
 * the presenter to load user info, and the presenter's result comes back through onUserInfoSaved.
 * A LoginStatusEvent with command 0 makes the screen redraw from stored data and fetch again. The
 * login button's label and action are chosen anew on every resume from whether a ticket is stored.
 */
package com.normero.normero.module.fun.me;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.NormeroApplication;
import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.AppPrefs;
import com.normero.normero.module.accounts.LoginActivity;
import com.normero.normero.module.accounts.LoginStatusEvent;
import com.normero.normero.module.loginguard.LoginRequiredChecker;
import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.normero.module.fun.about.FunAboutActivity;
import com.normero.normero.module.me.ui.H5Activity;
import com.normero.normero.module.widget.ThrottledClickListener;
import com.normero.normero.module.widget.dialog.DialogFactory;
import com.normero.lib.account.TicketBean;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.normero.star.R;
import com.google.common.eventbus.Subscribe;

@InitParams(layoutId = R.layout.activity_fun_me)
public final class FunMeFragment extends ButterKnifeFragment<FunMePresenter, FunMeModule> implements FunMeContract.FunMeView {

    private Unbinder unbinder;
    @BindView(R.id.me_tab_head_id)
    ImageView meTabHeadId;
    @BindView(R.id.me_tab_name_id)
    TextView meTabNameId;
    @BindView(R.id.me_tab_about_id)
    TextView meTabAboutId;
    @BindView(R.id.me_tab_protocol_id)
    TextView meTabProtocolId;
    @BindView(R.id.me_sex_id)
    ImageView me_sex_id;
    @BindView(R.id.exit_login_id)
    Button exit_login_id;

    @Override
    public void onClick(View v) {


    }

    /**
     * Static so the shared FunAboutClickListener can call it without holding a fragment.
     */
    static void openAbout(View view) {
        FunAboutActivity.start(view.getContext());
    }

    /**
     * Needs the fragment instance to read the title and page address from string resources.
     */
    final void openProtocol(View view) {
        H5Activity.start(view.getContext(), getString(R.string.me_tab_protocol_str), getString(R.string.fun_protocol_url_str));
    }

    @Override
    public void onStart2() {
        presenter.attach(context, this, model);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder from this bind is not kept; the one stored in initViews is what onDestroy
        // releases.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void initViews(View view) {
        // Registers before the first load, so a LoginStatusEvent posted from now on reaches
        // onEventBus; onDestroy unregisters it.
        SafeEventBus.getInstance().register(this);
        unbinder = ButterKnife.bind(this, view);
        setSwipeBackEnable(false);

        meTabAboutId.setOnClickListener(FunAboutClickListener.getInstance());
        meTabProtocolId.setOnClickListener(ProtocolClickListener.create(this));

        presenter.loadUserInfo();
    }

    @Override
    public void onDestroy() {
        SafeEventBus.getInstance().unregister(this);
        super.onDestroy();
        // Covers the case where initViews never ran and left no Unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 显示用户信息
     */
    private void showUserInfo() {
        // With no user stored, onNoUser clears what an earlier user left.
        UserInfo info = UserInfo.getInstance(context);
        if (info != null) {

            ImageLoaderManager.getInstance().loadUrlCircle(context, info.user_img, R.drawable.login_logo, R.drawable.login_logo, meTabHeadId);
            // A name of Tom shows as "Tom |".
            meTabNameId.setText(info.user_name + " |");

            //性别male/female
            if (!TextUtils.isEmpty(info.sex) && info.sex.equals("female")) {
                // Only the exact string female picks the women icon; null, empty, male or any
                // other value such as Female shows the man icon.
                me_sex_id.setImageResource(R.drawable.g_sex_women);
            } else {
                me_sex_id.setImageResource(R.drawable.g_sex_man);
            }
        } else {
            onNoUser();
        }
    }

    @Override
    public void onNoUser() {
        // Resets each user field to a neutral state: default logo, empty name and no sex icon.
        meTabHeadId.setImageResource(R.drawable.login_logo);
        meTabNameId.setText("");
        me_sex_id.setImageDrawable(null);
    }

    @Override
    public void onUserInfoSaved() {
        showUserInfo();
    }

    /**
     * 需要登录的检查验证
     */
    public boolean checkLogin() {
        return new LoginRequiredChecker().checkLogin(getActivity());
    }


    /**
     * Ignores null events. Only a LoginStatusEvent with command 0 redraws and reloads user info.
     * Logout below posts exactly that event, so the screen refreshes itself.
     */
    @Subscribe
    public void onEventBus(BaseEventModel eventModel) {
        if (eventModel == null) {
            return;
        }
        if (eventModel instanceof LoginStatusEvent) {
            if (eventModel.getCommond() == 0) {
                showUserInfo();
                // Stored data is drawn at once, then the server fetch follows; on success
                // saveUserInfo stores it and onUserInfoSaved draws it again.
                presenter.loadUserInfo();
            }
        }
    }

    /**
     * 如果登陆成功，则显示退出登陆。
     */
    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from LoginActivity switches the button between
        // login and logout.
        if (AppPrefs.isTicketMissing(getActivity())) {
            exit_login_id.setText("登录");
            // Each branch installs a fresh throttled listener, replacing the one set on an earlier
            // resume.
            exit_login_id.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    LoginActivity.startLogin(getActivity());
                }
            });
        } else {
            exit_login_id.setText("退出登录");
            exit_login_id.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    // Only the confirm button runs the logout; cancel passes no listener.
                    DialogFactory.createMessageDialog(FunMeFragment.this.context, "提　　　醒", "您确定要退出客户端吗？", "确定", (dialog, which) -> onLogoutConfirmed(dialog, which), "取消", null, null, true).show();
                }

                final void onLogoutConfirmed(DialogInterface dialog, int which) {
                    Context context = NormeroApplication.getInstance();
                    // Without the application instance nothing is cleared and the user stays
                    // signed in.
                    if (context != null) {
                        // Both the stored ticket and the user info are cleared before the event is
                        // posted, so subscribers such as onEventBus read the signed-out state.
                        TicketBean.updateUserBean(context, null);
                        UserInfo.updateUserBean(FunMeFragment.this.context, null);
                        SafeEventBus.getInstance().postEvent(new LoginStatusEvent(0));
                        try {
                            // A failure to start login is printed and swallowed, and the logout
                            // stays in place.
                            LoginActivity.startLogin(context);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

}
