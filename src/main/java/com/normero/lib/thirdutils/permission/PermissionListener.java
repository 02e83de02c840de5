/*
 * Receives a permission request's outcome: granted, or the denied permission names.
 */
package com.normero.lib.thirdutils.permission;

import java.util.ArrayList;

public interface PermissionListener {
    void onPermissionGranted();
    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
