/*
 * Checks the game screen: its WebView loads the game page with JavaScript enabled, the title's
 * back arrow steps back inside the WebView while it has history instead of closing the screen, and
 * the right title button starts a share chooser whose text ends with the page address.
 */
package com.normero.normero.module.fun;

import android.content.Intent;
import android.webkit.WebView;

import com.normero.normero.TestServer;
import com.normero.normero.module.fun.game.FunGameActivity;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FunGameTest {

    @Before
    public void setUp() {
        TestServer.login("13800000002", "job123456"); // the share carries the user's avatar
    }

    /** The game page in a WebView; the back arrow goes back in it; share. */
    @Test
    public void gamePageGoesBackAndShares() {
        FunGameActivity activity = Robolectric.buildActivity(FunGameActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.h5_url_id);
        ShadowWebView page = shadowOf(web);
        assertEquals("http://api.example/fun/game.html", page.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // The shadow WebView keeps no real history, so canGoBack is forced true; the arrow must
        // then call goBack exactly once and leave the activity running.
        page.setCanGoBack(true);
        activity.findViewById(R.id.title_left_arrow).performClick();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.title_right_id).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("http://api.example/fun/game.html"));
    }
}
