/*
 * Exercises the hot enterprise list while signed in as the job seeker. open starts
 * EnterpriseListActivity through its start method, builds it from the captured intent and waits
 * for the first page to load; hotList and followButton locate the list and a row's follow button.
 * The one test walks through confirmed follows, instant unfollows, opening a row's detail in the
 * same activity, and the 更多 link to the full list; tearDown resets the seeker's follows on the
 * server afterwards.
 */
package com.normero.normero.module.enterprise.enterprise_list;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.normero.normero.TestServer;
import com.normero.normero.module.enterprise.enterprise_all.EnterpriseAllListActivity;
import com.normero.normero.module.enterprise.enterprise_details.JobVacantFragment;
import com.normero.star.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.normero.normero.module.enterprise.EnterpriseScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Hot enterprises, signed in as the job seeker (who follows enterprises 1 and 2). */
@RunWith(RobolectricTestRunner.class)
public class HotEnterpriseListTest {

    @Before
    public void setUp() {
        TestServer.login(SEEKER_PHONE, SEEKER_PASSWORD);
    }

    @After
    public void tearDown() {
        // Following enterprise 3 and unfollowing enterprise 1 both change server rows, so they are
        // put back for later tests.
        resetSeekerFollows();
    }

    static EnterpriseListActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        EnterpriseListActivity.start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(EnterpriseListActivity.class.getName(), intent.getComponent().getClassName());
        EnterpriseListActivity activity = Robolectric.buildActivity(EnterpriseListActivity.class, intent).setup().get();
        // The footer is counted as an adapter item too, so a count above 1 means at least one
        // enterprise row has been bound.
        TestServer.await(() -> hotList(activity).getAdapter().getItemCount() > 1);
        return activity;
    }

    static RecyclerView hotList(EnterpriseListActivity activity) {
        return list(activity.findViewById(R.id.tRecyclerView));
    }

    private static TextView followButton(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.tv_follow_id);
    }

    @Test
    public void followsAfterConfirmUnfollowsAtOnceOpensRowAndMore() {
        EnterpriseListActivity activity = open();
        RecyclerView list = hotList(activity);
        assertEquals("热门企业", text(activity.getWindow().getDecorView(), R.id.title_id));
        View first = row(list, 0);
        assertEquals("诺梅罗科技有限公司", text(first, R.id.tv_job_title));
        // its positions in the job area, followed by the job seeker and 安然
        assertEquals("在招职位" + positionCount("1") + "个，有2人关注", text(first, R.id.tv_des_id));

        // 关注 asks first; 继续关注 follows
        TextView follow = followButton(list, 2);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation's positive button reads 继续关注, and only tapping it sends the follow.
        assertEquals("继续关注", ((TextView) dialog.findViewById(R.id.btn_positive)).getText().toString());
        dialog.findViewById(R.id.btn_positive).performClick();
        TestServer.await(() -> "关注成功".equals(snackbar(activity)));
        // The follow is checked in the server store, not just on screen; the row's button is
        // looked up again after the list updates.
        assertTrue(follows(SEEKER_ID, "3"));
        assertEquals("取消关注", followButton(list, 2).getText().toString());

        // 取消关注 unfollows without asking
        Dialog before = ShadowDialog.getLatestDialog();
        // Row 0 is enterprise 1, which the seeker already follows in the seeded data.
        follow = followButton(list, 0);
        assertEquals("取消关注", follow.getText().toString());
        follow.performClick();
        TestServer.await(() -> "取消关注成功".equals(snackbar(activity)));
        assertFalse(follows(SEEKER_ID, "1"));
        Dialog latest = ShadowDialog.getLatestDialog();
        // Either no dialog opened after the unfollow tap, or the latest dialog has no confirm
        // button, so no confirmation was asked for.
        assertTrue(latest == before || latest.findViewById(R.id.btn_positive) == null);
        assertEquals("关注", followButton(list, 0).getText().toString());

        // a row opens its enterprise
        row(list, 1).performClick();
        // Opening a row swaps a JobVacantFragment into this same activity instead of starting a
        // new one.
        JobVacantFragment detail = page(activity, JobVacantFragment.class);
        assertNotNull(detail);
        // Row 1 is enterprise 2, handed to the detail page as the enterpriseID argument; the
        // company name then confirms that the detail loaded for that id.
        assertEquals("2", detail.getArguments().getString("enterpriseID"));
        TestServer.await(() -> "云帆信息技术有限公司".equals(text(detail.getView(), R.id.job_vacant_company_name_id)));

        // 更多 opens all enterprises
        page(activity, EnterpriseListFragment.class).getView().findViewById(R.id.sure_id).performClick();
        // Tapping 更多 in the list fragment starts the all-enterprises activity.
        assertEquals(EnterpriseAllListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
