/*
 * Checks the sent-resume list for the job seeker. The test inserts one extra application row
 * marked as read and opens the screen. It then waits until both that row and a seeded one are
 * listed, and compares each row's status, company and salary text. tearDown deletes the inserted
 * row by its item_id, so later tests see the store without it.
 */
package com.normero.normero.module.im.resume_status;

import com.normero.normero.Views;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normero.apiserver.Store;
import com.normero.normero.TestServer;
import com.normero.star.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** The resumes the user sent, with their status. */
@RunWith(RobolectricTestRunner.class)
public class ResumeStatusTest {

    @After
    public void tearDown() {
        // Removes only the row this test inserted, matched on item_id 9901.
        TestServer.get().store().delete("resume_applications", Store.eq("item_id", "9901"));
    }

    /**
     * Reads the text of one child view, either of a list row or of the screen root.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void sentResumesShowAsViewedOrDelivered() {
        TestServer.login("13800000002", "job123456");
        // A read application for post 5: read_status "readed" is expected to show as 被查看, while
        // the seeded Android row is expected to show 投递成功.
        JsonObject read = new JsonObject();
        read.addProperty("item_id", "9901");
        read.addProperty("post_id", "5");
        read.addProperty("user_id", "2");
        read.addProperty("hr_user_id", "202");
        read.addProperty("post", "Web前端工程师");
        read.addProperty("institution_name", "青禾网络科技有限公司");
        read.addProperty("work_address", "文三路199号");
        // Salary bounds are stored as plain numbers and shown in thousands with one decimal, so
        // 12000 and 18000 appear as "12.0k~18.0k".
        read.addProperty("salary_start", "12000");
        read.addProperty("salary_end", "18000");
        read.addProperty("apply_time", "2026-12-12 09:00");
        read.addProperty("read_status", "readed");
        // Inserted before the activity is built, so the first list load already includes it.
        TestServer.get().store().insert("resume_applications", "item_id", read);

        View root = Robolectric.buildActivity(ResumeStatusActivity.class).setup().get().findViewById(android.R.id.content);
        assertEquals("简历状态", text(root, R.id.title_id));
        // Waits for both the inserted row and the seeded row before any row is read.
        TestServer.await(() -> Views.shows(root, "Web前端工程师") && Views.shows(root, "Android开发工程师"));
        View viewed = Views.rowOf(root, "Web前端工程师", R.id.status_status_id);
        assertEquals("被查看", text(viewed, R.id.status_status_id));
        assertEquals("青禾网络科技有限公司", text(viewed, R.id.status_company_id));
        assertEquals("12.0k~18.0k", text(viewed, R.id.status_salary_id));
        assertEquals("投递成功", text(Views.rowOf(root, "Android开发工程师", R.id.status_status_id), R.id.status_status_id));
    }
}
