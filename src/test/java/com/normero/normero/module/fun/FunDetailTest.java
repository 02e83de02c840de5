/*
 * Drives the joke detail screen, opened with a joke as the hot deck would pass it, against the
 * logged-in test server. joke fetches page 1 through the API and picks the one with the given id;
 * open launches the screen through its own start helper and builds the activity from the intent
 * that helper sent. shows scans every visible TextView under the decor view for a substring, which
 * is how the tests wait for comments to load. One test adds a comment, likes and shares; the other
 * sends an over-long comment that the server refuses.
 */
package com.normero.normero.module.fun;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normero.normero.TestServer;
import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.fun.detail.FunDetailActivity;
import com.normero.normero.module.fun.hot.FunHotModel;
import com.normero.normero.module.fun.hot.HotApi;
import com.normero.mvp.lib.view.ApiServiceFactory;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FunDetailTest {

    private FunDetailActivity activity;

    @Before
    public void setUp() {
        TestServer.get();
        TestServer.login("13800000002", "job123456");
    }

    /** The joke as the deck has it (page 1 of the hot jokes). */
    private static FunHotModel joke(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("size", "10");
        // Unlike the deck's query no top_flag is sent; the wanted joke must be on this 10-item
        // page or the test fails with an AssertionError.
        for (FunHotModel m : new ApiServiceFactory<>(HotApi.class, new ApiClientConfig()).create().getNowJoke(map).toBlocking().first()) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        throw new AssertionError("no joke " + id);
    }

    private void open(FunHotModel joke) {
        // start sends its intent from the application, so the next started activity is taken from
        // the application's shadow and replayed into a built activity.
        FunDetailActivity.start(RuntimeEnvironment.getApplication(), joke, true);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        activity = Robolectric.buildActivity(FunDetailActivity.class, intent).setup().get();
    }

    private boolean shows(String text) {
        // Only shown views count, so text in hidden views cannot satisfy a wait.
        for (TextView v : FunTests.find(activity.getWindow().getDecorView(), TextView.class)) {
            if (v.isShown() && v.getText().toString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    private String commentCount() {
        return ((TextView) activity.findViewById(R.id.mCommentTV)).getText().toString();
    }

    private static String replies(String id) {
        JsonObject row = TestServer.get().store().findBy("elites", "id", id);
        return row.get("reply_num").getAsString();
    }

    /** The joke with its comments; a comment is added (the count rises by one), like, share. */
    @Test
    public void detailShowsCommentsAndTakesANewOne() {
        FunHotModel joke = joke("1002");
        open(joke);
        // Waiting on two known comment texts ensures the comment list has loaded, not just the
        // joke itself.
        TestServer.await(() -> shows("编译通过，运行报错，真实") && shows("至少菜谱写得很规范"));
        assertTrue(shows(joke.content));
        int count = Integer.parseInt(joke.reply_num);
        assertEquals("评论 " + count, commentCount());

        ((EditText) activity.findViewById(R.id.comment_et)).setText("菜谱也要写单元测试");
        activity.findViewById(R.id.send_btn).performClick();
        TestServer.await(() -> "提交成功".equals(FunTests.snackbarText(activity)));
        TestServer.await(() -> shows("菜谱也要写单元测试"));
        assertEquals("评论 " + (count + 1), commentCount());
        // The store's reply_num must rise by one too, proving the comment was saved and not only
        // drawn.
        assertEquals(String.valueOf(count + 1), replies("1002"));

        TextView praise = activity.findViewById(R.id.mPraiseTV);
        praise.performClick();
        // findViewById runs inside the wait, so the text is read from whatever view holds that id
        // each time it is polled.
        TestServer.await(() -> ((TextView) activity.findViewById(R.id.mPraiseTV)).getText().toString()
                .equals("好笑 " + (Integer.parseInt(joke.praise_num) + 1)));

        activity.findViewById(R.id.share_btn).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }

    /** A comment the server refuses is reported as failed and leaves the count alone. */
    @Test
    public void refusedCommentIsAFailure() {
        FunHotModel joke = joke("1003");
        open(joke);
        TestServer.await(() -> shows("这位面试者后来怎么样了"));
        String before = commentCount();
        // 601 characters, a length this test expects the server to refuse.
        StringBuilder tooLong = new StringBuilder();
        for (int i = 0; i < 601; i++) {
            tooLong.append('哈');
        }
        ((EditText) activity.findViewById(R.id.comment_et)).setText(tooLong);
        activity.findViewById(R.id.send_btn).performClick();
        TestServer.await(() -> "提交失败".equals(FunTests.snackbarText(activity)));
        assertEquals(before, commentCount());
        // The store's reply_num still equals the joke's original value, so the refused comment was
        // not counted.
        assertEquals(joke.reply_num, replies("1003"));
    }
}
