/*
 * Tests the job feed's three-tab pager for the logged-in job seeker. tab(i) selects a page and
 * returns its list fragment, and rows and awaitRows compare the fragment's position names with an
 * exact expected order. The tests list each tab and collect a job from its detail page, which then
 * joins the collect tab. From that tab they cancel the job, open another and send a resume after
 * JobDetailsTest.confirm(). Store changes are checked or undone through the favorites and
 * resume_applications tables.
 */
package com.normero.normero.module.job;

import com.normero.normero.Views;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.normero.apiserver.ApiServer;
import com.normero.apiserver.Store;
import com.normero.normero.TestServer;
import com.normero.normero.module.base.BaseListFragment;
import com.normero.normero.module.job.job_details.JobDetailsActivity;
import com.normero.normero.module.job.job_details.JobDetailsFragment;
import com.normero.normero.module.job.job_get_search.listview.JobGetSearchActivity;
import com.normero.normero.module.job.job_msg_list.JobMsgListActivity;
import com.normero.normero.module.job.model.JobPosition;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The job feed's tabs 推荐 (position/recommend/list), 最新 (position/search) and 收藏
 * (position/favorite/list, with cancel-collect and send-resume on each row); the title's search
 * button and the rows' detail.
 */
@RunWith(RobolectricTestRunner.class)
public class JobMsgListTest {

    private ApiServer server;
    /**
     * Built fresh for each test after logging in as user 2, so every tab loads that user's data.
     */
    private JobMsgListActivity activity;

    @Before
    public void setUp() {
        server = TestServer.get();
        TestServer.login("13800000002", "job123456");
        activity = Robolectric.buildActivity(JobMsgListActivity.class).setup().get();
    }

    /**
     * Moves the pager before taking the fragment from the adapter, so tests also call this just to
     * switch tabs, as with tab(0) and tab(2) later.
     */
    private BaseListFragment tab(int index) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        return (BaseListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private static List<String> rows(BaseListFragment tab) {
        List<String> names = new ArrayList<>();
        for (Object bean : tab.getRecyclerView().getBeans()) {
            names.add(((JobPosition) bean).pos_name);
        }
        return names;
    }

    private static void awaitRows(BaseListFragment tab, String... expected) {
        TestServer.await(() -> rows(tab).equals(Arrays.asList(expected)));
    }

    /**
     * True when user 2 has a favorites row for the position.
     */
    private boolean collected(String positionId) {
        return server.store().count("favorites", row -> "2".equals(Store.str(row, "user_id"))
                && positionId.equals(Store.str(row, "position_id"))) > 0;
    }

    @Test
    public void theTabsListRecommendedNewestAndCollectedJobsAndTheTitleSearches() {
        // Recommend lists four positions, newest lists all nine, and collect lists the one
        // existing favorite.
        awaitRows(tab(0), "Android开发工程师", "产品经理", "Java后端工程师", "Web前端工程师");
        awaitRows(tab(1), "Android开发工程师", "产品经理", "Java后端工程师", "UI设计师", "Web前端工程师",
                "iOS开发工程师", "产品助理", "Python工程师", "交互设计师");
        awaitRows(tab(2), "Java后端工程师");

        // In this screen sure_id is the title's search button, and it starts JobGetSearchActivity.
        activity.findViewById(R.id.sure_id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobGetSearchActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aJobCollectedFromItsDetailJoinsTheCollectTabWhereItCanBeCancelledOrOpened() {
        BaseListFragment recommend = tab(0);
        awaitRows(recommend, "Android开发工程师", "产品经理", "Java后端工程师", "Web前端工程师");
        BaseListFragment collect = tab(2);
        awaitRows(collect, "Java后端工程师");

        // Switches back to the recommend page before one of its rows is clicked.
        tab(0);
        Views.click(recommend.getView(), "Android开发工程师");
        Views.frames();
        // The detail opens as a JobDetailsFragment inside this activity; after frames run, the
        // loop keeps the last such fragment found.
        JobDetailsFragment detail = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof JobDetailsFragment) {
                detail = (JobDetailsFragment) f;
            }
        }
        View page = detail.getView();
        TextView name = page.findViewById(R.id.detail_position_name_id);
        TestServer.await(() -> name.getText().toString().equals("Android开发工程师"));
        // Collecting from the detail page must refresh the collect tab, where the new favorite is
        // listed first.
        page.findViewById(R.id.title_right_id).performClick();
        awaitRows(collect, "Android开发工程师", "Java后端工程师");
        // The back arrow closes the detail fragment before the test returns to the collect tab.
        page.findViewById(R.id.title_left_arrow).performClick();
        Views.frames();

        tab(2);
        // The row's cancel button removes it from the list and removes position 1 from favorites.
        Views.rowOf(collect.getView(), "Android开发工程师", R.id.collect_cancel_collect_id)
                .findViewById(R.id.collect_cancel_collect_id).performClick();
        awaitRows(collect, "Java后端工程师");
        assertFalse(collected("1"));

        // Clicking a collected row starts JobDetailsActivity with position id 3.
        Views.click(collect.getView(), "Java后端工程师");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra(JobDetailsActivity.EXTRA_JOB_ID));
    }

    @Test
    public void aCollectedRowSendsTheResumeAfterAConfirm() {
        BaseListFragment collect = tab(2);
        awaitRows(collect, "Java后端工程师");
        // Clicks the row's 投递简历 text; nothing is stored until the confirm dialog is accepted.
        Views.click(collect.getView(), "投递简历");
        assertEquals(0, applications("3"));
        JobDetailsTest.confirm();
        TestServer.await(() -> applications("3") == 1);
        // The stand-in is shared by the tests of one run: the application goes again.
        server.store().delete("resume_applications", row -> "2".equals(Store.str(row, "user_id"))
                && "3".equals(Store.str(row, "post_id")));
    }

    private int applications(String postId) {
        return server.store().count("resume_applications", row -> "2".equals(Store.str(row, "user_id"))
                && postId.equals(Store.str(row, "post_id")));
    }
}
