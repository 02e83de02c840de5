/*
 * Robolectric tests for posting a moment through FgeditFragment, opened by the feed's 新建 button.
 * setUp fixes a location system property, grants the needed permissions and logs in as user 2,
 * whose elites rows are counted before and after each post. One test adds a picture by running the
 * permission activity and feeding a picker result, then checks the stored post, the uploaded file
 * and that the feed switches to 最新 with the new post on top. The other checks that pasted emoji
 * are refused and that the 600-character limit holds.
 */
package com.normero.normero.module.friend_group;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.normero.apiserver.Store;
import com.normero.normero.TestServer;
import com.normero.normero.module.friend_group.fg_edit.FgeditFragment;
import com.normero.normero.module.friend_group.fg_main.FGMainActivity;
import com.normero.normero.module.friend_group.fg_main.FgmainFragment;
import com.normero.lib.friendship.entity.FriendshipBaseModel;
import com.normero.lib.thirdutils.permission.TedPermissionActivity;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.normero.normero.Views.*;
import static com.normero.normero.module.friend_group.FgScreens.fragment;
import static com.normero.normero.module.friend_group.FgScreens.tab;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Posting a moment (FgeditFragment, from 新建 on the feed). */
@RunWith(RobolectricTestRunner.class)
public class FGEditTest {

    private Store store;

    @Before
    public void setUp() {
        store = TestServer.get().store();
        // A fixed location in latitude,longitude,place form; the picture test waits for the
        // address view to become visible before going on.
        System.setProperty("normero.location", "39.9,116.4,北京市东城区");
        // The permissions are granted on the application shadow; the picture test still consumes
        // any TedPermissionActivity intents the editor starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        TestServer.login("13800000002", "job123456");
    }

    /** Opens the feed and taps 新建. */
    private FgeditFragment openEditor(FGMainActivity activity) {
        // On the feed, sure_id is the 新建 button.
        fragment(activity, FgmainFragment.class).getView().findViewById(R.id.sure_id).performClick();
        // The wait needs both the fragment and its view, since the callers read views from it at
        // once.
        waitFor(() -> fragment(activity, FgeditFragment.class) != null
                && fragment(activity, FgeditFragment.class).getView() != null);
        return fragment(activity, FgeditFragment.class);
    }

    private List<JsonObject> postsOf(String userId) {
        return store.where("elites", Store.eq("user_id", userId));
    }

    private static File picture() throws IOException {
        // The file has a fixed name in the cache dir, so each call overwrites the last.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "moment.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes the bytes decoded from the embedded Base64 text; flag 0 is Base64.DEFAULT.
            out.write(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0));
        }
        return file;
    }

    @Test
    public void postAMomentWithAPicture() throws IOException {
        FGMainActivity activity = Robolectric.buildActivity(FGMainActivity.class).setup().get();
        FgeditFragment editor = openEditor(activity);
        View screen = editor.getView();
        waitFor(() -> screen.findViewById(R.id.mAddressTV).getVisibility() == View.VISIBLE);

        // "+" asks for the storage permission, then opens the picker; its choice joins the grid
        ShadowActivity shadow = shadowOf(activity);
        ViewGroup grid = screen.findViewById(R.id.dynImageLayout);
        // The last child of the image grid is the add button.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Intent ask;
        // Peeking leaves a non-permission intent queued; each permission intent is taken and its
        // activity set up, until the next intent targets something else or none is left.
        while ((ask = shadow.peekNextStartedActivity()) != null
                && TedPermissionActivity.class.getName().equals(ask.getComponent().getClassName())) {
            shadow.getNextStartedActivity();
            Robolectric.buildActivity(TedPermissionActivity.class, ask).setup();
        }
        // Runs queued main-looper work so the picker is started for a result.
        idle();
        Intent picker = shadow.peekNextStartedActivityForResult().intent;
        // The picker's result lists the chosen paths under SELECTED_PHOTOS; here there is one
        // path.
        Intent chosen = new Intent().putStringArrayListExtra("SELECTED_PHOTOS",
                new ArrayList<>(Collections.singletonList(picture().getAbsolutePath())));
        shadow.receiveResult(picker, Activity.RESULT_OK, chosen);
        // The grid now holds the chosen picture plus the add button.
        assertEquals(2, grid.getChildCount());

        ((EditText) screen.findViewById(R.id.content_et)).setText("周末的爬山照片");
        int before = postsOf("2").size();
        screen.findViewById(R.id.sure_id).performClick();

        // The editor closes only after a post succeeds.
        waitFor(() -> fragment(activity, FgeditFragment.class) == null);
        List<JsonObject> posts = postsOf("2");
        assertEquals(before + 1, posts.size());
        // The new post is the last row in storage order.
        JsonObject post = posts.get(posts.size() - 1);
        assertEquals("周末的爬山照片", Store.str(post, "content"));
        String url = Store.str(post.getAsJsonArray("image_url").get(0).getAsJsonObject(), "url");
        // The 7 characters of "/files/" are skipped, so ".../files/abc.png" yields the stored name
        // "abc.png" for the server's upload lookup.
        assertNotNull(TestServer.get().uploadedFile(url.substring(url.indexOf("/files/") + 7)));

        // the new post tops 最新, which is shown
        TRecyclerView recent = tab(activity, 1);
        // After posting, the feed's pager moves to tab 1, 最新.
        assertEquals(1, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(Store.str(post, "id"), ((FriendshipBaseModel) recent.getBeans().get(0)).id);
        assertTrue(shows(activity.getWindow().getDecorView(), "发布成功!"));
    }

    @Test
    public void textIsLimitedTo600CharactersAndRefusesPastedEmoji() {
        FGMainActivity activity = Robolectric.buildActivity(FGMainActivity.class).setup().get();
        FgeditFragment editor = openEditor(activity);
        View screen = editor.getView();
        EditText input = screen.findViewById(R.id.content_et);

        // pasted text with an emoji is refused, the text before it stays
        input.setText("今天");
        input.setSelection(2);
        input.getText().insert(2, "很好\uD83D\uDE00");
        assertEquals("今天", input.getText().toString());

        int before = postsOf("2").size();
        // 601 characters show the counter as "601/600" with a colour span; sending is refused with
        // a message, and the editor stays open.
        input.setText(repeat('好', 601));
        CharSequence counter = ((android.widget.TextView) screen.findViewById(R.id.edit_num_tv)).getText();
        assertEquals("601/600", counter.toString());
        assertTrue(((Spanned) counter).getSpans(0, counter.length(), ForegroundColorSpan.class).length > 0);
        screen.findViewById(R.id.sure_id).performClick();
        idle();
        assertTrue(shows(activity.getWindow().getDecorView(), "您输入的字数超过限制"));
        assertNotNull(fragment(activity, FgeditFragment.class));

        // Exactly 600 characters are accepted and stored unchanged.
        input.setText(repeat('好', 600));
        assertEquals("600/600", text(screen, R.id.edit_num_tv));
        screen.findViewById(R.id.sure_id).performClick();
        waitFor(() -> fragment(activity, FgeditFragment.class) == null);
        List<JsonObject> posts = postsOf("2");
        assertEquals(before + 1, posts.size());
        assertEquals(600, Store.str(posts.get(posts.size() - 1), "content").length());
    }

    /**
     * Builds n copies of c; for n of 0 it returns an empty string.
     */
    private static String repeat(char c, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(c);
        }
        return sb.toString();
    }
}
