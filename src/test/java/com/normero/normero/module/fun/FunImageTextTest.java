/*
 * Tests the 搞 list screen, a paged TRecyclerView of jokes, against the logged-in test server.
 * Setup builds the activity and waits until the list has items, so every test starts on a loaded
 * first page. The expected order comes from the same API query the screen should make, fetched
 * with a blocking call; rowAt scrolls the inner RecyclerView and waits until the layout manager
 * has a view for the position. One test walks from row actions to posting a new joke and
 * returning; the other toggles a row's like and checks the store.
 */
package com.normero.normero.module.fun;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.normero.normero.TestServer;
import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.fun.add.FunAddActivity;
import com.normero.normero.module.fun.detail.FunDetailActivity;
import com.normero.normero.module.fun.imagetext.FunHotModel;
import com.normero.normero.module.fun.imagetext.FunImageTextActivity;
import com.normero.normero.module.joke.JokeModel;
import com.normero.mvp.lib.base.listview.TRecyclerView;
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
public class FunImageTextTest {

    private FunImageTextActivity activity;
    private TRecyclerView list;

    @Before
    public void setUp() {
        TestServer.get();
        TestServer.login("13800000002", "job123456");
        activity = Robolectric.buildActivity(FunImageTextActivity.class).setup().get();
        list = activity.findViewById(R.id.tRecyclerView);
        TestServer.await(list::hasItems);
    }

    /** Page 1 of the 搞 list as the server answers it now. */
    private static ArrayList<FunHotModel> newestJokes() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("size", "10");
        map.put("top_flag", "new");
        // top_flag new asks for newest first; the list must match this order id by id.
        return new ApiServiceFactory<>(FunService.class, new ApiClientConfig()).create().getHotJoke(map).toBlocking().first();
    }

    private JokeModel joke(int position) {
        // The list holds JokeModel beans, not the FunHotModel type the API query returns, so
        // comparisons between them go by id.
        return (JokeModel) list.getBeans().get(position);
    }

    /** The row at this list position, scrolled into sight. */
    private View rowAt(int position) {
        // The TRecyclerView wraps a RecyclerView; the first one found under it is the one that
        // lays out the rows.
        RecyclerView rows = FunTests.find(list, RecyclerView.class).get(0);
        rows.scrollToPosition(position);
        // scrollToPosition only requests a layout, so the row view exists only after the main
        // looper has run that layout.
        TestServer.await(() -> rows.getLayoutManager().findViewByPosition(position) != null);
        return rows.getLayoutManager().findViewByPosition(position);
    }

    private int positionOf(String id) {
        for (int i = 0; i < list.getBeans().size(); i++) {
            if (id.equals(joke(i).id)) {
                return i;
            }
        }
        // Fails the test when the joke with this id is not on the loaded page.
        throw new AssertionError("no joke " + id + " on the list");
    }

    /**
     * The 搞 list pages the jokes newest first; a row shares and opens its detail; 投稿 posts a
     * joke and the list comes back refreshed with it on top.
     */
    @Test
    public void listOpensSharesAndPostingRefreshesIt() {
        ArrayList<FunHotModel> newest = newestJokes();
        assertEquals(newest.size(), list.getBeans().size());
        for (int i = 0; i < newest.size(); i++) {
            assertEquals(newest.get(i).id, joke(i).id);
        }
        View row = rowAt(0);
        assertEquals(joke(0).user_send.user_name, ((TextView) row.findViewById(R.id.name_tv)).getText().toString());

        row.findViewById(R.id.share_btn).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        row.findViewById(R.id.content_tv).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FunDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(joke(0).id, ((JokeModel) detail.getSerializableExtra("model")).id);

        activity.findViewById(R.id.sure_id).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(FunAddActivity.class.getName(), add.getComponent().getClassName());
        // The intent the list started is replayed into a real add screen, used here for a
        // text-only post with no picture.
        FunAddActivity adding = Robolectric.buildActivity(FunAddActivity.class, add).setup().get();
        String posted = "刚投的稿：猫把键盘当床睡，代码多了一行 zzzzzz。";
        ((EditText) adding.findViewById(R.id.content_et)).setText(posted);
        adding.findViewById(R.id.sure_id).performClick();
        TestServer.await(() -> "发布成功".equals(FunTests.snackbarText(adding)));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(adding.isFinishing());

        // The list started the add screen for a result; handing back the add screen's result code
        // is what the test expects to refresh the list, after which the new post must be row 0.
        shadowOf(activity).receiveResult(add, shadowOf(adding).getResultCode(), null);
        TestServer.await(() -> posted.equals(joke(0).content));
        assertEquals(posted, ((TextView) rowAt(0).findViewById(R.id.content_tv)).getText().toString());
    }

    /** A row's 好笑 likes, then unlikes, the joke on the server. */
    @Test
    public void rowLikeTogglesOnTheServer() {
        TextView praise = rowAt(positionOf("1003")).findViewById(R.id.praise_btn);
        long before = praiseCount("1003");
        assertEquals("好笑 " + before, praise.getText().toString());

        praise.performClick();
        // Waits on both the server count and the button's selected state, since the click sends a
        // request and the button changes only once the reply arrives.
        TestServer.await(() -> praiseCount("1003") == before + 1 && praise.isSelected());
        assertEquals("好笑 " + (before + 1), praise.getText().toString());
        praise.performClick();
        TestServer.await(() -> praiseCount("1003") == before && !praise.isSelected());
        assertEquals("好笑 " + before, praise.getText().toString());
    }

    private static long praiseCount(String id) {
        return Long.parseLong(TestServer.get().store().findBy("elites", "id", id).get("praise_num").getAsString());
    }
}
