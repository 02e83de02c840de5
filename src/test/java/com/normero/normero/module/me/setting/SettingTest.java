/*
 * Exercises SettingActivity's fragment for a signed-in job seeker: the account and title, the
 * password page, the IM sound and vibrate switches, the resume-public switch and logout. The
 * public flag has two sources, the resume stored in AppPrefs and the server's resume. Two tests
 * make these disagree, to see which value the switch ends on and whether showing it writes back to
 * the server. Server state is set and read through the app's own API services after login.
 */
package com.normero.normero.module.me.setting;

import android.content.Intent;
import android.os.Looper;

import com.geolo.im.api.IMHelper;
import com.normero.lib.account.TicketBean;
import com.normero.lib.account.UserInfo;
import com.normero.normero.NormeroApplication;
import com.normero.normero.TestServer;
import com.normero.normero.module.AppPrefs;
import com.normero.normero.module.accounts.LoginActivity;
import com.normero.normero.module.accounts.SettingPWDFragment;
import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.me.tab_me.MeTabApi;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.view.ApiServiceFactory;
import com.normero.star.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.http.Body;
import retrofit2.http.PUT;
import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Used only to set the server's public flag before a screen opens.
     */
    interface PublicApi {
        @PUT("resume/public")
        Observable<BaseResponseModel> put(@Body SettingModel model);
    }

    private SettingActivity activity;

    @Before
    public void setUp() {
        TestServer.get();
    }

    /**
     * One test swaps the IO scheduler for an immediate one; resetting the hooks keeps that swap
     * from reaching later tests.
     */
    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    /**
     * The settings page is looked up by its class name, which serves as the fragment tag.
     */
    private SettingFragment open() {
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        return (SettingFragment) activity.getSupportFragmentManager().findFragmentByTag(SettingFragment.class.getName());
    }

    /** The signed-in user's resume's public flag as the server has it. */
    private static String serverPublic() {
        return new ApiServiceFactory<>(MeTabApi.class, new ApiClientConfig()).create().fetchResume().toBlocking().first().is_public;
    }

    private static void setServerPublic(boolean isPublic) {
        SettingModel body = new SettingModel();
        // The server takes the flag as the string "true" or "false".
        body.is_public = String.valueOf(isPublic);
        new ApiServiceFactory<>(PublicApi.class, new ApiClientConfig()).create().put(body).toBlocking().first();
    }

    @Test
    public void changesThePasswordPageAndTheImSwitches() {
        TestServer.login("13800000002", "job123456");
        SettingFragment settings = open();
        assertEquals("13800000002", settings.set_mobile_id.getText().toString());
        assertEquals(activity.getString(R.string.me_tab_set_str), settings.title_id.getText().toString());

        settings.set_modify_layout_id.performClick();
        // Running the main looper lets the fragment transaction commit, so the password page can
        // be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(SettingPWDFragment.class.getName()));

        // The switches start from the IM model's saved settings, which can differ from run to run,
        // so the test checks them against whatever those are and then against their inverse.
        boolean sound = IMHelper.getInstance().getModel().getSettingMsgSound();
        boolean vibrate = IMHelper.getInstance().getModel().getSettingMsgVibrate();
        assertEquals(sound, settings.set_sound_cc_id.isChecked());
        assertEquals(vibrate, settings.set_shock_cc_id.isChecked());
        settings.set_sound_cc_id.performClick();
        settings.set_shock_cc_id.performClick();
        assertEquals(!sound, IMHelper.getInstance().getModel().getSettingMsgSound());
        assertEquals(!vibrate, IMHelper.getInstance().getModel().getSettingMsgVibrate());
    }

    @Test
    public void theStoredPublicFlagShowsWithoutAPutAndATapPutsIt() {
        TestServer.login("13800000002", "job123456");
        setServerPublic(false);
        AppPrefs.setResumeInfo(NormeroApplication.getInstance(), "{\"is_public\":\"true\"}");
        // requests run in order on the calling thread, so a PUT sent while the stored flag is
        // shown lands before the resume is read
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        SettingFragment settings = open();
        TestServer.await(() -> !settings.set_resume_cc_id.isChecked());
        // Had showing the stored "true" sent a PUT, that PUT would have landed first and the
        // server would now answer "true".
        assertEquals("false", serverPublic());
        // The stored resume is rewritten with the server's flag.
        assertTrue(AppPrefs.getResumeInfo(activity).contains("\"is_public\":\"false\""));

        settings.set_resume_cc_id.performClick();
        TestServer.await(() -> "true".equals(serverPublic()));
        assertTrue(settings.set_resume_cc_id.isChecked());
    }

    @Test
    public void aStoredResumeOfAnotherShapeGivesWayToTheServersFlag() {
        TestServer.login("13800000002", "job123456");
        setServerPublic(true);
        AppPrefs.setResumeInfo(NormeroApplication.getInstance(), "[]");
        SettingFragment settings = open();
        TestServer.await(() -> settings.set_resume_cc_id.isChecked());
    }

    @Test
    public void logoutAfterTheConfirmClearsTheSessionAndOpensLogin() {
        TestServer.login("13800000002", "job123456");
        // Waiting for the IM login first means the later logged-out assertion shows that the
        // logout itself did it.
        TestServer.await(() -> IMHelper.getInstance().isLoggedIn());
        SettingFragment settings = open();
        settings.exit_login_id.performClick();
        // The first tap only opens the confirm dialog; the session survives until the positive
        // button is pressed.
        assertNotNull(TicketBean.getInstance(activity));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();

        assertNull(TicketBean.getInstance(activity));
        assertNull(UserInfo.getInstance(activity));
        assertFalse(IMHelper.getInstance().isLoggedIn());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logout starts the login screen and finishes the settings activity.
        assertTrue(activity.isFinishing());
    }
}
