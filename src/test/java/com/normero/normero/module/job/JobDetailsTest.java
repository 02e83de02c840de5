/*
 * Drives the job detail activity against the test server. open() starts the activity for a job id
 * and waits until the position name is filled, which marks the detail load as done. The tests then
 * click the collect icon, send-resume, chat, and the HR and company blocks, checking the favorites
 * and resume_applications tables or the started intents. A logged-out user gets a login dialog
 * instead of the action, and posting LoginStatusEvent on the event bus makes the open screen
 * reload. confirm() is package-visible so JobMsgListTest reuses it.
 */
package com.normero.normero.module.job;

import com.normero.normero.Views;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.geolo.im.api.IMHelper;
import com.normero.apiserver.ApiServer;
import com.normero.apiserver.Store;
import com.normero.lib.account.TicketBean;
import com.normero.normero.TestServer;
import com.normero.normero.module.accounts.LoginStatusEvent;
import com.normero.normero.module.enterprise.enterprise_details.JobVacantFragment;
import com.normero.normero.module.im.IMManager;
import com.normero.normero.module.job.job_details.JobDetailsActivity;
import com.normero.normero.module.person_info.PersonInfoActivity;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The job detail (position/getDetail), collect and uncollect, send the resume after a
 * confirm, chat with the HR, the company and the HR's profile, all behind the login guard; a login
 * event reloads it.
 */
@RunWith(RobolectricTestRunner.class)
public class JobDetailsTest {

    /**
     * Set before each test; the store helpers read through it.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /**
     * The job id goes in the EXTRA_JOB_ID extra; the method returns only once the name text is
     * non-empty.
     */
    private JobDetailsActivity open(String jobId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailsActivity.class)
                .putExtra(JobDetailsActivity.EXTRA_JOB_ID, jobId);
        JobDetailsActivity activity = Robolectric.buildActivity(JobDetailsActivity.class, intent).setup().get();
        TestServer.await(() -> text(activity, R.id.detail_position_name_id).length() > 0);
        return activity;
    }

    private static String text(JobDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Tells which drawable the collect icon shows by the resource id it was created from, so tests
     * compare against top_collection and top_collection_on.
     */
    private static int icon(JobDetailsActivity activity) {
        ImageView view = activity.findViewById(R.id.title_right_id);
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * True when the favorites table holds at least one row for this user and position.
     */
    private boolean collected(String userId, String positionId) {
        return server.store().count("favorites", row -> userId.equals(Store.str(row, "user_id"))
                && positionId.equals(Store.str(row, "position_id"))) > 0;
    }

    /** Presses the confirm button of the dialog on screen. */
    static void confirm() {
        // Takes the latest dialog to be the confirm dialog and fails the test if it is not
        // showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_positive).performClick();
    }

    @Test
    public void aTouristSeesTheJobIsAskedToLogInAndALoginReloadsIt() {
        // Clearing the stored user bean makes the screen treat the user as logged out.
        TicketBean.updateUserBean(RuntimeEnvironment.getApplication(), null);
        JobDetailsActivity activity = open("3");
        assertEquals("Java后端工程师", text(activity, R.id.detail_position_name_id));
        assertEquals("12.0k~20.0k", text(activity, R.id.detail_salary_id));
        assertEquals("云帆信息技术有限公司", text(activity, R.id.detail_company_name_id));
        assertEquals("赵雪", text(activity, R.id.detail_user_name_id));
        assertEquals(R.drawable.top_collection, icon(activity));

        // Counted before the click, so the check below proves the logged-out click stored nothing.
        int favorites = server.store().all("favorites").size();
        activity.findViewById(R.id.title_right_id).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        assertEquals("该功能需要登录，您确定要登录？", ((TextView) login.findViewById(R.id.message)).getText().toString());
        assertEquals(favorites, server.store().all("favorites").size());

        // The job seeker has collected this job: after the login event the icon says so.
        TestServer.login("13800000002", "job123456");
        // Logging in alone does not refresh the open screen; this event is what triggers the
        // reload the icon check waits for.
        SafeEventBus.getInstance().post(new LoginStatusEvent(0));
        TestServer.await(() -> icon(activity) == R.drawable.top_collection_on);
    }

    @Test
    public void theIconCollectsThenUncollects() {
        TestServer.login("13800000002", "job123456");
        JobDetailsActivity activity = open("4");
        assertEquals(R.drawable.top_collection, icon(activity));

        // The first click adds the favorite; the wait covers both the store and the icon.
        activity.findViewById(R.id.title_right_id).performClick();
        TestServer.await(() -> collected("2", "4") && icon(activity) == R.drawable.top_collection_on);

        // Lets the screen settle on the collected state before the second click toggles it back.
        Views.frames();
        activity.findViewById(R.id.title_right_id).performClick();
        TestServer.await(() -> !collected("2", "4") && icon(activity) == R.drawable.top_collection);
        // Uncollecting must leave the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theResumeIsSentAfterAConfirm() {
        TestServer.login("13800000002", "job123456");
        JobDetailsActivity activity = open("5");
        // This click only raises a confirm dialog; no application is stored until confirm() is
        // called.
        activity.findViewById(R.id.detail_send_resume_id).performClick();
        assertFalse(activity.isFinishing());
        assertEquals(0, applications("5"));

        confirm();
        TestServer.await(() -> applications("5") == 1);
        // The stand-in is shared by the tests of one run: the application goes again.
        server.store().delete("resume_applications", row -> "2".equals(Store.str(row, "user_id"))
                && "5".equals(Store.str(row, "post_id")));
    }

    /**
     * Counts user 2's applications to one post.
     */
    private int applications(String postId) {
        return server.store().count("resume_applications", row -> "2".equals(Store.str(row, "user_id"))
                && postId.equals(Store.str(row, "post_id")));
    }

    @Test
    public void chatOpensTheHrsChatAndTheBlocksOpenTheHrAndTheCompany() {
        TestServer.login("13800000002", "job123456");
        JobDetailsActivity activity = open("6");

        // The chat opens with the HR's IM id
        activity.findViewById(R.id.detail_chat_id).performClick();
        // The chat intent carries the HR's IM id, and the IM nickname provider must resolve that
        // same id to the HR's name.
        assertEquals("孙浩", new IMManager.UserNicknameProvider().getUserNickName("nr13800000202"));
        assertEquals("nr13800000202", shadowOf(activity).getNextStartedActivity().getStringExtra(IMHelper.EXTRA_USER_ID));

        // The HR block starts PersonInfoActivity with the HR's user id 202 in the userID extra.
        activity.findViewById(R.id.user_info_layout).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("202", profile.getStringExtra("userID"));

        // The company block opens a fragment inside this activity instead of a new activity, so
        // after frames run the test scans the fragment manager for JobVacantFragment.
        activity.findViewById(R.id.enterprise_layout).performClick();
        Views.frames();
        boolean shown = false;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            shown |= f instanceof JobVacantFragment;
        }
        assertTrue(shown);
    }
}
