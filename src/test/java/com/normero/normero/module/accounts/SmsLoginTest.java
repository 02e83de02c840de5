/*
 * Walks through LoginActivity's register-by-SMS flow, moving through its fragments, against the
 * test server, which records the last code it sent to each phone number. askForCode opens the
 * register page, submits a number, and waits until the server holds a code and the resend button
 * is disabled with its countdown text. page() polls the support fragment manager until a visible
 * fragment of the wanted class exists, because fragment transactions complete asynchronously. A
 * correct code signs the user in and leads on to setting a password. A wrong code shows a toast
 * and leaves the code page in place.
 */
package com.normero.normero.module.accounts;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.normero.apiserver.ApiServer;
import com.normero.lib.account.TicketBean;
import com.normero.normero.TestServer;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/** Registering or logging in by SMS code: SendSmsFragment, CaptchaWaitFragment, SettingPWDFragment. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    private ApiServer server;
    private LoginActivity activity;

    @Before
    public void setUp() {
        server = TestServer.get();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The view of the fragment of that class now shown. */
    private <F extends Fragment> View page(Class<F> type) {
        // The wait loops while shown returns null, so a fragment that is still in transition is
        // not read too early.
        TestServer.await(() -> shown(type) != null);
        return shown(type).getView();
    }

    private Fragment shown(Class<?> type) {
        // Returns the first fragment that is both of the class and visible, so a hidden earlier
        // page in the back stack is skipped.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    private View askForCode(String phone) {
        activity.findViewById(R.id.login_register_id).performClick();
        View start = page(SendSmsFragment.class);
        assertEquals(activity.getString(R.string.send_sms_register_title_str),
                ((TextView) start.findViewById(R.id.send_sms_title_id)).getText().toString());
        ((EditText) start.findViewById(R.id.send_sms_mobile_id)).setText(phone);
        start.findViewById(R.id.sms_login_next_id).performClick();
        View wait = page(CaptchaWaitFragment.class);
        // The server records the code per phone number, which lets the test type exactly what was
        // sent.
        TestServer.await(() -> server.lastSmsCode(phone) != null);
        TextView resend = (TextView) wait.findViewById(R.id.sms_login_resend_id);
        // The resend button stays disabled while the countdown runs, and its text ends with the
        // countdown suffix.
        TestServer.await(() -> !resend.isEnabled());
        assertTrue(resend.getText().toString().endsWith("秒后可重新发送"));
        return wait;
    }

    @Test
    public void aRightCodeLogsInThenThePasswordIsSet() {
        View wait = askForCode("13900000077");
        ((EditText) wait.findViewById(R.id.sms_login_val_id)).setText(server.lastSmsCode("13900000077"));
        wait.findViewById(R.id.sms_login_next_id).performClick();

        View end = page(SettingPWDFragment.class);
        // The ticket is already stored once the code is accepted, before any password is set.
        assertNotNull(TicketBean.getInstance(activity).ticket);
        // The arrow in this page's title is hidden.
        assertEquals(View.GONE, end.findViewById(R.id.title_right_arrow).getVisibility());
        ((EditText) end.findViewById(R.id.setting_password_id)).setText("newpass99");
        ((EditText) end.findViewById(R.id.sure_password_id)).setText("newpass99");
        end.findViewById(R.id.enter_app_id).performClick();
        // Entering the app finishes the login activity.
        TestServer.await(() -> activity.isFinishing());

        // A new login screen prefilled with the new password shows that the password was saved for
        // that phone.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13900000077", ((TextView) next.findViewById(R.id.login_mobile_id)).getText().toString());
        assertEquals("newpass99", ((TextView) next.findViewById(R.id.login_password_id)).getText().toString());
    }

    @Test
    public void aWrongCodeSaysSo() {
        View wait = askForCode("13900000078");
        // This picks a code that surely differs from the one sent. If the server sent "0000", the
        // test types "1111"; otherwise it types "0000".
        String wrong = "0000".equals(server.lastSmsCode("13900000078")) ? "1111" : "0000";
        ((EditText) wait.findViewById(R.id.sms_login_val_id)).setText(wrong);
        wait.findViewById(R.id.sms_login_next_id).performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(TicketBean.getInstance(activity));
        // The code page is still the visible page.
        assertNotNull(shown(CaptchaWaitFragment.class));
    }
}
