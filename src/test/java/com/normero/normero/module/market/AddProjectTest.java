/*
 * Tests AddProjectActivity both as a new form and, given a pro_id, as a read-only view. setUp
 * grants permissions and logs in before any screen opens. pickImages works through the permission
 * screen and answers the picker's result, and pickFile answers the file chooser. submitSays taps
 * submit and waits for a given message. projectsOf reads a user's projects from the server's
 * store, so creation can be checked against what was actually saved and uploaded. The creation
 * test finally checks that the recommend model lists the new project first.
 */
package com.normero.normero.module.market;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.geolo.im.api.IMHelper;
import com.geolo.im.api.ui.ChatActivity;
import com.google.gson.JsonObject;
import com.normero.apiserver.Store;
import com.normero.normero.TestServer;
import com.normero.normero.module.market.recommend.RecommendProjectModel;
import com.normero.normero.module.market.recommend.add.AddProjectActivity;
import com.normero.lib.thirdutils.permission.TedPermissionActivity;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.normero.normero.Views.*;
import static com.normero.normero.module.market.MarketScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A project (AddProjectActivity): created with its pictures and files, or shown read-only by id. */
@RunWith(RobolectricTestRunner.class)
public class AddProjectTest {

    /**
     * The test server's store, queried directly to check which projects were saved.
     */
    private Store store;

    @Before
    public void setUp() {
        store = TestServer.get().store();
        // Storage and camera are granted up front so the permission checks pass; the permission
        // library's own screen can still be started, and pickImages handles that.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        // Logged in as the user whose projects are counted under id "2" in the tests.
        TestServer.login("13800000002", "job123456");
    }

    private static AddProjectActivity open(Intent intent) {
        AddProjectActivity screen = Robolectric.buildActivity(AddProjectActivity.class, intent).setup().get();
        // Waits for the submit button, so callers can use the form as soon as this returns.
        waitFor(() -> screen.findViewById(R.id.detail_go_id) != null);
        return screen;
    }

    private static AddProjectActivity openForm() {
        return open(new Intent(RuntimeEnvironment.getApplication(), AddProjectActivity.class));
    }

    /**
     * Writes the decoded bytes into a file of that name in the app's cache directory; flag 0 is
     * Base64.DEFAULT.
     */
    private static File file(String name, String base64) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // try-with-resources closes the stream even if the write fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(android.util.Base64.decode(base64, 0));
        }
        return file;
    }

    private static File picture() throws IOException {
        // Writes the fixed bytes to project.png in the cache, for the picker to hand back as a
        // chosen path.
        return file("project.png", "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    }

    /** Taps "+" (through the storage permission) and answers the picker with these paths; returns the picker's intent. */
    private static Intent pickImages(AddProjectActivity screen, String... paths) {
        ShadowActivity shadow = shadowOf(screen);
        ViewGroup grid = screen.findViewById(R.id.dynImageLayout);
        // The last child of the picture grid is tapped as the add tile.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Intent ask;
        // While the next started activity is the permission screen, that intent is consumed and
        // the screen is built, so it can report back and the activity can go on to the picker.
        while ((ask = shadow.peekNextStartedActivity()) != null
                && TedPermissionActivity.class.getName().equals(ask.getComponent().getClassName())) {
            shadow.getNextStartedActivity();
            Robolectric.buildActivity(TedPermissionActivity.class, ask).setup();
        }
        // Lets the permission callbacks run, so the picker has been started before it is looked
        // up.
        idle();
        // The picker is started for a result, so it is read from the for-result record; that
        // record is also what receiveResult needs.
        Intent picker = shadow.peekNextStartedActivityForResult().intent;
        ArrayList<String> chosen = new ArrayList<>();
        Collections.addAll(chosen, paths);
        // Returns RESULT_OK with the paths under SELECTED_PHOTOS; with no paths the list is empty,
        // which lets a caller just open the picker and inspect it.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", chosen));
        // Consumes the picker's start from the queue, so the next tap's intent is not confused
        // with it.
        shadow.getNextStartedActivity();
        return picker;
    }

    /** Taps the add-file icon and answers the file chooser with this file. */
    private static void pickFile(AddProjectActivity screen, File file) {
        ShadowActivity shadow = shadowOf(screen);
        // tap returns the intent that the click started, which must be a GET_CONTENT chooser.
        Intent chooser = tap(shadow, screen.findViewById(R.id.add_file_id));
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // The chooser is answered with a file URI pointing at the cache file.
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static void type(AddProjectActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void submitSays(AddProjectActivity screen, String message) {
        // Waits for the message to disappear first, so a copy left over from an earlier identical
        // submit cannot satisfy the wait that follows.
        waitFor(() -> !shows(screen.getWindow().getDecorView(), message));
        tap(shadowOf(screen), screen.findViewById(R.id.detail_go_id));
        waitFor(() -> shows(screen.getWindow().getDecorView(), message));
    }

    private List<JsonObject> projectsOf(String userId) {
        // All projects in yr_tasks whose user_id equals the given id.
        return store.where("yr_tasks", Store.eq("user_id", userId));
    }

    @Test
    public void aProjectIsCreatedWithItsPicturesAndFilesUploaded() throws IOException {
        AddProjectActivity screen = openForm();
        assertEquals("创建项目需求", text(screen.getWindow().getDecorView(), R.id.title_id));
        assertEquals("提交", ((Button) screen.findViewById(R.id.detail_go_id)).getText().toString());
        type(screen, R.id.detail_title_id, "招聘系统定制");
        type(screen, R.id.detail_content_id, "需要一套内部招聘流程管理系统");
        pickImages(screen, picture().getAbsolutePath());
        pickFile(screen, file("需求说明.txt", "6ZyA5rGC"));
        assertEquals("需求说明.txt", text(((ViewGroup) screen.findViewById(R.id.add_file_layout)).getChildAt(0), R.id.file_name_id));

        // The count before submitting; exactly one more project must appear.
        int before = projectsOf("2").size();
        submitSays(screen, "创建项目成功");
        assertEquals("tmonk", TestServer.get().lastBase());
        List<JsonObject> projects = projectsOf("2");
        assertEquals(before + 1, projects.size());
        // The last project in the store list is taken as the one just created.
        JsonObject project = projects.get(projects.size() - 1);
        assertEquals("招聘系统定制", Store.str(project, "advert_name"));
        // Projects are stored with delivery type "3", the same type the market's project tab
        // lists.
        assertEquals("3", Store.str(project, "delivery_type"));
        for (String list : new String[]{"image_list", "file_list"}) {
            String url = Store.str(project.getAsJsonArray(list).get(0).getAsJsonObject(), "url");
            // The part of the URL after "/files/" (7 characters) is the stored name, e.g.
            // ".../files/a.png" gives "a.png"; it must match an uploaded file for both the
            // pictures and the attachments.
            assertNotNull(list, TestServer.get().uploadedFile(url.substring(url.indexOf("/files/") + 7)));
        }
        // The form closes itself after a successful submit.
        waitFor(screen::isFinishing);

        // 推荐项目 lists it first
        List<Object> pages = new ArrayList<>();
        // Page 1 of the recommend model is requested directly; its first emission is a list whose
        // first item must be the new project.
        new RecommendProjectModel().getPageAt(1, null).subscribe(pages::add);
        waitFor(() -> !pages.isEmpty());
        assertEquals(Store.str(project, "id"), ((TaskInfo) ((List<?>) pages.get(0)).get(0)).id);
    }

    @Test
    public void openedByIdItShowsTheProjectOpensItsFilesAndChatsWithItsOwner() {
        // A pro_id extra opens an existing project instead of an empty form.
        AddProjectActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), AddProjectActivity.class)
                .putExtra("pro_id", "501"));
        ShadowActivity shadow = shadowOf(screen);
        EditText title = screen.findViewById(R.id.detail_title_id);
        // The title is loaded from the server after setup, so the test waits for it before
        // checking the rest.
        waitFor(() -> "企业官网改版".equals(title.getText().toString()));
        assertEquals("项目详情", text(screen.getWindow().getDecorView(), R.id.title_id));
        // In this mode the title and description are disabled, the grid holds a single child and
        // the add-file icon is hidden.
        assertFalse(title.isEnabled());
        assertFalse(screen.findViewById(R.id.detail_content_id).isEnabled());
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.dynImageLayout)).getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.add_file_id).getVisibility());

        // its file opens in a viewer for its type; it can't be removed here
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        TextView file = ((ViewGroup) screen.findViewById(R.id.add_file_layout)).getChildAt(0).findViewById(R.id.file_name_id);
        assertEquals("market_site_brief.pdf", file.getText().toString());
        Intent view = tap(shadow, file);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://api.example/files/market_site_brief.pdf", view.getDataString());
        // The view intent carries the type found for the file's extension.
        assertEquals("application/pdf", view.getType());
        Dialog before = ShadowDialog.getLatestDialog();
        file.performLongClick();
        // A long press shows no new dialog, so the file cannot be removed here.
        assertSame(before, ShadowDialog.getLatestDialog());

        // the button chats with its owner
        Intent chat = tap(shadow, screen.findViewById(R.id.detail_go_id));
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("nr13800000001", chat.getStringExtra(IMHelper.EXTRA_USER_ID));
    }

    @Test
    public void titleDescriptionAndAPictureOrFileAreRequiredWithinTheirLimits() throws IOException {
        AddProjectActivity screen = openForm();
        // Stored projects are counted first, so the test can show later that no failed submit
        // saved anything.
        int before = projectsOf("2").size();
        // Checks run in this order: title, then description, then a picture or file; each message
        // appears only after the earlier fields are filled.
        submitSays(screen, "请输入项目标题");
        type(screen, R.id.detail_title_id, "官网");
        submitSays(screen, "请输入项目需求简要介绍");
        type(screen, R.id.detail_content_id, "改版");
        submitSays(screen, "请添加项目相关图片或附件");

        // a file counts until a long press removes it; the same file is added once
        File brief = file("brief.txt", "6ZyA5rGC");
        pickFile(screen, brief);
        // The same file picked twice is refused with a message and listed only once.
        pickFile(screen, brief);
        waitFor(() -> shows(screen.getWindow().getDecorView(), "该文件已存在"));
        ViewGroup files = screen.findViewById(R.id.add_file_layout);
        assertEquals(1, files.getChildCount());
        files.getChildAt(0).findViewById(R.id.file_name_id).performLongClick();
        // Confirming the long-press dialog removes the file, which makes the attachment check fail
        // again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        assertEquals(0, files.getChildCount());
        submitSays(screen, "请添加项目相关图片或附件");
        assertEquals(before, projectsOf("2").size());

        // the picker offers up to 6 pictures
        assertEquals(6, pickImages(screen).getIntExtra("MAX_COUNT", 0));

        // counters: the title past 25 and the description past 180 turn red; emoji are refused
        EditText title = screen.findViewById(R.id.detail_title_id);
        // The title counter shows n/25 and turns red once n passes 25: 26 is red and 25 is not.
        title.setText(repeat('项', 26));
        assertCounter(screen, R.id.detail_title_num_id, "26/25", true);
        title.setText(repeat('项', 25));
        assertCounter(screen, R.id.detail_title_num_id, "25/25", false);
        EditText content = screen.findViewById(R.id.detail_content_id);
        content.setText(repeat('需', 181));
        // The description counter reads out of 256 but turns red above 180: 181 is red and 180 is
        // not.
        assertCounter(screen, R.id.detail_content_num_id, "181/256", true);
        content.setText(repeat('需', 180));
        assertCounter(screen, R.id.detail_content_num_id, "180/256", false);
        title.setText("官网");
        title.setSelection(2);
        // The inserted text ends in a surrogate pair, which is an emoji; the whole insertion is
        // refused, so the title stays "官网" without the Chinese characters in front of the emoji.
        title.getText().insert(2, "改版\uD83D\uDE00");
        assertEquals("官网", title.getText().toString());
    }

    /**
     * Red means the counter text carries at least one ForegroundColorSpan; a plain String counts
     * as not red.
     */
    private static void assertCounter(AddProjectActivity screen, int id, String text, boolean red) {
        CharSequence counter = ((TextView) screen.findViewById(id)).getText();
        assertEquals(text, counter.toString());
        assertEquals(red, counter instanceof Spanned
                && ((Spanned) counter).getSpans(0, counter.length(), ForegroundColorSpan.class).length > 0);
    }

    private static String repeat(char c, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(c);
        }
        return sb.toString();
    }
}
