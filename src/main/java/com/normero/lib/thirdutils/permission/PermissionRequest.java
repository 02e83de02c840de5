/*
 * Runs a permission request through TedPermissionActivity and hands its outcome to a
 * PermissionListener. The constructor registers the instance on MainThreadEventBus and loads
 * default close and confirm labels. The caller then sets permissions, messages and listener, and
 * calls startRequest. The PermissionResult the bus delivers goes to the listener, and the instance
 * then unregisters, so it handles one result.
 */
package com.normero.lib.thirdutils.permission;

import android.content.Context;
import android.content.Intent;

import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.permission.event.MainThreadEventBus;
import com.normero.lib.thirdutils.permission.event.PermissionResult;
import com.google.common.eventbus.Subscribe;

public class PermissionRequest {
    Context context;
    public PermissionListener listener;
    public String rationaleMessage;
    public String denyMessage;
    public String[] permissions;
    public boolean showSettingButton=true;
    public String closeText;
    public String confirmText;
    public String settingButtonText;

    public PermissionRequest(Context context) {
        this.context = context;
        MainThreadEventBus.getInstance().register(this);
        closeText = context.getString(R.string.tedpermission_close);
        confirmText = context.getString(R.string.tedpermission_confirm);
    }

    public void startRequest() {
        Intent intent = new Intent(context, TedPermissionActivity.class);

        intent.putExtra("permissions", permissions);
        intent.putExtra("rationale_message", rationaleMessage);
        intent.putExtra("deny_message", denyMessage);
        intent.putExtra("package_name", context.getPackageName());
        intent.putExtra("setting_button",showSettingButton);
        intent.putExtra("denied_dialog_close_text",closeText);
        intent.putExtra("rationale_confirm_text",confirmText);
        intent.putExtra("setting_button_text",settingButtonText);


        // Required because context may be a non-Activity context such as the application, and
        // starting an activity from one needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Called by the event bus for a posted PermissionResult; listener must be set by then or this
     * call throws.
     */
    @Subscribe
    public void onPermissionResult(PermissionResult permissionResult) {
        if (permissionResult.getGranted()) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(permissionResult.getDeniedPermissions());
        }
        // After this, no further PermissionResult reaches this instance, since registration only
        // happens in the constructor.
        MainThreadEventBus.getInstance().unregister(this);
    }

}
