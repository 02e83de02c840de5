/*
 * Runs a permission request inside a short-lived activity set up by intent extras. onCreate keeps
 * only the permissions not yet granted; if none remain it finishes at once, otherwise it requests
 * them directly or after a rationale dialog. onRequestPermissionsResult collects the denied ones
 * and may show a deny dialog; every path ends in finishWith, which posts the result on
 * MainThreadEventBus and closes the activity.
 */
package com.normero.lib.thirdutils.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.normero.lib.thirdutils.permission.event.MainThreadEventBus;
import com.normero.lib.thirdutils.permission.event.PermissionResult;

import java.util.ArrayList;

/**
 * Asks for the permissions a PermissionRequest names (after its rationale, if any), explains a
 * denial with its deny message, then posts the PermissionResult on MainThreadEventBus and closes.
 */
public class TedPermissionActivity extends Activity {
    static final int REQUEST_CODE = 10;

    /**
     * Kept from onCreate for the recheck when a result arrives with no permissions in it.
     */
    private String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        permissions = intent.getStringArrayExtra("permissions");
        final ArrayList<String> needed = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    needed.add(permission);
                }
            }
        }
        // Nothing to ask: the result is posted as granted with an empty denied list.
        if (needed.isEmpty()) {
            finishWith(needed);
            return;
        }
        String rationale = intent.getStringExtra("rationale_message");
        if (TextUtils.isEmpty(rationale)) {
            ActivityCompat.requestPermissions(this, needed.toArray(new String[0]), REQUEST_CODE);
        } else {
            // Not cancellable, so back or an outside tap cannot close it; its only button goes on
            // to the request.
            new AlertDialog.Builder(this).setMessage(rationale).setCancelable(false)
                    .setPositiveButton(intent.getStringExtra("rationale_confirm_text"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(TedPermissionActivity.this, needed.toArray(new String[0]), REQUEST_CODE);
                        }
                    }).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
        final ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < requested.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(requested[i]);
            }
        }
        // An empty result arrives when the request was cancelled, so each original permission is
        // checked again to build the denied list.
        if (requested.length == 0 && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        Intent intent = getIntent();
        String denyMessage = intent.getStringExtra("deny_message");
        // No denials, or no deny message to show: the result is posted without a dialog.
        if (denied.isEmpty() || TextUtils.isEmpty(denyMessage)) {
            finishWith(denied);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(denyMessage).setCancelable(false)
                .setNegativeButton(intent.getStringExtra("denied_dialog_close_text"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finishWith(denied);
                    }
                });
        if (intent.getBooleanExtra("setting_button", false)) {
            String settingText = intent.getStringExtra("setting_button_text");
            // A built-in label is used when no settings button text was given.
            builder.setPositiveButton(TextUtils.isEmpty(settingText) ? "设置" : settingText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the app details screen for the package named in the intent, and posts
                    // the denial at once without waiting for the user to come back.
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getIntent().getStringExtra("package_name"), null)));
                    finishWith(denied);
                }
            });
        }
        builder.show();
    }

    private void finishWith(ArrayList<String> denied) {
        // Granted is true only when no permission was denied.
        MainThreadEventBus.getInstance().post(new PermissionResult(denied.isEmpty(), denied));
        finish();
    }
}
