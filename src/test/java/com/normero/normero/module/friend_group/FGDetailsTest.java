/*
 * Robolectric tests for a moment's detail screen, reached by tapping a row, or its comment count,
 * in the 热门 tab, or by starting FGDetailsActivity directly. openDetail() taps, then waits until
 * the detail fragment exists and its comment list has items. item() scrolls the inner RecyclerView
 * and waits for the view bound at an adapter position; position 0 is the header holding the
 * moment. Assertions compare the screen with rows in the shared store, and replies() reads a
 * moment's elite_replies. tearDown resets the RxJava hooks, because one test replaces the IO
 * scheduler.
 */
package com.normero.normero.module.friend_group;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.normero.apiserver.Store;
import com.normero.normero.TestServer;
import com.normero.normero.module.friend_group.fg_details.FGDetailsActivity;
import com.normero.normero.module.friend_group.fg_details.FgdetailsFragment;
import com.normero.normero.module.friend_group.fg_main.FGMainActivity;
import com.normero.lib.friendship.entity.FriendshipCommentModel;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static com.normero.normero.Views.*;
import static com.normero.normero.module.friend_group.FgScreens.fragment;
import static com.normero.normero.module.friend_group.FgScreens.openTab;
import static com.normero.normero.module.friend_group.FgScreens.row;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A moment's detail (FgdetailsFragment, opened from the feed): comments, replies, share. */
@RunWith(RobolectricTestRunner.class)
public class FGDetailsTest {

    private Store store;

    @Before
    public void setUp() {
        // The shared TestServer store, fetched again before each test.
        store = TestServer.get().store();
    }

    @After
    public void tearDown() {
        // Undoes setOnIOScheduler from the failing-id test, so later tests run requests on the
        // normal IO scheduler.
        RxJavaHooks.reset();
    }

    /** Opens the feed, taps the given view of the moment's row in 热门 and waits for the detail's comments. */
    private FgdetailsFragment openDetail(FGMainActivity activity, String eliteId, int viewId) {
        // Tab index 0 is 热门.
        TRecyclerView hot = openTab(activity, 0);
        View row = row(hot, eliteId, 0);
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        // Both conditions are needed: the fragment must be added, and its comments must have
        // loaded.
        waitFor(() -> fragment(activity, FgdetailsFragment.class) != null
                && comments(fragment(activity, FgdetailsFragment.class)).hasItems());
        return fragment(activity, FgdetailsFragment.class);
    }

    private static TRecyclerView comments(FgdetailsFragment detail) {
        return detail.getView().findViewById(R.id.tRecyclerView);
    }

    /** The view at this adapter position of the detail's list (0 is the header). */
    private static View item(FgdetailsFragment detail, int position) {
        // The TRecyclerView wraps an inner RecyclerView; scrolling to the position makes the
        // layout manager bind that item.
        RecyclerView rv = comments(detail).findViewById(R.id.xrecyclerview);
        rv.scrollToPosition(position);
        // A one-element array lets the lambda store the view it finds, since a local captured by a
        // lambda must be effectively final.
        final View[] found = new View[1];
        waitFor(() -> (found[0] = rv.getLayoutManager().findViewByPosition(position)) != null);
        return found[0];
    }

    private List<JsonObject> replies(String eliteId) {
        // Rows come back in storage order; callers use the count taken before a post as the index
        // of the new row.
        return store.where("elite_replies", Store.eq("elite_id", eliteId));
    }

    @Test
    public void theCommentCountOpensTheDetailAtItsComments() {
        FGMainActivity activity = Robolectric.buildActivity(FGMainActivity.class).setup().get();
        FgdetailsFragment detail = openDetail(activity, "1", R.id.mCommentTV);
        // Opening from the comment count sets isScollComment to true in the fragment's arguments.
        assertTrue(detail.getArguments().getBoolean("isScollComment"));

        // reply_num is stored as a string; the header shows it verbatim, and the list size must
        // equal its parsed value.
        String count = Store.str(store.findBy("elites", "id", "1"), "reply_num");
        assertEquals(count, text(item(detail, 0), R.id.mCommentTV));
        assertEquals(Integer.parseInt(count), comments(detail).getBeans().size());
        // Item 1 is the first comment, shown as the author's name, a full-width colon and the
        // text.
        assertEquals("王海燕：总结得很好，期待下次分享。", text(item(detail, 1), R.id.mContentTV));
        assertEquals(View.VISIBLE, item(detail, 1).findViewById(R.id.mSayIV).getVisibility());
    }

    @Test
    public void replyToACommentThenComment() {
        TestServer.login("13800000001", "hr123456");
        FGMainActivity activity = Robolectric.buildActivity(FGMainActivity.class).setup().get();
        FgdetailsFragment detail = openDetail(activity, "3", 0);
        EditText input = detail.getView().findViewById(R.id.comment_et);
        // The count before posting is the index expected for the new reply: with 3 earlier
        // replies, it is row 3 in both the store and the list.
        int before = replies("3").size();

        // tapping 李明's comment makes the next one a reply to him
        item(detail, 1).findViewById(R.id.mContentTV).performClick();
        assertEquals("回复李明:", input.getHint().toString());
        input.setText("谢谢欢迎");
        detail.getView().findViewById(R.id.send_btn).performClick();
        waitFor(() -> comments(detail).getBeans().size() == before + 1);
        JsonObject reply = replies("3").get(before);
        assertEquals("谢谢欢迎", Store.str(reply, "reply_content"));
        // reply_user_id is the logged-in user "1", and to_user_id is the author of the tapped
        // comment.
        assertEquals("1", Store.str(reply, "reply_user_id"));
        assertEquals("2", Store.str(reply, "to_user_id"));
        assertEquals("谢谢欢迎", ((FriendshipCommentModel) comments(detail).getBeans().get(before)).reply_content);
        // After a send, the hint and the input are reset, so the next send is a plain comment
        // unless another comment is tapped.
        assertEquals("写评论...", input.getHint().toString());
        assertEquals("", input.getText().toString());

        // without a tap it is a comment on the moment
        input.setText("大家好");
        detail.getView().findViewById(R.id.send_btn).performClick();
        waitFor(() -> comments(detail).getBeans().size() == before + 2);
        JsonObject comment = replies("3").get(before + 1);
        assertEquals("大家好", Store.str(comment, "reply_content"));
        // An empty to_user_id marks a comment on the moment itself.
        assertEquals("", Store.str(comment, "to_user_id"));
        // The moment's stored reply_num is updated to the new total, before + 2.
        assertEquals(String.valueOf(before + 2), Store.str(store.findBy("elites", "id", "3"), "reply_num"));
    }

    @Test
    public void shareAMoment() {
        TestServer.login("13800000002", "job123456");
        FGMainActivity activity = Robolectric.buildActivity(FGMainActivity.class).setup().get();
        FgdetailsFragment detail = openDetail(activity, "2", 0);
        // The title's right button starts sharing.
        detail.getView().findViewById(R.id.title_right_id).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("分享王海燕的动态", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(Store.str(store.findBy("elites", "id", "2"), "content")));
        // The shared text begins with the moment's content and ends with the detail link for id 2.
        assertTrue(text, text.endsWith("detail.html?id=2"));
        assertNotNull(send.getStringExtra("image_url"));
    }

    @Test
    public void theDetailScreenWorksWhenStarted() {
        // Only id and content are set; the content is read from the store so the header check has
        // a value to compare.
        FgBaseModel moment = new FgBaseModel();
        moment.id = "2";
        moment.content = Store.str(store.findBy("elites", "id", "2"), "content");
        FGDetailsActivity.start(RuntimeEnvironment.getApplication(), moment);
        // start() is called with the application context, so the started intent is recorded on the
        // application's shadow.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FGDetailsActivity activity = Robolectric.buildActivity(FGDetailsActivity.class, started).setup().get();
        waitFor(() -> fragment(activity, FgdetailsFragment.class) != null
                && comments(fragment(activity, FgdetailsFragment.class)).hasItems());
        FgdetailsFragment detail = fragment(activity, FgdetailsFragment.class);
        assertEquals(moment.content, text(item(detail, 0), R.id.mContentTV));
        // The list holds every stored reply of moment 2.
        assertEquals(replies("2").size(), comments(detail).getBeans().size());
    }

    @Test
    public void aMomentOpenedByTheIdOfOneThatIsGoneLeavesTheScreenUp() {
        // requests run on the calling thread, so the failed header is delivered by the idle below
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // The extra is keyed by the model's simple class name and holds an id with no stored
        // moment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FGDetailsActivity.class)
                .putExtra(FgBaseModel.class.getSimpleName(), "999");
        FGDetailsActivity activity = Robolectric.buildActivity(FGDetailsActivity.class, intent).setup().get();
        // Draining the main looper delivers the failed response; the activity stays up with an
        // empty list.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(comments(fragment(activity, FgdetailsFragment.class)).hasItems());
    }
}
