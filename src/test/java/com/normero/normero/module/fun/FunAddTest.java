/*
 * Exercises the joke-posting screen end to end against the in-process test server, whose store is
 * read directly to confirm what was saved. Setup fixes the reported location through a system
 * property, grants the permissions the screen asks for and logs a user in before the activity is
 * built, so the screen starts with a location and a session. One test posts text plus a picture
 * and follows the upload into the store; the other checks the 600-character limit and the emoji
 * filter on the input.
 */
package com.normero.normero.module.fun;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normero.apiserver.Store;
import com.normero.lib.thirdutils.permission.TedPermissionActivity;
import com.normero.normero.TestServer;
import com.normero.normero.module.fun.add.FunAddActivity;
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
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FunAddTest {

    private Store store;
    private FunAddActivity activity;

    @Before
    public void setUp() {
        store = TestServer.get().store();
        // The value is latitude, longitude, then address; the address part is what the screen
        // later shows and what the saved joke's address must equal.
        System.setProperty("normero.location", "39.9,116.4,北京市东城区");
        // Granting these before the activity exists keeps permission prompts from holding up the
        // picture grid and the location lookup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        TestServer.login("13800000002", "job123456");
        activity = Robolectric.buildActivity(FunAddActivity.class).setup().get();
    }

    /**
     * Filters the store's elites table to this user's rows of type imagejoke; tests compare sizes
     * before and after a post, so other users' rows don't disturb the count.
     */
    private List<JsonObject> jokesOf(String userId) {
        return store.where("elites", row -> userId.equals(Store.str(row, "user_id"))
                && "imagejoke".equals(Store.str(row, "elite_type")));
    }

    /**
     * Writes a fixed Base64-decoded payload to joke.png in the cache dir; try-with-resources
     * closes the stream before the path is handed to the screen.
     */
    private static File picture() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "joke.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0));
        }
        return file;
    }

    /** Text, one picture and the location fix; uploaded and posted, 发布成功, the screen closes. */
    @Test
    public void postsAJokeWithAPicture() throws IOException {
        TextView address = activity.findViewById(R.id.mAddressTV);
        // The address line becomes visible only once the location lookup finishes, so it is read
        // only after this wait.
        TestServer.await(() -> address.getVisibility() == View.VISIBLE);
        assertTrue(address.getText().toString().startsWith("北京市"));

        ShadowActivity shadow = shadowOf(activity);
        ViewGroup grid = activity.findViewById(R.id.dynImageLayout);
        // The grid's last child is the add-picture cell; clicking it may first start permission
        // activities.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Intent ask;
        // Each pending TedPermissionActivity start is popped and run through setup so its grant
        // resolves; the loop stops at the first started activity that is not a permission prompt,
        // leaving the picker request in place.
        while ((ask = shadow.peekNextStartedActivity()) != null
                && TedPermissionActivity.class.getName().equals(ask.getComponent().getClassName())) {
            shadow.getNextStartedActivity();
            Robolectric.buildActivity(TedPermissionActivity.class, ask).setup();
        }
        shadowOf(getMainLooper()).idle();
        // The picker was started for a result; answering it with SELECTED_PHOTOS holding one path
        // adds that picture to the grid.
        Intent picker = shadow.peekNextStartedActivityForResult().intent;
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS",
                new ArrayList<>(Collections.singletonList(picture().getAbsolutePath()))));
        // Two children: the one picked picture plus the add cell.
        assertEquals(2, grid.getChildCount());

        ((EditText) activity.findViewById(R.id.content_et)).setText("我家的猫会自己开冰箱，还会顺手关上。");
        int before = jokesOf("2").size();
        activity.findViewById(R.id.sure_id).performClick();
        TestServer.await(() -> "发布成功".equals(FunTests.snackbarText(activity)));
        // The screen closes after a 2 s delay on the main looper, so the looper clock is advanced
        // that far before isFinishing is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());

        List<JsonObject> jokes = jokesOf("2");
        assertEquals(before + 1, jokes.size());
        JsonObject joke = jokes.get(jokes.size() - 1);
        assertEquals("我家的猫会自己开冰箱，还会顺手关上。", Store.str(joke, "content"));
        assertEquals(address.getText().toString(), Store.str(joke, "address"));
        // The stored URL carries the upload key after the "/files/" marker; adding 7, that
        // marker's length, skips it so the rest is the key the server filed the upload under.
        String url = Store.str(joke.getAsJsonArray("image_url").get(0).getAsJsonObject(), "url");
        assertNotNull(TestServer.get().uploadedFile(url.substring(url.indexOf("/files/") + 7)));
    }

    /** Over 600 characters the counter turns red and nothing is sent; 600 are sent. Pasted emoji are refused. */
    @Test
    public void textIsLimitedTo600Characters() {
        EditText input = activity.findViewById(R.id.content_et);
        TextView counter = activity.findViewById(R.id.edit_num_tv);
        input.setText("今天");
        input.setSelection(2);
        // The inserted text ends with a surrogate pair; the input's filter drops the whole
        // insertion, so the text stays at its earlier two characters.
        input.getText().insert(2, "很好\uD83D\uDE00");
        assertEquals("今天", input.getText().toString());

        int before = jokesOf("2").size();
        input.setText(repeat('笑', 601));
        assertEquals("601/600", counter.getText().toString());
        // Red is applied as a ForegroundColorSpan, so at least one such span over the counter's
        // text means it turned red.
        assertTrue(((Spanned) counter.getText()).getSpans(0, counter.length(), ForegroundColorSpan.class).length > 0);
        activity.findViewById(R.id.sure_id).performClick();
        // Runs the click's queued work so the refusal snackbar is showing before its text is
        // compared.
        shadowOf(getMainLooper()).idle();
        assertEquals("您输入的字数超过限制", FunTests.snackbarText(activity));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.isFinishing());
        // An unchanged store count shows the over-long text never reached the server.
        assertEquals(before, jokesOf("2").size());

        input.setText(repeat('笑', 600));
        assertEquals("600/600", counter.getText().toString());
        activity.findViewById(R.id.sure_id).performClick();
        TestServer.await(() -> "发布成功".equals(FunTests.snackbarText(activity)));
        assertEquals(before + 1, jokesOf("2").size());
    }

    /**
     * Builds a string of n copies of c; n of 0 gives an empty string.
     */
    private static String repeat(char c, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(c);
        }
        return sb.toString();
    }
}
