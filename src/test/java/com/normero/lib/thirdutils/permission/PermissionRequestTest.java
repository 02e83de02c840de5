/*
 * Checks that a permission request starts TedPermissionActivity and that the listener then gets
 * true for a grant or the list of denied permissions. One test goes through
 * PermissionRequestBuilder with the permission granted beforehand; the other sets
 * PermissionRequest fields directly, answers the screen with a denial and dismisses the
 * explanation dialog. Both kinds of result land in one list, so each test asserts exactly what was
 * reported.
 */
package com.normero.lib.thirdutils.permission;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {
    /**
     * Holds true for a grant or the denied list, in call order.
     */
    private final List<Object> results = new ArrayList<>();

    private final PermissionListener listener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            results.add(true);
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            results.add(deniedPermissions);
        }
    };

    /** The permission screen the request started. */
    private TedPermissionActivity asked(Application app) {
        // Reads the intent the request started on the application, checks it targets
        // TedPermissionActivity, then creates and resumes that activity with setup.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TedPermissionActivity.class, intent).setup().get();
    }

    @Test
    public void aGrantedPermissionReachesTheChainedRequestsListener() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the check, so the screen finishes straight away and reports a grant.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        new PermissionRequestBuilder(app).setPermissionListener(listener)
                .setDeniedMessage("请设置拍照权限").setPermissions(Manifest.permission.CAMERA).check();
        assertTrue(asked(app).isFinishing());
        assertEquals(Collections.singletonList(true), results);
    }

    @Test
    public void aDenialIsExplainedAndReachesThePlainRequestsListener() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionRequest request = new PermissionRequest(app);
        request.listener = listener;
        request.permissions = new String[]{Manifest.permission.RECORD_AUDIO};
        request.denyMessage = "没有录音权限";
        request.startRequest();
        TedPermissionActivity screen = asked(app);
        // The screen asked the system for RECORD_AUDIO as its first requested permission.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Feeds the screen the system's answer by hand: RECORD_AUDIO denied, under the screen's
        // own request code.
        screen.onRequestPermissionsResult(TedPermissionActivity.REQUEST_CODE,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog explained = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("没有录音权限", shadowOf(explained).getMessage().toString());
        // The negative button dismisses the explanation; idling the main looper then runs the
        // queued work, so the listener has been called before the assert.
        explained.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one result, a list holding only RECORD_AUDIO.
        assertEquals(Collections.singletonList(new ArrayList<>(Collections.singletonList(Manifest.permission.RECORD_AUDIO))), results);
        assertTrue(screen.isFinishing());
    }
}
