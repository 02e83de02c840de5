/*
 * Robolectric tests that drive JokeActivity against the test server after logging in. They check
 * the two tabs, liking and unliking against the praise count in the server's store, the share and
 * avatar intents, and opening the detail fragment where a comment is posted. hotJokes reads the
 * expected list straight from the service, firstRow waits for a tab's list to bind and returns its
 * first row, and detail finds the detail fragment once it has been added. setUp must start the
 * server, then log in, then build the activity.
 */
package com.normero.normero.module.joke;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normero.normero.TestServer;
import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.fun.FunTests;
import com.normero.normero.module.joke.detail.JokeDetailFragment;
import com.normero.normero.module.joke.hot.JokeHotModel;
import com.normero.normero.module.person_info.PersonInfoActivity;
import com.normero.normero.module.widget.TitledFragmentPagerAdapter;
import com.normero.mvp.lib.view.ApiServiceFactory;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JokeActivityTest {

    private JokeActivity activity;

    @Before
    public void setUp() {
        // The server is started before the login call and the activity build, both of which depend
        // on it.
        TestServer.get();
        // The session is in place before the activity exists, so the screen starts signed in.
        TestServer.login("13800000002", "job123456");
        // setup() runs the activity through create, start and resume, so the pager and its page
        // fragments exist when a test begins.
        activity = Robolectric.buildActivity(JokeActivity.class).setup().get();
    }

    /** The 精选 jokes as the server has them now (elite_type joke, top_flag hot). */
    private static ArrayList<JokeHotModel> hotJokes() {
        // The same query the 精选 tab is described as using: page 1 of 10, hot jokes only.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("size", "10");
        map.put("top_flag", "hot");
        map.put("elite_type", "joke");
        // toBlocking().first() waits for the service's first emission, so the expected list is
        // ready before the screen is compared with it.
        return new ApiServiceFactory<>(JokeService.class, new ApiClientConfig()).create().getHotJoke(map).toBlocking().first();
    }

    /** The first row of a tab's list (0 精选, 1 推荐) once it has loaded. */
    private View firstRow(int tab) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The adapter's fragment for that tab index; its view is the page that gets searched.
        View page = ((TitledFragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        // Waits until the first content_tv on the page has text, meaning the list has bound its
        // data; reading the rows any earlier could find them empty.
        TestServer.await(() -> FunTests.find(page, TextView.class).stream()
                .filter(v -> v.getId() == R.id.content_tv).findFirst().map(v -> v.getText().length() > 0).orElse(false));
        List<TextView> contents = new ArrayList<>();
        for (TextView v : FunTests.find(page, TextView.class)) {
            if (v.getId() == R.id.content_tv) {
                contents.add(v);
            }
        }
        // The row root is taken as the grandparent of the content text, so this depends on the
        // item layout nesting that text exactly two levels deep.
        return (View) contents.get(0).getParent().getParent();
    }

    private static long praiseCount(String id) {
        // Reads the stored elite record, so the count reflects what the server saved rather than
        // what the button shows.
        JsonObject row = TestServer.get().store().findBy("elites", "id", id);
        // praise_num is held as a string and parsed here, e.g. "7" becomes 7.
        return Long.parseLong(row.get("praise_num").getAsString());
    }

    /** 精选 and 推荐; like and unlike, share, the avatar opens the person, a row its detail. */
    @Test
    public void jokesListLikesSharesAndOpens() {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals("精选", pager.getAdapter().getPageTitle(0));
        assertEquals("推荐", pager.getAdapter().getPageTitle(1));
        assertEquals(2, pager.getAdapter().getCount());
        JokeHotModel first = hotJokes().get(0);
        View row = firstRow(0);
        // The first row's poster must match the first joke from the direct query, which ties the
        // tab's order to the server's.
        assertEquals(first.user_send.user_name, ((TextView) row.findViewById(R.id.name_tv)).getText().toString());

        TextView praise = row.findViewById(R.id.praise_btn);
        long before = praiseCount(first.id);
        praise.performClick();
        // The button turns selected as soon as it is clicked, while the count changes later on the
        // server, hence the await that follows.
        assertTrue(praise.isSelected());
        // With a count of 7 beforehand, a like must bring it to 8 and the unlike below back to 7.
        TestServer.await(() -> praiseCount(first.id) == before + 1);
        praise.performClick();
        assertFalse(praise.isSelected());
        TestServer.await(() -> praiseCount(first.id) == before);

        row.findViewById(R.id.share_btn).performClick();
        // getNextStartedActivity consumes intents in launch order, so the share chooser has to be
        // taken before the avatar's intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        row.findViewById(R.id.mAvatarIV).performClick();
        Intent person = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonInfoActivity.class.getName(), person.getComponent().getClassName());

        pager.setCurrentItem(1);
        assertNotNull(firstRow(1)); // 推荐 loads once it is shown
        // This row still comes from tab 0, captured before the pager moved; tapping its content
        // opens the joke's detail.
        row.findViewById(R.id.content_tv).performClick();
        // The fragment and its view appear asynchronously, so both are awaited before visibility
        // is checked.
        TestServer.await(() -> detail() != null && detail().getView() != null);
        assertTrue(detail().isVisible());
    }

    /** The joke's detail: the comments page in, a comment is added and the count rises by one. */
    @Test
    public void jokeDetailTakesAComment() {
        View row = firstRow(0);
        // The comment button is another way into the same detail fragment.
        row.findViewById(R.id.comment_btn).performClick();
        TestServer.await(() -> detail() != null && detail().getView() != null);
        View screen = detail().getView();
        // The comment count view is awaited separately, since the fragment's view exists before
        // its header is filled.
        TestServer.await(() -> screen.findViewById(R.id.mCommentTV) != null);
        // substring(3) drops the three characters of "评论 ", so "评论 4" gives 4.
        int before = Integer.parseInt(commentCount().substring(3));

        ((EditText) screen.findViewById(R.id.comment_et)).setText("看完笑出了声");
        screen.findViewById(R.id.send_btn).performClick();
        // The snackbar message confirms that the server accepted the comment before the list is
        // checked.
        TestServer.await(() -> "提交成功".equals(FunTests.snackbarText(activity)));
        // The new comment is matched by its ending, since the displayed text may carry something
        // in front of it.
        TestServer.await(() -> FunTests.find(screen, TextView.class).stream()
                .anyMatch(v -> v.getText().toString().endsWith("看完笑出了声")));
        assertEquals("评论 " + (before + 1), commentCount());
    }

    private String commentCount() {
        // Looks up the view on every call, so each read reflects the fragment's current state.
        return ((TextView) detail().getView().findViewById(R.id.mCommentTV)).getText().toString();
    }

    private JokeDetailFragment detail() {
        // Returns the first JokeDetailFragment found, or null before one is added; the await loops
        // rely on that null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof JokeDetailFragment) {
                return (JokeDetailFragment) f;
            }
        }
        return null;
    }
}
