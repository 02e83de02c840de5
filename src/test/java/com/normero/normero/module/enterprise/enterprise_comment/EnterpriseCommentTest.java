/*
 * Opens enterprise 2's detail page as the job seeker and moves to its comment page through the
 * sure_id button. From there it fills in and sends the comment form. Checks read the stored
 * comment back from TestServer's store and, on success, from the detail page's intro list, where
 * the new comment comes first. tearDown deletes every comment with an id above 3, so each test
 * starts without earlier test comments.
 */
package com.normero.normero.module.enterprise.enterprise_comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.normero.apiserver.Store;
import com.normero.normero.TestServer;
import com.normero.normero.module.enterprise.enterprise_details.JobVacantActivity;
import com.normero.normero.module.enterprise.enterprise_details.JobVacantFragment;
import com.normero.star.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

import java.util.Arrays;

import static com.normero.normero.module.enterprise.EnterpriseScreens.*;
import static org.junit.Assert.*;

/** Commenting on an enterprise from its detail page's 评论, as the job seeker. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseCommentTest {

    @Before
    public void setUp() {
        TestServer.login(SEEKER_PHONE, SEEKER_PASSWORD);
    }

    @After
    public void tearDown() {
        TestServer.get().store().delete("institution_comments", row -> Store.num(row, "institution_comment_id", 0) > 3);
    }

    private static JobVacantFragment openDetail(String id) {
        // The detail screen is built straight from an intent that carries enterpriseID.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobVacantActivity.class);
        intent.putExtra("enterpriseID", id);
        JobVacantActivity activity = Robolectric.buildActivity(JobVacantActivity.class, intent).setup().get();
        JobVacantFragment detail = page(activity, JobVacantFragment.class);
        // Details load asynchronously, and a non-empty company name marks the load as done.
        TestServer.await(() -> text(detail.getView(), R.id.job_vacant_company_name_id).length() > 0);
        return detail;
    }

    private static EnterpriseCommentFragment openComment(JobVacantFragment detail) {
        // This opens the comment page as a fragment in the same activity, with the new-comment
        // title checked below.
        detail.getView().findViewById(R.id.sure_id).performClick();
        EnterpriseCommentFragment page = page(detail.getActivity(), EnterpriseCommentFragment.class);
        assertNotNull(page);
        assertEquals("新建评论", text(page.getView(), R.id.title_id));
        return page;
    }

    @Test
    public void relationScoreTextsAndCountersSendAndTopTheDetailList() {
        JobVacantFragment detail = openDetail("2");
        EnterpriseCommentFragment page = openComment(detail);
        View view = page.getView();

        ViewGroup relations = view.findViewById(R.id.mTagGroup);
        // Child 1 of the relation group is stored as "interviewed", as the later assert shows.
        relations.getChildAt(1).performClick(); // 面试过
        ((RatingBar) view.findViewById(R.id.mRatingBar)).setRating(3);
        ((EditText) view.findViewById(R.id.mSatisfactionET)).setText("技术氛围很好");
        ((EditText) view.findViewById(R.id.mDissatisfactionET)).setText("会议有点多");
        // Each counter shows the characters typed against the 200 limit: six characters give 6/200
        // and five give 5/200.
        assertEquals("6/200", text(view, R.id.sat_num_tv));
        assertEquals("5/200", text(view, R.id.dis_num_tv));
        view.findViewById(R.id.mSendBtn).performClick();

        // Sending is finished once the comment page is gone from the fragment list or detached;
        // either condition ends the wait.
        TestServer.await(() -> page(detail.getActivity(), EnterpriseCommentFragment.class) == null
                || !page.isAdded());
        JsonObject stored = TestServer.get().store().first("institution_comments",
                row -> "2".equals(Store.str(row, "institution_id")) && SEEKER_ID.equals(Store.str(row, "user_id"))
                        && "技术氛围很好".equals(Store.str(row, "satisfy_desc")));
        assertNotNull(stored);
        // The relation is stored as a code, and three stars are stored as the text "3".
        assertEquals("interviewed", Store.str(stored, "ins_relation"));
        assertEquals("3", Store.str(stored, "ins_score"));

        detail.getView().findViewById(R.id.menu_introd_id).performClick();
        RecyclerView intro = list(detail.getView().findViewById(R.id.job_vacant_introd_id));
        // Row 1 is the first comment row, behind the list's leading row. The new comment is placed
        // at the top.
        View top = row(intro, 1);
        assertEquals("李明", text(top, R.id.user_name_id));
        assertEquals("技术氛围很好", text(top, R.id.comment_one_id));
        assertEquals("面试过", text(top, R.id.user_type_id));
        // Both comment rows carry the seeker's name: the new comment and an earlier one.
        assertEquals(Arrays.asList("李明", "李明"), column(intro, R.id.user_name_id));
    }

    @Test
    public void overTwoHundredCharactersIsRefusedAndThePageStays() {
        JobVacantFragment detail = openDetail("2");
        EnterpriseCommentFragment page = openComment(detail);
        View view = page.getView();
        StringBuilder longText = new StringBuilder();
        // Builds 201 characters, one past the limit.
        for (int i = 0; i < 201; i++) {
            longText.append('好');
        }
        ((EditText) view.findViewById(R.id.mSatisfactionET)).setText(longText);
        // The counter still shows the overflow, so the field itself does not cap the input; the
        // refusal comes on send.
        assertEquals("201/200", text(view, R.id.sat_num_tv));
        view.findViewById(R.id.mSendBtn).performClick();

        // A refused comment shows the failure Snackbar in the host activity and leaves the page
        // open. No comment above id 3 is stored.
        TestServer.await(() -> "评论发表失败!".equals(snackbar(detail.getActivity())));
        assertTrue(page.isAdded());
        assertEquals(0, TestServer.get().store().count("institution_comments", row -> Store.num(row, "institution_comment_id", 0) > 3));
    }

    @Test
    public void theCommentScreenStartedOnItsOwnCommentsOnItsEnterprise() {
        // Started with the application context, so the intent is read back from the application's
        // shadow.
        EnterpriseCommentActivity.start(RuntimeEnvironment.getApplication(), "2");
        Intent started = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        EnterpriseCommentActivity activity = Robolectric.buildActivity(EnterpriseCommentActivity.class, started).setup().get();
        View view = page(activity, EnterpriseCommentFragment.class).getView();
        ((EditText) view.findViewById(R.id.mSatisfactionET)).setText("面试安排得很快");
        // Only the satisfaction text is filled in, with no relation or rating chosen, and the send
        // still stores a row.
        view.findViewById(R.id.mSendBtn).performClick();

        TestServer.await(() -> TestServer.get().store().first("institution_comments",
                row -> "面试安排得很快".equals(Store.str(row, "satisfy_desc"))) != null);
        // The enterprise id passed to start ends up on the stored comment.
        assertEquals("2", Store.str(TestServer.get().store().first("institution_comments",
                row -> "面试安排得很快".equals(Store.str(row, "satisfy_desc"))), "institution_id"));
    }
}
