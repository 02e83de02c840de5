package com.normero.lib.thirdutils.permission;

import android.content.Context;

/**
 * Chained form of a PermissionRequest: set the listener, messages and permissions, then check.
 */
public class PermissionRequest2 {
    private final PermissionRequest request;

    public PermissionRequest2(Context context) {
        request = new PermissionRequest(context);
    }

    public PermissionRequest2 setPermissionListener(PermissionListener listener) {
        request.listener = listener;
        return this;
    }

    public PermissionRequest2 setDeniedMessage(String denyMessage) {
        request.denyMessage = denyMessage;
        return this;
    }

    public PermissionRequest2 setRationaleMessage(String rationaleMessage) {
        request.rationaleMessage = rationaleMessage;
        return this;
    }

    public PermissionRequest2 setPermissions(String... permissions) {
        request.permissions = permissions;
        return this;
    }

    public void check() {
        request.startRequest();
    }
}
