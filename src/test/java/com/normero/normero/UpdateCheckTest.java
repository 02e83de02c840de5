/*
 * Runs the application's update checker, c_2.a().a(activity), against the server's
 * appUpdate/update answer, which each test sets through setAppUpdate. A bare Activity hosts the
 * dialog, the toast and the started download. TestServer.await runs the main looper until the
 * asynchronous answer shows up. A newer version code produces a dialog, and a version code equal
 * to the installed one produces only a toast.
 */
package com.normero.normero;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.normero.apiserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lzh.framework.updatepluginlib.c_2;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The application's update checker against appUpdate/update (the installed version code is 22). */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private ApiServer server;
    private Activity activity;

    @Before
    public void setUp() {
        server = TestServer.get();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void restoreTheServersVersion() {
        // The server object is static and lives for the whole JVM. Without this reset, later tests
        // would see whatever version the last test set.
        server.setAppUpdate(22, "1.0.3.2", "http://api.example/normero.apk", "", 0);
    }

    @Test
    public void aNewerVersionIsOfferedAndForcedWhenFlagged() {
        // The final argument is the force flag. As the two cases show, 0 leaves the offer
        // cancelable and 1 makes it impossible to dismiss.
        server.setAppUpdate(23, "1.0.4", "http://api.example/normero.apk", "修复若干问题", 0);
        c_2.a().a(activity);
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复若干问题", shadowOf(offer).getMessage().toString());
        assertTrue(shadowOf(offer).isCancelable());
        // Tapping the positive button starts an activity whose data is the download URL that the
        // server sent.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the posted click handling before the started activity is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("http://api.example/normero.apk", shadowOf(activity).getNextStartedActivity().getDataString());

        // ShadowAlertDialog keeps the latest dialog for the whole test. Resetting it makes the
        // next await wait for the new dialog instead of passing immediately on the first one.
        ShadowAlertDialog.reset();
        server.setAppUpdate(24, "1.0.5", "http://api.example/normero.apk", "必须更新", 1);
        c_2.a().a(activity);
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
    }

    @Test
    public void theSameVersionReportsNone() {
        server.setAppUpdate(22, "1.0.3.2", "http://api.example/normero.apk", "", 0);
        c_2.a().a(activity);
        // When the versions are equal, the checker answers with a toast and shows no dialog.
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
