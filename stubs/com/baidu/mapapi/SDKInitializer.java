// Stand-in for the Baidu Map SDK (com.baidu.mapapi): only the start-up call the app makes.
package com.baidu.mapapi;

import android.content.Context;
import android.util.Log;

/**
 * Records the application context. There is no map engine to start.
 */
public class SDKInitializer {

    private static Context appContext;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
        Log.i("SDKInitializer", "map SDK stand-in initialized");
    }
}
