/*
 * Drives the enterprise detail screen under Robolectric against the in-process TestServer, signed
 * in as the job seeker before each test. open launches JobVacantActivity through its own start
 * method, rebuilds it from the captured intent and waits for the header's company name; positions
 * and introduction then pick the two tab lists out of the fragment's view. Assertions read the
 * screen through the EnterpriseScreens helpers and the server's Store, and tearDown resets the
 * seeker's follows and removes that seeker's comment likes, so each test starts from the same
 * server data.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.apiserver.Store;
import com.normero.lib.account.TicketBean;
import com.normero.normero.TestServer;
import com.normero.normero.module.job.job_details.JobDetailsActivity;
import com.normero.star.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;

import static com.normero.normero.module.enterprise.EnterpriseScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * An enterprise's detail page (header, 职位 and 介绍 tabs), and the rule of its follow
 * toggle (behind the login guard; 关注 after confirming, 取消关注 at once).
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseDetailTest {

    @Before
    public void setUp() {
        // Logs in before every test; the follow test below clears the account again because it
        // needs the signed-out path.
        TestServer.login(SEEKER_PHONE, SEEKER_PASSWORD);
    }

    @After
    public void tearDown() {
        // Both the follow toggle and the like button write to the shared server store, so both
        // kinds of row are put back here or a later test would see them.
        resetSeekerFollows();
        TestServer.get().store().delete("institution_comment_likes", Store.eq("user_id", SEEKER_ID));
    }

    /** Opens the detail of that enterprise as the app's JobVacantActivity does, once its header shows. */
    static JobVacantFragment open(String enterpriseId) {
        // A plain started Activity serves only as the caller whose next started intent can be
        // captured, so the real start method builds the intent.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JobVacantActivity.start(from, enterpriseId);
        // Asserting the component first means the detail activity is built from exactly the intent
        // the app produces, extras included.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(JobVacantActivity.class.getName(), intent.getComponent().getClassName());
        JobVacantActivity activity = Robolectric.buildActivity(JobVacantActivity.class, intent).setup().get();
        JobVacantFragment page = page(activity, JobVacantFragment.class);
        // The header is filled from a server reply that arrives asynchronously, so the helper
        // returns only once the company name is non-empty.
        TestServer.await(() -> text(page.getView(), R.id.job_vacant_company_name_id).length() > 0);
        return page;
    }

    static RecyclerView positions(JobVacantFragment page) {
        // The 职位 tab's list; its first row carries the category tag group rather than a position.
        return list(page.getView().findViewById(R.id.tRecyclerView));
    }

    static RecyclerView introduction(JobVacantFragment page) {
        // The 介绍 tab's list; the row at position 0 is the description head, and comment rows start
        // at position 1.
        return list(page.getView().findViewById(R.id.job_vacant_introd_id));
    }

    private static ViewGroup tags(RecyclerView positions) {
        // The tag group sits in the first row of the positions list, so it exists only after that
        // list has been bound.
        return row(positions, 0).findViewById(R.id.job_vacant_fragment_head_taggroup_id);
    }

    @Test
    public void headerPositionsByCategoryAndIntroductionWithLikes() {
        JobVacantFragment page = open("1");
        View view = page.getView();
        assertEquals("诺梅罗科技有限公司", text(view, R.id.job_vacant_company_name_id));
        assertEquals("北京市朝阳区望京街10号", text(view, R.id.job_vacant_company_address_id));
        assertEquals("互联网/移动互联网", text(view, R.id.job_vacant_company_service_id));
        // the mean of its comments' scores, 4 and 5
        assertEquals(5f, ((RatingBar) view.findViewById(R.id.mRatingBar)).getRating(), 0f);
        // The seeker follows enterprise 1 in the seeded data, so the button already offers to
        // unfollow.
        assertEquals("取消关注", text(view, R.id.mConcernBtn));

        // 职位: the categories it has positions of, the first one checked and listed
        RecyclerView positions = positions(page);
        // Positions load after the header, so this waits for at least one position name before
        // reading the tags.
        TestServer.await(() -> column(positions, R.id.job_vacant_position_id).size() > 0);
        ViewGroup tags = tags(positions);
        assertEquals(2, tags.getChildCount());
        assertEquals("技术", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("产品", ((TextView) tags.getChildAt(1)).getText().toString());
        // Only the first category starts checked, and the position names below must be exactly
        // that category's set.
        assertArrayEquals(new String[]{"技术"}, ((GeoloTagGroup) tags).getCheckedTags());
        assertEquals(positionNames("1", "01"), new HashSet<>(column(positions, R.id.job_vacant_position_id)));
        // Tapping the second tag reloads the list, and the await compares the whole name set so a
        // half-loaded list does not pass.
        tags.getChildAt(1).performClick();
        TestServer.await(() -> new HashSet<>(column(positions, R.id.job_vacant_position_id)).equals(positionNames("1", "02")));
        // Row 0 is the tag header, so row 1 is the first position; tapping it starts the job
        // detail activity.
        row(positions, 1).performClick();
        Intent job = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), job.getComponent().getClassName());

        // 介绍: the description as the list's head, then the comments, newest first
        view.findViewById(R.id.menu_introd_id).performClick();
        // Switching to 介绍 hides the positions list and shows the introduction list in the same
        // place.
        assertEquals(View.VISIBLE, view.findViewById(R.id.job_vacant_introd_id).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.tRecyclerView).getVisibility());
        RecyclerView intro = introduction(page);
        // Two comment rows are expected, which puts rows 1 and 2 after the description head.
        TestServer.await(() -> column(intro, R.id.user_name_id).size() == 2);
        View head = row(intro, 0);
        assertTrue(text(head, R.id.detail_info_content_id).startsWith("诺梅罗科技有限公司成立于2016年"));
        // Before expanding, the description is cut to 60 characters; tapping look_detail shows the
        // full text, which must then be longer.
        assertEquals(60, text(head, R.id.detail_info_content_id).length());
        head.findViewById(R.id.look_detail).performClick();
        assertTrue(text(head, R.id.detail_info_content_id).length() > 60);
        assertEquals(Arrays.asList("安然", "陈静"), column(intro, R.id.user_name_id));
        assertEquals(Arrays.asList("东家", "面试过"), column(intro, R.id.user_type_id));

        // a like counts at once and on the server; a second tap takes it back
        assertEquals("0", text(row(intro, 2), R.id.user_support_num_id));
        // With comments newest first, row 2 is the older comment, which is comment 1 in the server
        // query below.
        row(intro, 2).findViewById(R.id.user_support_id).performClick();
        assertEquals("1", text(row(intro, 2), R.id.user_support_num_id));
        // The count shows as 1 right after the tap, before the server answers; this wait then
        // checks that the like really reached the store for this user.
        TestServer.await(() -> TestServer.get().store().count("institution_comment_likes",
                row -> "1".equals(Store.str(row, "institution_comment_id")) && SEEKER_ID.equals(Store.str(row, "user_id"))) == 1);
        View likes = row(intro, 2).findViewById(R.id.user_support_id);
        // The selected state is what makes the next tap remove the like rather than add a second
        // one.
        assertTrue(likes.isSelected());
        likes.performClick();
        assertEquals("0", text(row(intro, 2), R.id.user_support_num_id));
        // This count filters on the comment only, so it also proves that no other user's like is
        // left on comment 1.
        TestServer.await(() -> TestServer.get().store().count("institution_comment_likes",
                row -> "1".equals(Store.str(row, "institution_comment_id"))) == 0);
    }

    @Test
    public void followToggleAsksToLogInThenFollowsAfterConfirmAndUnfollowsAtOnce() {
        // Clearing the stored account bean opens the page signed out, which is why the first tap
        // must meet the login guard.
        TicketBean.updateUserBean(org.robolectric.RuntimeEnvironment.getApplication(), null);
        JobVacantFragment page = open("3");
        TextView button = page.getView().findViewById(R.id.mConcernBtn);
        assertEquals("关注", button.getText().toString());
        button.performClick();
        // The guard is a dialog whose message view is looked up inside its content container.
        Dialog guard = ShadowDialog.getLatestDialog();
        assertEquals("该功能需要登录，您确定要登录？", text(guard.findViewById(R.id.content), R.id.message));
        // Showing the guard leaves the follow state untouched.
        assertEquals("关注", button.getText().toString());

        TestServer.login(SEEKER_PHONE, SEEKER_PASSWORD);
        button.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // After logging in, the same button opens a new dialog, the follow confirmation, and not
        // the guard again.
        assertNotSame(guard, confirm);
        // The label changes as soon as the confirm button is tapped, and the success snackbar
        // appears only after the server replies.
        confirm.findViewById(R.id.btn_positive).performClick();
        assertEquals("取消关注", button.getText().toString());
        TestServer.await(() -> "关注成功".equals(snackbar(page.getActivity())));
        assertTrue(follows(SEEKER_ID, "3"));

        // Unfollowing needs no confirmation: one tap flips the label back, and the server row goes
        // away.
        button.performClick();
        assertEquals("关注", button.getText().toString());
        TestServer.await(() -> "取消关注成功".equals(snackbar(page.getActivity())));
        assertFalse(follows(SEEKER_ID, "3"));
    }
}
