/*
 * Edits the signed-in job seeker's resume through the real screens and checks both what the server
 * stores and what the app shows afterwards. setUp copies the resume and user rows of user 2,
 * registers this test on SafeEventBus so each MeTabResumeEvent is recorded, logs in and opens the
 * resume; tearDown unregisters and writes the copied rows back. click taps a control and returns
 * the fragment that opened on top, and type fills a field without the keyboard. Every test waits
 * on the store or on the recorded events, since a save completes only after the server replies.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import com.normero.normero.module.enterprise.EnterpriseScreens;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.eventbus.Subscribe;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.normero.apiserver.Store;
import com.normero.lib.account.UserInfo;
import com.normero.lib.thirdutils.permission.TedPermissionActivity;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.normero.normero.TestServer;
import com.normero.normero.module.enterprise.my_resume_detail.MyResumeFragment;
import com.normero.normero.module.enterprise.my_resume_detail.MyResumeMainActivity;
import com.normero.normero.module.enterprise.my_resume_detail.ResumeScreens;
import com.normero.normero.module.job.technology_label.TechLabelMultiFragment;
import com.normero.normero.module.me.tab_me.MeTabResumeEvent;
import com.normero.star.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import static com.normero.normero.module.enterprise.EnterpriseScreens.idle;
import static com.normero.normero.module.enterprise.EnterpriseScreens.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing one's resume; every save posts the whole resume to resume/info. */
@RunWith(RobolectricTestRunner.class)
public class ResumeEditTest {

    /**
     * Events posted after each save; an event counts as the sign that the save round trip
     * finished.
     */
    private final List<MeTabResumeEvent> events = new ArrayList<>();
    private List<JsonObject> resumes;
    private List<JsonObject> users;
    /**
     * The resume screen opened in setUp and shared by each test method.
     */
    private MyResumeMainActivity activity;

    @Subscribe
    public void onEvent(MeTabResumeEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        TestServer.get();
        // Edits change both the resume row and the user row of user 2, so both are copied for
        // tearDown.
        resumes = ResumeScreens.save("resumes", "user_id", "2");
        users = ResumeScreens.save("users", "user_id", "2");
        // Registered before the resume opens so that no event from this test can be missed.
        SafeEventBus.getInstance().register(this);
        TestServer.login("13800000002", "job123456");
        MyResumeMainActivity.start(RuntimeEnvironment.getApplication());
        activity = ResumeScreens.openResume(EnterpriseScreens.started());
    }

    @After
    public void tearDown() {
        SafeEventBus.getInstance().unregister(this);
        ResumeScreens.restore("resumes", "user_id", resumes);
        ResumeScreens.restore("users", "user_id", users);
    }

    /**
     * Reads user 2's resume straight from the server store, bypassing the app's cached copy.
     */
    private static JsonObject stored() {
        return TestServer.get().store().findBy("resumes", "user_id", "2");
    }

    private static JsonArray stored(String list) {
        return stored().getAsJsonArray(list);
    }

    private View resumeView() {
        return page(activity, MyResumeFragment.class).getView();
    }

    /** Clicks a view of the page and returns the page that opened on top. */
    private <T extends Fragment> View click(View view, Class<T> opened) {
        // idle lets the fragment transaction run, so the new page can be found right after the
        // tap.
        view.performClick();
        idle();
        return page(activity, opened).getView();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    @Test
    public void baseInfoSaveStoresTheResumeAndTellsTheMeTab() {
        View form = click(resumeView().findViewById(R.id.my_enterprise_name_edit_id), MyResumeEditFragment.class);
        assertEquals("李明", ((EditText) form.findViewById(R.id.base_info_name_id)).getText().toString());
        type(form, R.id.base_info_name_id, "李小明");
        type(form, R.id.base_info_mobile_id, "13900000002");
        form.findViewById(R.id.sure_id).performClick();

        // The event arrives after the save completes, so the store can be read once it is present.
        TestServer.await(() -> !events.isEmpty());
        assertEquals("李小明", Store.str(stored(), "name"));
        assertEquals("13900000002", Store.str(stored(), "phone"));
        // The save posts the whole resume, so the work entries must still be there after a
        // base-info edit.
        assertEquals(2, stored("work_exp").size());
        // The app's cached user name and the resume page both take the new name as well.
        assertEquals("李小明", UserInfo.getInstance(activity).user_name);
        assertEquals("李小明", ResumeScreens.name(activity));
    }

    @Test
    public void addedWorkEntryIsStoredAsOngoing() {
        View form = click(resumeView().findViewById(R.id.my_enterprise_degree_edit_id), MyWorkEditFragment.class);
        // A new work entry starts with its end set to 至今.
        assertEquals("至今", ((TextView) form.findViewById(R.id.redundancy_time_id)).getText().toString());
        type(form, R.id.work_company_name_id, "远航人力资源");
        type(form, R.id.work_time_id, "2015-03-01");
        type(form, R.id.work_content_id, "负责招聘系统的开发。");
        form.findViewById(R.id.sure_id).performClick();

        // The entry is appended, which makes it the third work entry in the stored list.
        TestServer.await(() -> stored("work_exp").size() == 3);
        JsonObject added = stored("work_exp").get(2).getAsJsonObject();
        assertEquals("远航人力资源", Store.str(added, "institution_name"));
        // For an ongoing entry the store holds this fixed end value, and the row on screen turns
        // it back into 至今.
        assertEquals("2099-01-01", Store.str(added, "time_end"));
        LinearLayout rows = resumeView().findViewById(R.id.my_enterprise_degree_layout_id);
        assertEquals("2015-03-01-至今", ((TextView) rows.getChildAt(2).findViewById(R.id.resume_item_time_id)).getText().toString());
    }

    /** Editing the entry that ended 2019-06-30, a start picked after that end is refused. */
    @Test
    public void editedWorkEntryRefusesAStartAfterItsEnd() {
        LinearLayout rows = resumeView().findViewById(R.id.my_enterprise_degree_layout_id);
        // The second work entry is the one whose end is shown in the form.
        View form = click(rows.getChildAt(1).findViewById(R.id.edit_btn), MyWorkEditFragment.class);
        assertEquals("2019-06-30", ((TextView) form.findViewById(R.id.redundancy_time_id)).getText().toString());
        type(form, R.id.work_time_id, "2020-01-01");
        // The typed start is already in the field; this tap opens the dialog whose confirm button
        // checks it against the end.
        form.findViewById(R.id.work_time_id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        idle();
        // The refusal shows as a snackbar and nothing is sent to the server.
        assertEquals("入职时间大于离职时间", EnterpriseScreens.snackbar(activity));
    }

    @Test
    public void technicalTagsComeBackFromTheLabelPicker() {
        View picker = click(resumeView().findViewById(R.id.my_enterprise_technology_edit_id), TechLabelMultiFragment.class);
        ViewGroup tags = picker.findViewById(R.id.technology_choice_id);
        View java = null;
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Searches the tag views of the picker for the one labelled Java.
            if (tags.getChildAt(i) instanceof TextView && "Java".equals(((TextView) tags.getChildAt(i)).getText().toString())) {
                java = tags.getChildAt(i);
            }
        }
        java.performClick();
        picker.findViewById(R.id.sure_id).performClick();

        // Only Android is left afterwards, so the tap on Java removed it from the tags the picker
        // opened with.
        TestServer.await(() -> stored("tags").size() == 1);
        assertEquals("Android", Store.str(stored("tags").get(0).getAsJsonObject(), "name"));
    }

    @Test
    public void avatarGoesThroughPermissionPickerAndUpload() throws Exception {
        // Granted in advance, the permissions let TedPermissionActivity finish without prompting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        resumeView().findViewById(R.id.resume_avatar_id).performClick();
        Intent permission = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), permission.getComponent().getClassName());
        // Building the permission activity lets it report its result, after which the resume page
        // starts the photo picker for a result.
        Robolectric.buildActivity(TedPermissionActivity.class, permission).setup();
        idle();

        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Any small file will do for the upload; its seven bytes are counted on the server
            // below.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getAbsolutePath());
        // The picker's result carries the chosen file's path under the picker library's
        // selected-photos key.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, chosen));

        TestServer.await(() -> !Store.str(stored(), "img").isEmpty() && !events.isEmpty());
        String url = Store.str(stored(), "img");
        // The stored image URL ends in the upload key, so the text after the last slash finds the
        // uploaded bytes.
        String key = url.substring(url.lastIndexOf('/') + 1);
        assertEquals(7, TestServer.get().uploadedFile(key).length);
        // The cached user image is updated to the same URL that the server stored.
        assertEquals(url, UserInfo.getInstance(activity).user_img);
    }

    /** Each entry editor's save keeps the entry (edited) and its delete removes it. */
    @Test
    public void entrySaveKeepsAndDeleteRemoves() {
        // Each call edits the first entry of one list, then deletes it, using that list's editor
        // page.
        saveThenDelete(R.id.my_enterprise_degree_layout_id, MyWorkEditFragment.class, "work_exp",
                R.id.work_content_id, "content", "维护招聘类App。");
        saveThenDelete(R.id.my_enterprise_teach_layout_id, MyEducationEditFragment.class, "education_exp",
                R.id.graduated_professionals_id, "speciality", "计算机科学");
        // The apply target form has no text field to type into here, so a zero id and null skip
        // the typing and the value check.
        saveThenDelete(R.id.my_enterprise_resume_layout_id, MyApplyTargetEditFragment.class, "apply_target",
                0, null, null);
    }

    private <T extends Fragment> void saveThenDelete(int listId, Class<T> editor, String list, int fieldId,
                                                     String field, String value) {
        // The size before the edit; saving must keep it and deleting must lower it by exactly one.
        int before = stored(list).size();
        LinearLayout rows = resumeView().findViewById(listId);
        View form = click(rows.getChildAt(0).findViewById(R.id.edit_btn), editor);
        if (fieldId != 0) {
            type(form, fieldId, value);
        }
        // Earlier events are cleared so the wait below needs a fresh one from this save.
        events.clear();
        form.findViewById(R.id.save_btn).performClick();
        TestServer.await(() -> !events.isEmpty());
        // Saving an existing entry replaces it in place, so the stored list does not grow.
        assertEquals(before, stored(list).size());
        if (field != null) {
            assertEquals(value, Store.str(stored(list).get(0).getAsJsonObject(), field));
        }

        // The same row container is reused, so it must still be the live list after the save
        // redrew it.
        form = click(rows.getChildAt(0).findViewById(R.id.edit_btn), editor);
        form.findViewById(R.id.delete_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Deleting asks for confirmation first, and only the positive button removes the entry.
        confirm.findViewById(R.id.btn_positive).performClick();
        TestServer.await(() -> stored(list).size() == before - 1);
        // The screen drops the row as well, matching the store.
        assertTrue(rows.getChildCount() == before - 1);
    }
}
