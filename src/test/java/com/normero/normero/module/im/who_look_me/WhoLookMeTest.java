/*
 * Covers the visitors screen. First it creates a profile view of user 2 by user 1 by opening user
 * 2's profile while logged in as user 1. It then logs in as user 2, opens the visitors list and
 * checks that each visitor's button text reflects a friendship, a pending request or neither.
 * Clicking 加为好友 opens a prompt; the typed message is sent, a result dialog follows, the button
 * turns to 等待审核 and the new contact row holds the message. tearDown deletes that request and the
 * views of 2 by 1, so a rerun starts from the same data.
 */
package com.normero.normero.module.im.who_look_me;

import com.normero.normero.Views;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.normero.apiserver.Store;
import com.normero.normero.TestServer;
import com.normero.normero.module.person_info.PersonInfoActivity;
import com.normero.normero.module.person_info.PersonInfoFragment;
import com.normero.star.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.normero.normero.module.enterprise.EnterpriseScreens.page;
import static com.normero.normero.module.enterprise.EnterpriseScreens.started;
import static org.junit.Assert.*;

/** Who looked at the user, and 加为好友. */
@RunWith(RobolectricTestRunner.class)
public class WhoLookMeTest {

    @After
    public void tearDown() {
        // Deletes the friend request the test sends from user 2 to contact 201.
        TestServer.get().store().delete("contacts",
                row -> "2".equals(Store.str(row, "user_id")) && "201".equals(Store.str(row, "contacts_id")));
        forgetViewsOf2By1();
    }

    /**
     * Used both before the test and in tearDown, so the visitors list holds exactly the view the
     * test creates.
     */
    private static void forgetViewsOf2By1() {
        TestServer.get().store().delete("profile_views",
                row -> "2".equals(Store.str(row, "receiver")) && "1".equals(Store.str(row, "user_send")));
    }

    /**
     * Finds the visitor's row by name and returns its add-friend button text, which also shows the
     * relationship state.
     */
    private static String button(View root, String name) {
        return ((TextView) Views.rowOf(root, name, R.id.look_add_friend_id).findViewById(R.id.look_add_friend_id)).getText().toString();
    }

    @Test
    public void visitorsShowWithWhatTheyAreAndOneIsAskedToBeAFriend() {
        // 王海燕 (user 1) looks at 李明's profile in the app; the seed has no such view, and those
        // other tests made are dropped
        forgetViewsOf2By1();
        TestServer.login("13800000001", "hr123456");
        // Opening the profile while logged in as user 1 records the view; waiting for the name
        // ensures that request finished before the login switches.
        PersonInfoActivity.start(RuntimeEnvironment.getApplication(), "2");
        View profile = page(Robolectric.buildActivity(PersonInfoActivity.class, started()).setup().get(), PersonInfoFragment.class).getView();
        TestServer.await(() -> Views.shows(profile, "李明"));

        TestServer.login("13800000002", "job123456");
        View root = Robolectric.buildActivity(WhoLookMeActivity.class).setup().get().findViewById(android.R.id.content);
        assertEquals("谁看过我", ((TextView) root.findViewById(R.id.title_id)).getText().toString());
        // Waits for the last expected visitor before reading any button.
        TestServer.await(() -> Views.shows(root, "赵雪"));
        assertEquals("[好友]", button(root, "王海燕"));
        assertEquals("等待审核", button(root, "白雪"));
        assertEquals("加为好友", button(root, "赵雪"));

        Views.rowOf(root, "赵雪", R.id.look_add_friend_id).findViewById(R.id.look_add_friend_id).performClick();
        // The prompt opened by the click is the latest dialog; its EditText is found by type
        // rather than by id.
        Dialog ask = ShadowDialog.getLatestDialog();
        Views.find(ask.getWindow().getDecorView(), EditText.class).setText("你好，想向你请教一下");
        ask.findViewById(R.id.btn_positive).performClick();
        // Waits for a dialog newer than the prompt to be showing, which is the result dialog after
        // the request returns.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Views.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "申请成功"));
        assertEquals("等待审核", button(root, "赵雪"));
        // The message typed into the prompt is stored in the content field of the new contacts
        // row.
        assertEquals("你好，想向你请教一下", Store.str(TestServer.get().store().first("contacts",
                row -> "2".equals(Store.str(row, "user_id")) && "201".equals(Store.str(row, "contacts_id"))), "content"));
    }
}
