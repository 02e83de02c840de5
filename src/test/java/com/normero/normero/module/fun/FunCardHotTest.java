/*
 * Checks the card-deck view of hot jokes against what the test server returns for the same query,
 * fetched in the test with a blocking call through the app's API factory. open builds the activity
 * and waits until the title shows the 热逗 counter, which marks the deck as loaded; top reads the
 * card drawn last, which sits on top. swipeLeft feeds a synthetic drag to the panel to throw that
 * card away. Tests cover card contents and the intents its buttons start, the deck's order and
 * wrap-around, and a like toggle confirmed in the store.
 */
package com.normero.normero.module.fun;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normero.normero.TestServer;
import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.fun.add.FunAddActivity;
import com.normero.normero.module.fun.detail.FunDetailActivity;
import com.normero.normero.module.fun.hot.FunHotActivity;
import com.normero.normero.module.fun.hot.FunHotModel;
import com.normero.normero.module.fun.hot.HotApi;
import com.normero.normero.module.fun.hot.widget.CardItemView;
import com.normero.normero.module.fun.hot.widget.CardSlidePanel;
import com.normero.mvp.lib.view.ApiServiceFactory;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FunCardHotTest {

    private FunHotActivity activity;
    private CardSlidePanel panel;
    private TextView title;

    @Before
    public void setUp() {
        TestServer.get();
    }

    private void open() {
        activity = Robolectric.buildActivity(FunHotActivity.class).setup().get();
        panel = activity.findViewById(R.id.image_slide_panel);
        title = activity.findViewById(R.id.title_id);
        // The title gains its "热逗 (" prefix only after the first page arrives, so this wait gates
        // every card read.
        TestServer.await(() -> title.getText().toString().startsWith("热逗 ("));
    }

    /** What the server answers for the deck right now (page 1, 10 hot jokes). */
    private static ArrayList<FunHotModel> hotJokes() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("size", "10");
        map.put("top_flag", "hot");
        // Same page, size and top_flag the deck is expected to use; toBlocking().first() waits for
        // the single response so the test gets the list synchronously.
        return new ApiServiceFactory<>(HotApi.class, new ApiClientConfig()).create().getNowJoke(map).toBlocking().first();
    }

    private CardItemView top() {
        // Children draw in index order, so the last child is the card on top of the deck.
        return (CardItemView) panel.getChildAt(panel.getChildCount() - 1);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private void swipeLeft() {
        // Down at the panel's horizontal centre a third of the way down, then five moves each an
        // eighth of the width further left, 10 ms apart, then up at the last point; the card
        // travels five eighths of the width, e.g. 400 px on a 640 px panel.
        long t = SystemClock.uptimeMillis();
        float x = panel.getWidth() / 2f;
        float y = panel.getHeight() / 3f;
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            panel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * panel.getWidth() / 8f, y, 0));
        }
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 5 * panel.getWidth() / 8f, y, 0));
        // One second on the main looper lets the fly-away settle and the next card come to the
        // top.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The hot jokes as a deck under 热逗 (i/n); a card opens its comments, shares, 投稿. */
    @Test
    public void deckShowsTheHotJokesAndOpensThem() {
        TestServer.login("13800000002", "job123456");
        open();
        ArrayList<FunHotModel> jokes = hotJokes();
        assertEquals("热逗 (1/" + jokes.size() + ")", title.getText().toString());
        assertEquals(jokes.get(0).content, text(top(), R.id.mContentTV));
        assertEquals(jokes.get(0).user_send.user_name, text(top(), R.id.mNameTV));
        assertEquals("评论 " + jokes.get(0).reply_num, text(top(), R.id.comment_btn));
        // The card's comment line shows the reply_content of the joke's high_reply_response.
        assertEquals(jokes.get(0).high_reply_response.reply_content, text(top(), R.id.mCommentTV));

        top().findViewById(R.id.comment_btn).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FunDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen must get isComment true and a model whose id is the top card's.
        assertTrue(detail.getBooleanExtra("isComment", false));
        assertEquals(jokes.get(0).id, ((FunHotModel) detail.getSerializableExtra("model")).id);

        top().findViewById(R.id.share_btn).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the actual share intent; its text must carry this joke's id parameter.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("id=" + jokes.get(0).id));

        activity.findViewById(R.id.sure_id).performClick();
        assertEquals(FunAddActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The deck goes in the server's order, the counter follows, and after the last card comes the first. */
    @Test
    public void deckGoesInTheServersOrderAndStartsAgain() {
        open();
        ArrayList<FunHotModel> jokes = hotJokes();
        int n = jokes.size();
        // With three or more cards the wrap-around check means more than a two-card toggle.
        assertTrue(n > 2);
        // n swipes: after swipe i the card shown is i mod n, so swipe n brings back card 0, e.g.
        // with n = 10 the tenth swipe shows 热逗 (1/10) again.
        for (int i = 1; i <= n; i++) {
            swipeLeft();
            int shown = i % n;
            assertEquals("热逗 (" + (shown + 1) + "/" + n + ")", title.getText().toString());
            assertEquals(jokes.get(shown).content, text(top(), R.id.mContentTV));
        }
    }

    /** Like, then unlike, on a card: the button and the server's count follow each tap. */
    @Test
    public void likeTogglesOnTheServer() throws InterruptedException {
        TestServer.login("13800000002", "job123456");
        open();
        String id = hotJokes().get(0).id;
        TextView praise = top().findViewById(R.id.praise_btn);
        // Read straight from the store, so the count check does not rely on what the screen draws.
        long before = praiseCount(id);
        assertFalse(praise.isSelected());

        praise.performClick();
        TestServer.await(praise::isSelected);
        assertEquals(before + 1, praiseCount(id));
        assertEquals("好笑 " + (before + 1), praise.getText().toString());

        Thread.sleep(300); // taps closer together than the throttle (wall clock) are dropped
        praise.performClick();
        TestServer.await(() -> !praise.isSelected());
        assertEquals(before, praiseCount(id));
        assertEquals("好笑 " + before, praise.getText().toString());
    }

    /**
     * Looks up the joke's elites row by id and parses praise_num, stored as a string, to a long.
     */
    private static long praiseCount(String id) {
        JsonObject row = TestServer.get().store().findBy("elites", "id", id);
        return Long.parseLong(row.get("praise_num").getAsString());
    }
}
