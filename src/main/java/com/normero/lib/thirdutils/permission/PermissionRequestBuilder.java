/*
 * Fills one PermissionRequest through chained setters that each return this, then check calls its
 * startRequest. The setters only store values in the request made by the constructor, so their
 * order does not matter, though all of them should come before check.
 */
package com.normero.lib.thirdutils.permission;

import android.content.Context;

/**
 * Chained form of a PermissionRequest: set the listener, messages and permissions, then check.
 */
public class PermissionRequestBuilder {
    private final PermissionRequest request;

    public PermissionRequestBuilder(Context context) {
        request = new PermissionRequest(context);
    }

    public PermissionRequestBuilder setPermissionListener(PermissionListener listener) {
        request.listener = listener;
        return this;
    }

    public PermissionRequestBuilder setDeniedMessage(String denyMessage) {
        request.denyMessage = denyMessage;
        return this;
    }

    public PermissionRequestBuilder setRationaleMessage(String rationaleMessage) {
        request.rationaleMessage = rationaleMessage;
        return this;
    }

    public PermissionRequestBuilder setPermissions(String... permissions) {
        request.permissions = permissions;
        return this;
    }

    public void check() {
        request.startRequest();
    }
}
