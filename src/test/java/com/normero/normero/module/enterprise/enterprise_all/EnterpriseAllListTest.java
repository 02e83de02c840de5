/*
 * Opens the all-enterprises screen as the job seeker through its start method. It then exercises
 * the letter sections, search filtering, the index bar, the follow button and a row tap. Rows come
 * from EnterpriseScreens, which binds each adapter position into a fresh view, and server state is
 * read from TestServer's store. Following inserts an institution_follows row, so tearDown puts the
 * seeker's follows back for later tests.
 */
package com.normero.normero.module.enterprise.enterprise_all;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.normero.normero.TestServer;
import com.normero.normero.module.contacts.widget.SideBar;
import com.normero.normero.module.enterprise.enterprise_details.JobVacantFragment;
import com.normero.star.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.normero.normero.module.enterprise.EnterpriseScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** All enterprises A-Z, signed in as the job seeker. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseAllListTest {

    /**
     * The twelve enterprise names in the order the list shows them, sorted by initial letter.
     */
    private static final List<String> ALL = Arrays.asList("安信金融服务", "博远教育集团", "晨光医疗器械", "鼎新建筑设计",
            "华彩文化传媒", "蓝海数据科技", "诺梅罗科技有限公司", "启明软件", "青禾网络科技有限公司", "星河网络科技",
            "云帆信息技术有限公司", "远航人力资源");
    /**
     * One entry per row of ALL. A row shows its letter where a section starts and "" where its
     * initial repeats the row before, as with the second Q and second Y rows.
     */
    private static final List<String> ALL_TAGS = Arrays.asList("A", "B", "C", "D", "H", "L", "N", "Q", "", "X", "Y", "");

    @Before
    public void setUp() {
        TestServer.login(SEEKER_PHONE, SEEKER_PASSWORD);
    }

    @After
    public void tearDown() {
        resetSeekerFollows();
    }

    private static EnterpriseAllListActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        EnterpriseAllListActivity.start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(EnterpriseAllListActivity.class.getName(), intent.getComponent().getClassName());
        EnterpriseAllListActivity activity = Robolectric.buildActivity(EnterpriseAllListActivity.class, intent).setup().get();
        // Waits for all twelve names. A partial load would shift every positional check that
        // follows.
        TestServer.await(() -> names(rows(activity)).size() == ALL.size());
        return activity;
    }

    private static RecyclerView rows(Activity activity) {
        return list(activity.findViewById(R.id.tRecyclerView));
    }

    private static List<String> names(RecyclerView list) {
        return column(list, R.id.tv_job_title);
    }

    /** The letter headers as shown: the letter, or "" where the header is hidden. */
    private static List<String> tags(RecyclerView list) {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View tag = row(list, i).findViewById(R.id.tv_enterprise_tag);
            // Rows without a tag view, such as a header or footer, are skipped rather than counted
            // as "".
            if (tag != null) {
                tags.add(tag.getVisibility() == View.VISIBLE ? ((TextView) tag).getText().toString() : "");
            }
        }
        return tags;
    }

    /** Touches the index bar on that letter. */
    private static void touchLetter(SideBar bar, String letter) {
        int index = Arrays.asList(SideBar.LETTERS).indexOf(letter);
        // Hits the middle of the letter's slot: index i of L letters on a bar h high gives y = h *
        // (i + 0.5) / L.
        float y = bar.getHeight() * (index + 0.5f) / SideBar.LETTERS.length;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
    }

    @Test
    public void lettersFilterSideBarFollowAndOpen() {
        EnterpriseAllListActivity activity = open();
        RecyclerView list = rows(activity);
        assertEquals(ALL, names(list));
        assertEquals(ALL_TAGS, tags(list));

        // typing filters by name, then by letter (each time on the list as loaded)
        EditText query = activity.findViewById(R.id.query);
        query.setText("科技");
        // Unlike the contacts list, filtering here happens before setText returns, so no await is
        // needed. Each filtered section starts again with its letter shown.
        assertEquals(Arrays.asList("蓝海数据科技", "诺梅罗科技有限公司", "青禾网络科技有限公司", "星河网络科技"), names(list));
        assertEquals(Arrays.asList("L", "N", "Q", "X"), tags(list));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_clear).getVisibility());
        // A single Latin letter matches by initial rather than by name. Both Q rows stay, and the
        // second one again hides its tag.
        query.setText("Q");
        assertEquals(Arrays.asList("启明软件", "青禾网络科技有限公司"), names(list));
        assertEquals(Arrays.asList("Q", ""), tags(list));
        activity.findViewById(R.id.search_clear).performClick();
        assertEquals(ALL, names(list));
        assertEquals(ALL_TAGS, tags(list));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.search_clear).getVisibility());

        // the index bar brings the letter's first row into view
        int n = ALL.indexOf("诺梅罗科技有限公司");
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // idle runs pending main-looper work so the visible range reflects a finished layout, both
        // before and after the touch.
        idle();
        // The N row must start below the visible rows; otherwise the later check would pass
        // without any scroll.
        assertTrue(layout.findLastVisibleItemPosition() < n);
        touchLetter(activity.findViewById(R.id.bar), "N");
        idle();
        assertTrue(layout.findFirstVisibleItemPosition() <= n && n <= layout.findLastVisibleItemPosition());

        // follow after confirming
        TextView follow = row(list, 1).findViewById(R.id.tv_follow_id);
        // Position 1 is enterprise 8, as the follows check below shows, and it starts unfollowed.
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The follow request goes out from the confirm dialog's positive button, and its result
        // appears as a Snackbar.
        dialog.findViewById(R.id.btn_positive).performClick();
        TestServer.await(() -> "关注成功".equals(snackbar(activity)));
        assertTrue(follows(SEEKER_ID, "8"));
        // A fresh bind shows the unfollow label, so the adapter's data changed and not just the
        // clicked view.
        assertEquals("取消关注", text(row(list, 1), R.id.tv_follow_id));

        // a row opens its enterprise
        row(list, ALL.indexOf("青禾网络科技有限公司")).performClick();
        JobVacantFragment detail = page(activity, JobVacantFragment.class);
        assertNotNull(detail);
        // The tap adds a JobVacantFragment to this same activity, with the enterprise id in its
        // arguments.
        assertEquals("3", detail.getArguments().getString("enterpriseID"));
    }
}
