// Stand-in for Umeng share (com.umeng.socialize): the entry object the app creates at start-up.
// Sharing itself is an outside service that is not rebuilt here.
package com.umeng.socialize;

import android.content.Context;
import android.util.Log;

/**
 * One instance per process, created on the first {@link #get(Context)}.
 */
public class UMShareAPI {

    private static UMShareAPI instance;

    private final Context appContext;

    private UMShareAPI(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context == null ? null : context.getApplicationContext());
            Log.i("UMShareAPI", "share stand-in initialized");
        }
        return instance;
    }
}
