/*
 * Holds the outcome of a permission request: whether it was granted, and the list of permissions
 * that were refused. Both are public fields that are also exposed through getters.
 */
package com.normero.lib.thirdutils.permission.event;

import java.util.ArrayList;

public class PermissionResult {
    public boolean granted;
    public ArrayList<String> deniedPermissions;

    public PermissionResult(boolean granted, ArrayList<String> deniedPermissions) {
        this.granted = granted;
        this.deniedPermissions = deniedPermissions;
    }

    public boolean getGranted() {
        return granted;
    }

    public ArrayList<String> getDeniedPermissions() {
        return deniedPermissions;
    }
}
