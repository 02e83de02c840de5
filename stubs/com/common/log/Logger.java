// Stand-in for the app's logging library (one class for the names com.common.log.Logger,
// com.util.log.Logger, com.logger.util.Logger and com.c.b.a_2): static helpers over android.util.Log.
package com.common.log;

import android.util.Log;

import java.io.PrintStream;

/**
 * Static logging helpers over {@link Log}. Debug-level output (debug, log, a, c) is written only
 * while the debug switch is on; info and error output is always written.
 */
public final class Logger {

    private static final String DEFAULT_TAG = "normero";

    private static volatile boolean debug = true;

    private Logger() {
    }

    /** Turns debug-level output on or off. */
    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static boolean isDebug() {
        return debug;
    }

    // ---- debug level ----

    public static void debug(String tag, String msg) {
        if (debug) {
            Log.d(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void log(String msg) {
        debug(DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    /** Debug-level message made of the given parts, joined by spaces. */
    public static void a(String tag, Object... parts) {
        if (debug) {
            Log.d(tagOf(tag), join(parts));
        }
    }

    public static void c(String tag, String msg) {
        debug(tag, msg);
    }

    // ---- info level ----

    public static void info(String tag, String msg) {
        Log.i(tagOf(tag), String.valueOf(msg));
    }

    /** Info-level message made of the given parts, joined by spaces. */
    public static void b(String tag, Object... parts) {
        Log.i(tagOf(tag), join(parts));
    }

    // ---- error level ----

    public static void error(String tag, String msg) {
        Log.e(tagOf(tag), String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tagOf(tag), String.valueOf(msg));
    }

    public static void e(String tag, Throwable t) {
        Log.e(tagOf(tag), String.valueOf(t), t);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tagOf(tag), String.valueOf(msg), t);
    }

    /** Logs like {@link #e(String, String, Throwable)} and also prints the trace to {@code out}. */
    public static void e(String tag, String msg, Throwable t, PrintStream out) {
        e(tag, msg, t);
        if (out != null && t != null) {
            out.println(tagOf(tag) + ": " + msg);
            t.printStackTrace(out);
        }
    }

    private static String tagOf(String tag) {
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }

    private static String join(Object[] parts) {
        if (parts == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(String.valueOf(parts[i]));
        }
        return sb.toString();
    }
}
