/*
 * Drives the four-tab home activity under Robolectric: checking each menu radio button must move
 * the pager to the matching page, and back presses must follow a double-press-to-exit rule timed
 * against the wall clock. The shared test server is started before each test so the activity's
 * network calls have somewhere to go.
 */
package com.normero.normero.module.fun;

import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.normero.normero.TestServer;
import com.normero.normero.module.fun.widget.BaseViewPager;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FunActivityTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    /** The GLD home's four tabs, and a second back press within 2 s leaves. */
    @Test
    public void fourTabsAndDoubleBackLeaves() throws InterruptedException {
        FunActivity activity = Robolectric.buildActivity(FunActivity.class).setup().get();
        BaseViewPager pager = activity.findViewById(R.id.viewpager);
        RadioGroup menu = activity.findViewById(R.id.menu_rg_id);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        int[] tabs = {R.id.menu_joke_id, R.id.menu_imgtext_id, R.id.menu_game_id, R.id.menu_mine_id};
        // Checking the tabs from last to first makes every check change the page; starting at
        // index 0 would assert on a page the pager already showed.
        for (int i = tabs.length - 1; i >= 0; i--) {
            menu.check(tabs[i]);
            assertEquals(i, pager.getCurrentItem());
        }

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        // Runs queued main-thread work so the snackbar from the first press is attached before its
        // text is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("再按一次退出程序", FunTests.snackbarText(activity));
        // Waiting past the 2 s window makes the next press count as a new first press rather than
        // the second of a pair, so only the third press, coming right after it, finishes the
        // activity.
        Thread.sleep(2100); // the activity reads the wall clock
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse("a press after 2 s only asks again", activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
