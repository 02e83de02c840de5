/*
 * Opens the followed-enterprises screen as the job seeker and checks the two seeded follows, an
 * unfollow and a row tap. Unfollowing deletes an institution_follows row in TestServer's store, so
 * tearDown restores the seeker's follows for later tests.
 */
package com.normero.normero.module.enterprise.enterprise_concern;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.normero.normero.TestServer;
import com.normero.normero.module.enterprise.enterprise_details.JobVacantFragment;
import com.normero.star.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static com.normero.normero.module.enterprise.EnterpriseScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The job seeker's followed enterprises (1 and 2, the later followed first). */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseConcernTest {

    @Before
    public void setUp() {
        TestServer.login(SEEKER_PHONE, SEEKER_PASSWORD);
    }

    @After
    public void tearDown() {
        resetSeekerFollows();
    }

    @Test
    public void listsFollowsUnfollowRemovesTheRowAndARowOpens() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        EnterpriseConcernActivity.start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(EnterpriseConcernActivity.class.getName(), intent.getComponent().getClassName());
        EnterpriseConcernActivity activity = Robolectric.buildActivity(EnterpriseConcernActivity.class, intent).setup().get();
        RecyclerView list = list(activity.findViewById(R.id.tRecyclerView));
        // The list loads asynchronously, and two bound title rows mean both follows arrived.
        TestServer.await(() -> column(list, R.id.tv_job_title).size() == 2);
        assertEquals("我关注的企业", text(activity.getWindow().getDecorView(), R.id.title_id));
        // Enterprise 2 is listed above enterprise 1, the later follow first.
        assertEquals(Arrays.asList("云帆信息技术有限公司", "诺梅罗科技有限公司"), column(list, R.id.tv_job_title));
        assertEquals(Arrays.asList("取消关注", "取消关注"), column(list, R.id.tv_follow_id));

        // Unfollow goes out on a single tap with no confirm dialog. The row then disappears from
        // the list.
        row(list, 0).findViewById(R.id.tv_follow_id).performClick();
        TestServer.await(() -> column(list, R.id.tv_job_title).size() == 1);
        assertEquals("取消关注成功", snackbar(activity));
        assertFalse(follows(SEEKER_ID, "2"));
        assertEquals(Collections.singletonList("诺梅罗科技有限公司"), column(list, R.id.tv_job_title));

        row(list, 0).performClick();
        JobVacantFragment detail = page(activity, JobVacantFragment.class);
        assertNotNull(detail);
        // The remaining row opens enterprise 1's detail as a fragment in this activity.
        assertEquals("1", detail.getArguments().getString("enterpriseID"));
    }
}
