/*
 * Tests CommonDetailActivity opened by EXTRA_TASK_ID, as the market's rows open it. The tests
 * check the title, the description and the image list, then which activity the 去 button starts for
 * each task id. Id 359 leads to a chat with admin behind the login guard. open waits for the
 * loaded description, and goesTo opens a task and returns the class that the button launches.
 */
package com.normero.normero.module.market;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.geolo.im.api.IMHelper;
import com.geolo.im.api.ui.ChatActivity;
import com.normero.normero.TestServer;
import com.normero.normero.module.friend_group.fg_main.FGMainActivity;
import com.normero.normero.module.fun.imagetext.FunImageTextActivity;
import com.normero.normero.module.job.job_msg_list.JobMsgListActivity;
import com.normero.normero.module.market.common.detail.CommonDetailActivity;
import com.normero.normero.module.market.common.detail.CommonPicModel;
import com.normero.normero.module.qa.qa_main.QAMainActivity;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.normero.normero.Views.*;
import static com.normero.normero.module.market.MarketScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A module's detail (CommonDetailActivity): the task with its images, and 去 by the task's id. */
@RunWith(RobolectricTestRunner.class)
public class CommonDetailTest {

    @Before
    public void setUp() {
        // No login happens here, so task 359 first meets the login guard.
        TestServer.get();
    }

    /** Opens the detail of the task as the market's row does, once it has loaded. */
    private static CommonDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonDetailActivity.class)
                .putExtra(CommonDetailActivity.EXTRA_TASK_ID, id);
        CommonDetailActivity detail = Robolectric.buildActivity(CommonDetailActivity.class, intent).setup().get();
        // The content view exists before the data arrives, so the wait is on non-empty text rather
        // than on the view.
        waitFor(() -> detail.findViewById(R.id.detail_content_id) != null
                && !text(detail.getWindow().getDecorView(), R.id.detail_content_id).isEmpty());
        return detail;
    }

    /** The screen 去 opens on the task's detail. */
    private static String goesTo(String id) {
        CommonDetailActivity detail = open(id);
        Intent next = tap(shadowOf(detail), detail.findViewById(R.id.detail_go_id));
        // Null when the tap starts nothing, as happens when the login dialog is shown instead.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theDetailShowsTheTaskAndGoOpensWhatItsIdNames() {
        CommonDetailActivity moments = open("356");
        // The detail request was served by the base recorded as "tmonk".
        assertEquals("tmonk", TestServer.get().lastBase());
        assertEquals("朋友圈", ((TextView) moments.findViewById(R.id.title_id)).getText().toString());
        assertEquals("和好友分享工作与生活的点滴", text(moments.getWindow().getDecorView(), R.id.detail_content_id));
        TRecyclerView images = moments.findViewById(R.id.tRecyclerView);
        // Task 356 has two images, and their order is kept from the server's list.
        assertEquals(2, images.getBeans().size());
        assertEquals("http://api.example/images/market_moments_2.jpg", ((CommonPicModel) images.getBeans().get(1)).url);

        // Each task id selects its own target screen: 356, 357, 358 and 371 each open a different
        // activity.
        assertEquals(FGMainActivity.class.getName(), goesTo("356"));
        assertEquals(QAMainActivity.class.getName(), goesTo("357"));
        assertEquals(JobMsgListActivity.class.getName(), goesTo("358"));
        assertEquals(FunImageTextActivity.class.getName(), goesTo("371"));

        // 359: the chat with admin, behind the login guard
        assertNull(goesTo("359"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestServer.login("13800000002", "job123456");
        // After login the screen is opened again for 359, and now the button opens the chat.
        CommonDetailActivity service = open("359");
        Intent chat = tap(shadowOf(service), service.findViewById(R.id.detail_go_id));
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the user id "admin".
        assertEquals("admin", chat.getStringExtra(IMHelper.EXTRA_USER_ID));
    }
}
