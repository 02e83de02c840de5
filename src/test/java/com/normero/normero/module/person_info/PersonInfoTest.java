/*
 * Opens the person-info screen for a given user id while signed in as one of two seeded accounts.
 * It checks the labels, the resume and chat buttons, and adding and deleting a friend against the
 * store's contacts table. A screen counts as loaded once its action button is visible. The tests
 * write contact rows only between users 1 and 303, and the after-method deletes that row. The last
 * test calls PersonInfoPresenter.mergeResult directly to check how the friend flag is read.
 */
package com.normero.normero.module.person_info;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normero.apiserver.Store;
import com.normero.normero.TestServer;
import com.normero.normero.module.enterprise.my_resume_detail.MyResumeMainActivity;
import com.normero.star.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.normero.normero.module.enterprise.EnterpriseScreens.idle;
import static com.normero.normero.module.enterprise.EnterpriseScreens.page;
import static com.normero.normero.module.enterprise.EnterpriseScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Another user's person info, friends, chat and their resume. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest {

    private PersonInfoActivity activity;

    @Before
    public void setUp() {
        TestServer.get();
    }

    @After
    public void tearDown() {
        // put the contacts table back as the seed has it
        TestServer.get().store().delete("contacts", row -> "1".equals(Store.str(row, "user_id"))
                && "303".equals(Store.str(row, "contacts_id")));
    }

    /**
     * PersonInfoActivity.start is called with the application context, and started() returns the
     * intent it issued, so the activity is built from the same extras the app would send.
     */
    private View open(String userId) {
        PersonInfoActivity.start(RuntimeEnvironment.getApplication(), userId);
        activity = Robolectric.buildActivity(PersonInfoActivity.class, started()).setup().get();
        View root = page(activity, PersonInfoFragment.class).getView();
        TestServer.await(() -> root.findViewById(R.id.sure_id).getVisibility() == View.VISIBLE);
        return root;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Contact rows between a and b, in either direction.
     */
    private static List<JsonObject> relations(String a, String b) {
        return TestServer.get().store().where("contacts", row ->
                (a.equals(Store.str(row, "user_id")) && b.equals(Store.str(row, "contacts_id")))
                        || (b.equals(Store.str(row, "user_id")) && a.equals(Store.str(row, "contacts_id"))));
    }

    @Test
    public void friendsPublicProfileShowsChatAndResume() {
        TestServer.login("13800000002", "job123456");
        View root = open("301");
        assertEquals("张伟", text(root, R.id.user_username));
        assertEquals("上海市浦东新区", text(root, R.id.user_address));
        // Between these two users the button offers to delete the friend, so the screen treats
        // them as friends.
        assertEquals("删除好友", text(root, R.id.sure_id));

        root.findViewById(R.id.look_resume_btn).performClick();
        Intent resume = started();
        assertEquals(MyResumeMainActivity.class.getName(), resume.getComponent().getClassName());
        // Another user's resume opens with that user's id in otherUserID.
        assertEquals("301", resume.getStringExtra("otherUserID"));

        // the chat opens by the user's ring_id
        root.findViewById(R.id.im_btn).performClick();
        assertEquals("com.geolo.im.api.ui.ChatActivity", started().getComponent().getClassName());
    }

    @Test
    public void ownProfileOpensOwnResume() {
        TestServer.login("13800000002", "job123456");
        View root = open("2");
        assertEquals("李明", text(root, R.id.user_username));
        root.findViewById(R.id.look_resume_btn).performClick();
        Intent resume = started();
        assertEquals(MyResumeMainActivity.class.getName(), resume.getComponent().getClassName());
        // One's own resume opens without otherUserID.
        assertNull(resume.getStringExtra("otherUserID"));
    }

    @Test
    public void hiddenResumeIsNotOpened() {
        TestServer.login("13800000001", "hr123456");
        View root = open("304");
        assertEquals("+加好友", text(root, R.id.sure_id));
        // This user's phone shows as empty, and tapping the resume button starts nothing.
        assertEquals("", text(root, R.id.user_phone));
        root.findViewById(R.id.look_resume_btn).performClick();
        assertNull(started());
    }

    @Test
    public void addFriendSendsTheReason() {
        TestServer.login("13800000001", "hr123456");
        View root = open("303");
        assertEquals("+加好友", text(root, R.id.sure_id));
        root.findViewById(R.id.sure_id).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The reason field is found by searching the dialog's whole view tree for its first
        // EditText.
        EditText reason = findEditText(ask.getWindow().getDecorView());
        reason.setText("你好，看了你的简历");
        ask.findViewById(R.id.btn_positive).performClick();

        // The request is written asynchronously; it is stored with state "1" and the typed reason
        // as its content.
        TestServer.await(() -> !relations("1", "303").isEmpty());
        JsonObject row = relations("1", "303").get(0);
        assertEquals("1", Store.str(row, "state"));
        assertEquals("你好，看了你的简历", Store.str(row, "content"));
        // Afterwards a dialog must appear whose message is the waiting-for-approval text.
        TestServer.await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            TextView message = latest == null ? null : (TextView) latest.findViewById(R.id.message);
            return message != null && "等待对方通过".equals(message.getText().toString());
        });
    }

    @Test
    public void deleteFriendEndsTheFriendshipAndCloses() {
        TestServer.login("13800000001", "hr123456");
        // The test needs no relation to exist yet; it then inserts one with state "2", which the
        // screen must show as friends.
        JsonObject friendship = relations("1", "303").isEmpty() ? null : relations("1", "303").get(0);
        assertNull(friendship);
        JsonObject row = new JsonObject();
        row.addProperty("user_id", "1");
        row.addProperty("contacts_id", "303");
        row.addProperty("content", "");
        row.addProperty("state", "2");
        row.addProperty("time", "2026-12-01 10:00:00");
        TestServer.get().store().insert("contacts", "id", row);

        View root = open("303");
        assertEquals("删除好友", text(root, R.id.sure_id));
        root.findViewById(R.id.sure_id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();

        // Deleting finishes the activity; after that the store must hold no row in either
        // direction, and the latest toast reports success.
        TestServer.await(() -> activity.isFinishing());
        assertTrue(relations("1", "303").isEmpty());
        assertEquals("删除好友成功", ShadowToast.getTextOfLatestToast());
    }

    /** The friend flag: "true" in any letter case, or "1". */
    @Test
    public void friendFlagIsTrueInAnyCaseOrOne() {
        String[] yes = {"true", "TRUE", "True", "1"};
        // Null, empty and other words such as "yes" must all read as not a friend.
        String[] no = {"0", "false", "", null, "yes"};
        for (String value : yes) {
            assertTrue(value, flag(value));
        }
        for (String value : no) {
            assertFalse(value, flag(value));
        }
    }

    /**
     * Builds an empty info model and a friend model that carries only the result string, merges
     * them with mergeResult and reads isFriend.
     */
    private static boolean flag(String result) {
        PersonInfoModel info = new PersonInfoModel();
        PersonInfoModel friend = new PersonInfoModel();
        friend.result = result;
        return PersonInfoPresenter.mergeResult(info, friend).isFriend();
    }

    /**
     * Depth-first search that returns the first EditText it meets, or null if the tree holds none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
