/*
 * Tests LoginRequiredChecker.checkLogin on a bare Activity. Signed out, the call returns true and
 * shows a dialog whose positive button starts LoginActivity. Signed in, it returns false and shows
 * no dialog.
 */
package com.normero.normero.module.loginguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import com.normero.normero.TestServer;
import com.normero.normero.module.accounts.LoginActivity;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginRequiredCheckerTest {
    private Activity activity;

    @Before
    public void setUp() {
        // setUp leaves the user signed out; the first test relies on this, and the second test
        // logs in for itself.
        TestServer.get();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void withoutATicketItAsksAndOpensLoginOnConfirm() {
        // A true result means the check stopped the action and asked the user to log in.
        assertTrue(new LoginRequiredChecker().checkLogin(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((Button) dialog.findViewById(R.id.btn_positive)).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void signedInItLetsThrough() {
        TestServer.login("13800000002", "job123456");
        assertFalse(new LoginRequiredChecker().checkLogin(activity));
        // A null latest dialog means this test never showed one.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
