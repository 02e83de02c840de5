package com.normero.normero;

import android.os.Looper;

import com.normero.apiserver.ApiServer;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: one API stand-in per test JVM, reached through the app's settings, and a wait that
 * runs the main looper until asynchronous work lands.
 */
public final class TestServer {
    private static ApiServer server;

    public static synchronized ApiServer get() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("normero.api.url", server.url());
            System.setProperty("normero.api.url2", server.url() + "tmonk/");
            System.setProperty("normero.upload.url", server.url());
        }
        return server;
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in time");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
