/*
 * Robolectric tests of the fun module's me tab and about screen. Each test builds its activity
 * with Robolectric, drives it by clicking views, and checks the screens it asks to start through
 * the shadow's started-activity queue. The me test logs in through TestServer before building the
 * activity. It ends by confirming the logout dialog, after which the stored ticket must be gone
 * and the application must be asked to open the login screen.
 */
package com.normero.normero.module.fun;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.normero.lib.account.TicketBean;
import com.normero.normero.TestServer;
import com.normero.normero.module.accounts.LoginActivity;
import com.normero.normero.module.fun.about.FunAboutActivity;
import com.normero.normero.module.me.ui.H5Activity;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FunMeTest {

    @Before
    public void setUp() {
        // Runs before every test; TestServer.get() is called only for its effect, and its result
        // is not kept.
        TestServer.get();
    }

    /**
     * Reads a TextView's text as a String; it throws ClassCastException if the id names another
     * kind of view, and NullPointerException if the id is not found.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** GLD me shows the user from user/info, opens about and the protocol, logs out after a confirm. */
    @Test
    public void meShowsTheUserAndLogsOut() {
        // The login comes before setup() so the activity starts with a signed-in user.
        TestServer.login("13800000001", "hr123456");
        FunActivity activity = Robolectric.buildActivity(FunActivity.class).setup().get();
        ((RadioGroup) activity.findViewById(R.id.menu_rg_id)).check(R.id.menu_mine_id);
        // The name arrives after creation, so the check goes through await instead of an immediate
        // assert; the expected text includes the trailing separator the tab renders.
        TestServer.await(() -> text(activity, R.id.me_tab_name_id).equals("王海燕 |"));
        ImageView sex = activity.findViewById(R.id.me_sex_id);
        // The icon is identified by the drawable resource it was created from, since two Drawable
        // objects cannot be compared directly.
        assertEquals(R.drawable.g_sex_women, shadowOf(sex.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.me_tab_about_id).performClick();
        // getNextStartedActivity removes the Intent it returns from the queue, so each click is
        // checked right after it and the protocol check sees only its own Intent.
        assertEquals(FunAboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.me_tab_protocol_id).performClick();
        Intent protocol = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), protocol.getComponent().getClassName());
        assertEquals("http://api.example/fun/protocol.html", protocol.getStringExtra("url"));

        Button exit = activity.findViewById(R.id.exit_login_id);
        assertEquals("退出登录", exit.getText().toString());
        exit.performClick();
        // The click only opens the confirm dialog; nothing is logged out until its positive button
        // is pressed.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要退出客户端吗？", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        confirm.findViewById(R.id.btn_positive).performClick();
        // A null bean or a bean with an empty ticket both count as logged out.
        assertTrue(TicketBean.getInstance(activity) == null || TextUtils.isEmpty(TicketBean.getInstance(activity).ticket));
        TestServer.await(() -> text(activity, R.id.me_tab_name_id).isEmpty());
        // The login screen is started from the application context, so the application's shadow is
        // asked rather than the activity's.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** About shows the version, checks for an update (none) and opens its pages. */
    @Test
    public void aboutShowsTheVersionAndChecksForUpdates() {
        FunAboutActivity activity = Robolectric.buildActivity(FunAboutActivity.class).setup().get();
        assertEquals("当前版本 V1.0.3.2", text(activity, R.id.about_version_id));
        activity.findViewById(R.id.about_update_id).performClick();
        // snackbarText returns null until a Snackbar is shown, so the constant is the receiver of
        // equals and the check stays false instead of throwing.
        TestServer.await(() -> "当前是最新版本!".equals(FunTests.snackbarText(activity)));

        activity.findViewById(R.id.about_policy_id).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), policy.getComponent().getClassName());
        assertEquals("http://api.example/fun/policy.html", policy.getStringExtra("url"));
    }
}
