/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.util.EasyUtils, obfuscated util.g). c(context)
 * is isSingleActivity: whether the activity is the only screen of its task (it is on top and is
 * the task's root), so leaving it would leave the app.
 */
package com.hyphenate.util;

import android.app.Activity;
import android.content.Context;

public class g {

    /** True when context is an activity that is its task's only screen. */
    public static boolean c(Context context) {
        return context instanceof Activity && ((Activity) context).isTaskRoot();
    }
}
