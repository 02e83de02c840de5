/*
 * Exercises LoginActivity's password login against the test server in three cases: a successful
 * login, a rejection from the server, and local field checks. setUp registers the test instance on
 * SafeEventBus so that onEvent records each BaseEventModel that is posted. login() fills the phone
 * and password fields and taps the login button. Answers arrive asynchronously, so the tests wait
 * with TestServer.await. A successful login stores the ticket and saves the credentials in
 * AccountManager, and a new LoginActivity reads them back to prefill its fields.
 */
package com.normero.normero.module.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.normero.lib.account.TicketBean;
import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.normero.normero.TestServer;
import com.normero.star.R;
import com.google.common.eventbus.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * onEvent appends to this list in posting order, and the success test inspects the last entry.
     */
    private final List<BaseEventModel> events = new ArrayList<>();

    @Subscribe
    public void onEvent(BaseEventModel event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        TestServer.get();
        // Registration happens before any activity is built, so events posted during login are
        // caught. A fresh test instance registers in each test.
        SafeEventBus.getInstance().register(this);
    }

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void login(LoginActivity activity, String phone, String password) {
        ((EditText) activity.findViewById(R.id.login_mobile_id)).setText(phone);
        ((EditText) activity.findViewById(R.id.login_password_id)).setText(password);
        activity.findViewById(R.id.login_login_id).performClick();
    }

    @Test
    public void rightPasswordLogsInAndIsRemembered() {
        LoginActivity activity = open();
        login(activity, "13800000002", "job123456");
        // The activity finishing is the sign that the login answer has been handled.
        TestServer.await(() -> activity.isFinishing());
        assertFalse(TextUtilsIsEmpty(TicketBean.getInstance(activity).ticket));
        assertTrue(events.get(events.size() - 1) instanceof LoginStatusEvent);
        // The password is stored under an Android account of the app's login account type, named
        // by the phone number.
        assertEquals("job123456", AccountManager.get(activity).getPassword(
                new Account("13800000002", activity.getString(R.string.lib_login_account_type))));

        // A second login screen prefills both fields from what was saved.
        LoginActivity next = open();
        assertEquals("13800000002", ((TextView) next.findViewById(R.id.login_mobile_id)).getText().toString());
        assertEquals("job123456", ((TextView) next.findViewById(R.id.login_password_id)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        LoginActivity activity = open();
        login(activity, "13800000002", "wrong-pass");
        // the API client toasts the server's message; the screen then enables the button again
        TestServer.await(() -> activity.findViewById(R.id.login_login_id).isEnabled());
        // The toast text is the server's own error message.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** Waits until the login screen shows a Snackbar with this text. */
    private static void assertSnackbar(LoginActivity activity, String text) {
        // The Snackbar is found by searching the whole window for the support design library's
        // snackbar_text view.
        TestServer.await(() -> hasText(activity.getWindow().getDecorView(), text));
    }

    private static boolean hasText(View view, String text) {
        // A view with that id is treated as the Snackbar's TextView. The search does not go below
        // it, and a text mismatch counts as not found.
        if (view.getId() == android.support.design.R.id.snackbar_text) {
            return text.equals(((TextView) view).getText().toString());
        }
        // The search is depth-first through the children and stops at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theFieldsAreCheckedBeforeAnyRequest() {
        // The four cases run in order, each with one field wrong: an empty phone, an empty
        // password, a ten-digit phone, and a five-character password. Each one must produce its
        // own message.
        LoginActivity activity = open();
        login(activity, "", "job123456");
        assertSnackbar(activity, activity.getString(R.string.lib_login_username_no_null));
        login(activity, "1380000000", "");
        assertSnackbar(activity, activity.getString(R.string.lib_login_password_no_null));
        login(activity, "1380000000", "job123456");
        assertSnackbar(activity, activity.getString(R.string.lib_login_phone_error));
        login(activity, "13800000002", "12345");
        assertSnackbar(activity, activity.getString(R.string.lib_login_password_into_tip_str));
        // No ticket was stored, and the button is enabled again for another try.
        assertNull(TicketBean.getInstance(activity));
        assertTrue(activity.findViewById(R.id.login_login_id).isEnabled());
    }

    /**
     * A local null-or-empty check on a String.
     */
    private static boolean TextUtilsIsEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
