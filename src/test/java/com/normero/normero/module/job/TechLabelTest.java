/*
 * Exercises the two label pickers fed by the server's dictionary. Each level's list is awaited as
 * an exact ordered list of labels, and clicking a row loads its children. TechLabelMultiFragment
 * is started from the feed fragment and keeps picked leaves as tags, which a click removes; on
 * confirm it passes its selection to the callback and closes. JobGetSearchPositionLayout is added
 * straight into the host's content view. It shows the drill path, passes a picked leaf to its
 * listener and then returns to the top level; resetSearch returns there without a pick.
 */
package com.normero.normero.module.job;

import com.normero.normero.Views;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normero.normero.TestServer;
import com.normero.normero.module.job.job_msg_list.JobMsgListActivity;
import com.normero.normero.module.job.model.JobEnumItem;
import com.normero.normero.module.job.technology_label.JobGetSearchPositionLayout;
import com.normero.normero.module.job.technology_label.JobGetSearchPositionModel;
import com.normero.normero.module.job.technology_label.TechLabelMultiFragment;
import com.normero.mvp.lib.base.BaseFragment;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The technical and position labels from sysDict/list (POS_TYPE, the parent's code):
 * TechLabelMultiFragment keeps several leaves as tags and saves them, JobGetSearchPositionLayout
 * drills down inside a screen and hands over the leaf. (TechLabelSingleFragment is run in
 * JobGetSearchActivityTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class TechLabelTest {

    /**
     * The host activity; it supplies the fragment manager and the content view.
     */
    private JobMsgListActivity host;

    @Before
    public void setUp() {
        TestServer.get();
        // JobMsgListActivity serves only as a host; its first fragment starts the picker.
        host = Robolectric.buildActivity(JobMsgListActivity.class).setup().get();
    }

    private static List<String> rows(TRecyclerView list) {
        List<String> labels = new ArrayList<>();
        for (Object bean : list.getBeans()) {
            labels.add(((JobEnumItem) bean).label);
        }
        return labels;
    }

    private static void awaitRows(TRecyclerView list, String... expected) {
        TestServer.await(() -> rows(list).equals(Arrays.asList(expected)));
    }

    @Test
    public void theMultiPickerKeepsSeveralLeavesAsTagsAndSavesThem() {
        List<JobEnumItem> saved = new ArrayList<>();
        BaseFragment feed = (BaseFragment) host.getSupportFragmentManager().getFragments().get(0);
        // The callback gets the selection on confirm; addAll copies it into saved for the checks.
        TechLabelMultiFragment picker = TechLabelMultiFragment.newInstance(false, saved::addAll);
        feed.start(picker);
        Views.frames();
        View page = picker.getView();
        TRecyclerView list = page.findViewById(R.id.tRecyclerView);
        View tags = page.findViewById(R.id.technology_choice_id);

        // Each pass walks 技术 and then 移动开发 to a leaf; after a leaf is picked the list goes back to
        // the top level, which is why each pass starts by awaiting it.
        for (String leaf : new String[]{"Android", "iOS"}) {
            awaitRows(list, "技术", "产品", "设计");
            Views.click(list, "技术");
            awaitRows(list, "后端开发", "移动开发", "前端开发");
            Views.click(list, "移动开发");
            awaitRows(list, "Android", "iOS");
            Views.click(list, leaf);
        }
        awaitRows(list, "技术", "产品", "设计");
        // The Android tag is present; clicking the iOS tag removes it, leaving one leaf.
        Views.text(tags, "Android");
        Views.click(tags, "iOS");
        assertTrue(Views.withText(tags, "iOS").isEmpty());

        page.findViewById(R.id.sure_id).performClick();
        // Confirm hands over exactly the Android leaf, code "010201", and after frames run the
        // picker is no longer added.
        assertEquals(1, saved.size());
        assertEquals("010201", saved.get(0).code);
        Views.frames();
        assertFalse(picker.isAdded());
    }

    @Test
    public void thePositionLayoutDrillsDownHandsOverTheLeafAndResets() {
        List<JobGetSearchPositionModel> picked = new ArrayList<>();
        // Built with the host as context and attached to its content view, so it can lay out and
        // load its first level.
        JobGetSearchPositionLayout layout = new JobGetSearchPositionLayout(host);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(layout);
        layout.setOnPosSelectListener(picked::add);
        TRecyclerView list = layout.findViewById(R.id.tRecyclerView);
        TextView path = layout.findViewById(R.id.type_sel_id);

        awaitRows(list, "技术", "产品", "设计");
        Views.click(list, "设计");
        awaitRows(list, "视觉设计", "交互设计");
        Views.click(list, "交互设计");
        awaitRows(list, "交互设计师");
        // The path joins the opened levels with ">"; it names the parents of the rows now listed.
        assertEquals("设计>交互设计", path.getText().toString());
        // resetSearch empties the path and reloads the top level.
        layout.resetSearch();
        awaitRows(list, "技术", "产品", "设计");
        assertEquals("", path.getText().toString());

        Views.click(list, "产品");
        awaitRows(list, "产品策划");
        Views.click(list, "产品策划");
        awaitRows(list, "产品经理", "产品助理");
        // Picking a leaf calls the listener once with its code "020102", then empties the path and
        // returns to the top level.
        Views.click(list, "产品助理");
        assertEquals(1, picked.size());
        assertEquals("020102", picked.get(0).code);
        assertEquals("", path.getText().toString());
        awaitRows(list, "技术", "产品", "设计");
    }
}
