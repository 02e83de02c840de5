// Stand-in for the FIR crash-report SDK (im.fir.sdk): reports go to the log instead of a server.
package im.fir.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Crash reporting to the device log.
 */
public class FIR {

    private static final String TAG = "FIR";

    private static Context appContext;

    private FIR() {
    }

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
        Log.i(TAG, "crash report stand-in initialized");
    }

    /** Logs the throwable with its stack trace. */
    public static void sendCrashManually(Throwable throwable) {
        Log.e(TAG, "crash report" + (appContext == null ? " (before init)" : ""), throwable);
    }
}
