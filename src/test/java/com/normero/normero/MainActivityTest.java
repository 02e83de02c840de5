/*
 * Checks that the launcher activity hands off to HomeActivity about one second after it starts,
 * once with a saved login ticket and once without. Each test builds MainActivity, uses
 * startAndWaitASecond to move the main looper's clock to the one-second mark, and then reads the
 * started intent's request code and whether the launcher is finishing. With a ticket, the launcher
 * stays open until HomeActivity returns a result. Without one, it finishes straight away.
 */
package com.normero.normero;

import android.app.Activity;
import android.os.Looper;

import com.normero.normero.module.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The launcher (channel YR): after a second it opens the home, for a result when a ticket is saved. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // This runs before each test so that the new application starts signed out. Without it,
        // the no-ticket test could see a ticket cached by an earlier test.
        TestServer.get();
        // Stops early if the build's channel differs from the one these expectations assume.
        assertEquals("YR", BuildConfig.CHANNEL);
    }

    /** Starts the launcher and lets a second pass; returns its shadow with what it started. */
    private static ShadowActivity startAndWaitASecond(MainActivity activity) {
        ShadowActivity shadow = shadowOf(activity);
        // At 900 ms nothing may have started, which shows the hand-off is delayed. The next 100 ms
        // brings the total to 1000 ms, by which time home must be started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadow.peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shadow;
    }

    @Test
    public void withATicketHomeOpensForAResultAndItsResultClosesTheStart() {
        TestServer.login("13800000002", "job123456");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.IntentForResult home = startAndWaitASecond(activity).getNextStartedActivityForResult();
        assertEquals(HomeActivity.class.getName(), home.intent.getComponent().getClassName());
        assertEquals(MainActivity.REQUEST_CODE, home.requestCode);
        // With a ticket, the launcher waits for home's answer instead of closing.
        assertFalse(activity.isFinishing());

        // Delivering RESULT_OK for the intent sent with REQUEST_CODE is what makes the launcher
        // finish.
        shadowOf(activity).receiveResult(home.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutATicketHomeOpensAndTheStartClosesAtOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.IntentForResult home = startAndWaitASecond(activity).getNextStartedActivityForResult();
        assertEquals(HomeActivity.class.getName(), home.intent.getComponent().getClassName());
        // Home was started with some other request code, so the launcher has no result to wait for
        // and closes at once.
        assertNotEquals(MainActivity.REQUEST_CODE, home.requestCode);
        assertTrue(activity.isFinishing());
    }
}
