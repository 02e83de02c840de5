/*
 * Drives AboutActivity as a signed-in user and checks the version label, the four entries that
 * each start H5Activity with a title and a url, and the update button. What the update button
 * answers depends on the update record the test server advertises, which the test sets before each
 * tap. The after-method puts that record back to the one matching the shown version, so later
 * tests see no newer release.
 */
package com.normero.normero.module.me.about;

import android.content.Intent;
import android.widget.TextView;

import com.normero.normero.TestServer;
import com.normero.normero.module.me.ui.H5Activity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private AboutActivity activity;

    @Before
    public void setUp() {
        TestServer.get();
    }

    /**
     * Taps an entry and checks that the started page is H5Activity and that its title is the
     * entry's own text; the intent is returned so the caller can check its url.
     */
    private Intent page(TextView entry) {
        entry.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(entry.getText().toString(), page.getStringExtra("title"));
        return page;
    }

    @Test
    public void showsTheVersionOpensThePagesAndChecksForUpdates() {
        TestServer.login("13800000002", "job123456");
        activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("当前版本 V1.0.3.2", activity.about_version_id.getText().toString());
        assertEquals("http://api.example/function.html", page(activity.about_function_id).getStringExtra("url"));
        // The help page's url ends with the signed-in account as a query parameter.
        assertEquals("http://api.example/feedback.html?account=13800000002", page(activity.about_help_id).getStringExtra("url"));
        assertEquals("http://api.example/policy.html", page(activity.about_policy_id).getStringExtra("url"));
        assertEquals("http://api.example/introduction.html", page(activity.about_ape_id).getStringExtra("url"));

        TestServer.get().setAppUpdate(22, "1.0.3.2", "http://api.example/normero.apk", "", 0);
        activity.about_update_id.performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("当前是最新版本!", ShadowToast.getTextOfLatestToast());

        // A higher version code with release notes makes the check show a dialog whose message is
        // those notes.
        TestServer.get().setAppUpdate(23, "1.0.4", "http://api.example/normero.apk", "修复若干问题", 0);
        activity.about_update_id.performClick();
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("修复若干问题", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @After
    public void restoreTheServersVersion() {
        TestServer.get().setAppUpdate(22, "1.0.3.2", "http://api.example/normero.apk", "", 0);
    }
}
