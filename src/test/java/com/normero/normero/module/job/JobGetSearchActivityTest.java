/*
 * Runs the job search screen against the test server. open() waits for the unfiltered result, the
 * full list in ALL. Each test then changes one filter: the keyword through the IME search action,
 * the area through the province, city and county pickers, a salary tag or a technical label. It
 * then awaits the exact list of position names returned. rows() reads the names from the
 * recycler's beans, so comparisons check order as well as content.
 */
package com.normero.normero.module.job;

import com.normero.normero.Views;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.normero.normero.TestServer;
import com.normero.normero.module.job.job_details.JobDetailsActivity;
import com.normero.normero.module.job.job_get_search.listview.JobGetSearchActivity;
import com.normero.normero.module.job.model.JobPosition;
import com.normero.mvp.lib.base.listview.TRecyclerView;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * The search screen posts position/search with the keyword, area, technical label and
 * salary; its rows open the job. The rules: the salary tags' ranges and the label drill-down's
 * leaf and 全部 cases.
 */
@RunWith(RobolectricTestRunner.class)
public class JobGetSearchActivityTest {

    /**
     * The positions in the order the unfiltered search returns them; open() and the 不限 tag both
     * expect exactly this list.
     */
    private static final List<String> ALL = Arrays.asList("Android开发工程师", "产品经理", "Java后端工程师",
            "UI设计师", "Web前端工程师", "iOS开发工程师", "产品助理", "Python工程师", "交互设计师");

    @Before
    public void setUp() {
        // Called for its side effect of having the test server ready before any activity loads.
        TestServer.get();
    }

    private JobGetSearchActivity open() {
        JobGetSearchActivity activity = Robolectric.buildActivity(JobGetSearchActivity.class).setup().get();
        awaitRows(activity, ALL);
        return activity;
    }

    private static List<String> rows(Activity activity) {
        TRecyclerView list = activity.findViewById(R.id.tRecyclerView);
        List<String> names = new ArrayList<>();
        for (Object bean : list.getBeans()) {
            // Each bean is cast to JobPosition, and its pos_name is what the comparisons use.
            names.add(((JobPosition) bean).pos_name);
        }
        return names;
    }

    private static void awaitRows(Activity activity, List<String> expected) {
        TestServer.await(() -> rows(activity).equals(expected));
    }

    /**
     * The advanced-filter button; the area, salary and label panels are reached only after it.
     */
    private static void openFilters(Activity activity) {
        activity.findViewById(R.id.search_gaoji_id).performClick();
    }

    @Test
    public void keywordSearchListsTheMatchesAndARowOpensTheJob() {
        JobGetSearchActivity activity = open();
        EditText search = activity.findViewById(R.id.search_search_id);
        shadowOf(activity).setCurrentFocus(search);
        search.setText("Android");
        // The keyword search is submitted by the editor's search action.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitRows(activity, Arrays.asList("Android开发工程师"));

        Views.click(activity.findViewById(R.id.tRecyclerView), "Android开发工程师");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), next.getComponent().getClassName());
        // A row opens JobDetailsActivity with the position id, here "1", as a string extra.
        assertEquals("1", next.getStringExtra(JobDetailsActivity.EXTRA_JOB_ID));
    }

    @Test
    public void anAreaNarrowsTheSearch() {
        JobGetSearchActivity activity = open();
        openFilters(activity);
        activity.findViewById(R.id.search_area_id).performClick();
        // The area is picked top-down: province, then city, then county, and sure_id confirms it.
        Views.click(activity.findViewById(R.id.provinces_id), "北京市");
        Views.click(activity.findViewById(R.id.city_id), "北京市");
        Views.click(activity.findViewById(R.id.county_id), "朝阳区");
        activity.findViewById(R.id.sure_id).performClick();

        awaitRows(activity, Arrays.asList("Android开发工程师"));
        // Once the area is confirmed, the area panel is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.search_city_id).getVisibility());
    }

    @Test
    public void eachSalaryTagAsksItsRange() {
        JobGetSearchActivity activity = open();
        openFilters(activity);
        TextView salary = activity.findViewById(R.id.search_salary_id);
        View tags = activity.findViewById(R.id.search_salary_tg_id);

        salary.performClick();
        // Each pick sets the salary label and hides the tag group, as checked after the first
        // pick, so every later pick reopens it first.
        Views.click(tags, "6k-8k");
        awaitRows(activity, Arrays.asList("Web前端工程师"));
        assertEquals("6k-8k", salary.getText().toString());
        assertEquals(View.GONE, tags.getVisibility());

        salary.performClick();
        Views.click(tags, "2k以下");
        awaitRows(activity, Arrays.asList("产品助理"));

        salary.performClick();
        Views.click(tags, "20k及以上");
        // 20k及以上 returns four positions, listed in search order.
        awaitRows(activity, Arrays.asList("Android开发工程师", "产品经理", "iOS开发工程师", "交互设计师"));

        salary.performClick();
        // 不限 drops the salary filter, so the full list comes back.
        Views.click(tags, "不限");
        awaitRows(activity, ALL);
    }

    @Test
    public void aTechnicalLabelDrillsDownToALeafOrTakesAllOfALevel() {
        JobGetSearchActivity activity = open();
        openFilters(activity);
        TextView type = activity.findViewById(R.id.search_type_id);
        View picker = activity.findViewById(R.id.fragment);

        // 全部 of 技术: the level itself is the pick.
        type.performClick();
        // Picking 全部 under 技术 selects the level itself: the selection text and the type label both
        // read 技术, and all five technical positions are returned.
        Views.click(picker, "技术");
        Views.click(picker, "全部");
        assertEquals("技术", ((TextView) activity.findViewById(R.id.selected_tech_lable_tv)).getText().toString());
        activity.findViewById(R.id.sure_id).performClick();
        awaitRows(activity, Arrays.asList("Android开发工程师", "Java后端工程师", "Web前端工程师", "iOS开发工程师", "Python工程师"));
        assertEquals("技术", type.getText().toString());

        // A leaf (description "3") is picked as it is.
        type.performClick();
        Views.click(picker, "技术");
        Views.click(picker, "移动开发");
        // Drilling to a leaf shows the whole path joined with "-" in the selection text, while the
        // type label shows only the leaf name.
        Views.click(picker, "Android");
        assertEquals("技术-移动开发-Android", ((TextView) activity.findViewById(R.id.selected_tech_lable_tv)).getText().toString());
        activity.findViewById(R.id.sure_id).performClick();
        awaitRows(activity, Arrays.asList("Android开发工程师"));
        assertEquals("Android", type.getText().toString());
    }

    @Test
    public void switchingBetweenTheAreaAndLabelPanelsKeepsTheConfirmButton() {
        JobGetSearchActivity activity = open();
        openFilters(activity);
        View sure = activity.findViewById(R.id.sure_id);

        // Opening the label panel and then the area panel shows the area panel; going back to
        // labels hides it again, and confirm stays visible both times.
        activity.findViewById(R.id.search_type_id).performClick();
        activity.findViewById(R.id.search_area_id).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_city_id).getVisibility());
        assertEquals(View.VISIBLE, sure.getVisibility());

        activity.findViewById(R.id.search_type_id).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.search_city_id).getVisibility());
        assertEquals(View.VISIBLE, sure.getVisibility());
    }
}
