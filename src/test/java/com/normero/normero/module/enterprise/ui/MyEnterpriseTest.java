/*
 * Robolectric tests that log in as the HR account, open the enterprise screen through its static
 * start method, and follow each menu row to the page it shows. open() checks the started intent
 * and the menu title before a test goes on. openList() then clicks a menu row, takes the list
 * fragment that opened and polls until the list has rows. Where the expected values depend on seed
 * data, they are read from the TestServer store: the received resumes are compared with the stored
 * applications in reverse order.
 */
package com.normero.normero.module.enterprise.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.normero.apiserver.Store;
import com.normero.normero.TestServer;
import com.normero.normero.module.base.BaseListFragment;
import com.normero.normero.module.enterprise.enterprise_details.JobVacantFragment;
import com.normero.normero.module.enterprise.my_resume_detail.MyResumeMainActivity;
import com.normero.normero.module.im.IMManager;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.normero.normero.module.enterprise.EnterpriseScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 6 and 7: the HR user's 我的企业 (岗位空缺 = the user's own enterprise page, 收到的简历,
 * 找人才); the resume rows open the resume and chat through IMManager.
 */
@RunWith(RobolectricTestRunner.class)
public class MyEnterpriseTest {

    @Before
    public void setUp() {
        // Runs before each test, so every screen loads with the HR session; the assertions rely on
        // that account's data, such as applications stored with hr_user_id "1".
        TestServer.login(HR_PHONE, HR_PASSWORD);
    }

    private static MyEnterpriseActivity open() {
        // A bare launched Activity serves only as the caller of start(); Robolectric records the
        // started intent instead of launching it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MyEnterpriseActivity.start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MyEnterpriseActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded intent is built into the real activity, so any extras set by start() reach
        // it.
        MyEnterpriseActivity activity = Robolectric.buildActivity(MyEnterpriseActivity.class, intent).setup().get();
        // The title check proves the menu fragment is on screen; page() looks the fragment up by
        // class in the activity.
        assertEquals("我的企业", text(page(activity, MyEnterpriseFrament.class).getView(), R.id.title_id));
        return activity;
    }

    /** Opens the menu row of 我的企业 and gives the list page it starts, once it has rows. */
    private static RecyclerView openList(MyEnterpriseActivity activity, int menuId, String title) {
        page(activity, MyEnterpriseFrament.class).getView().findViewById(menuId).performClick();
        BaseListFragment list = page(activity, BaseListFragment.class);
        assertEquals(title, text(list.getView(), R.id.title_id));
        RecyclerView rows = list(list.getView());
        // Rows arrive from the server asynchronously, so the column is polled until it has at
        // least one entry before callers read it; in 找人才 the same view id carries the candidate
        // names.
        TestServer.await(() -> column(rows, R.id.receive_resume_desired_position_id).size() > 0);
        return rows;
    }

    @Test
    public void vacanciesAreTheUsersOwnEnterprise() {
        MyEnterpriseActivity activity = open();
        page(activity, MyEnterpriseFrament.class).getView().findViewById(R.id.my_enterprise_position_vacant_layout).performClick();
        JobVacantFragment own = page(activity, JobVacantFragment.class);
        // Null arguments mean the vacancy page was opened without a target enterprise, which the
        // test takes as the user's own; the company name then loads asynchronously.
        assertNull(own.getArguments());
        TestServer.await(() -> "诺梅罗科技有限公司".equals(text(own.getView(), R.id.job_vacant_company_name_id)));
    }

    @Test
    public void receivedResumesOpenAndChat() {
        MyEnterpriseActivity activity = open();
        RecyclerView rows = openList(activity, R.id.my_enterprise_receive_resume_layout, "收到的简历");
        List<String> expected = new ArrayList<>();
        // Applications are read in storage order and turned into the row label, so stored posts A,
        // B, C give the expected list "应聘：C", "应聘：B", "应聘：A" after the reverse below.
        for (JsonObject app : TestServer.get().store().where("resume_applications", Store.eq("hr_user_id", "1"))) {
            expected.add("应聘：" + Store.str(app, "post"));
        }
        Collections.reverse(expected);
        assertEquals(expected, column(rows, R.id.receive_resume_desired_position_id));

        // The row is found by its label rather than a fixed position, so changes to the seeded
        // order do not break the lookup.
        int seeker = column(rows, R.id.receive_resume_desired_position_id).indexOf("应聘：Android开发工程师");
        View row = row(rows, seeker);
        assertTrue(text(row, R.id.receive_resume_info_id).startsWith("李明 | 男"));
        row.findViewById(R.id.receive_resume_chat_id).performClick();
        // After the chat click, the IM nickname provider must answer for the seeker's chat id with
        // the same name the row shows.
        assertEquals("李明", new IMManager.UserNicknameProvider().getUserNickName("nr13800000002"));
        row.performClick();
        Intent resume = shadowOf(activity).getNextStartedActivity();
        // The clicks may have started other activities first; the loop drains recorded intents
        // until one targets MyResumeMainActivity, and ends with null if none does.
        while (resume != null && !MyResumeMainActivity.class.getName().equals(resume.getComponent().getClassName())) {
            resume = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(resume);
        // The resume screen gets the application's resume item id as a string extra.
        assertEquals("1001", resume.getStringExtra("resumeItemID"));
    }

    @Test
    public void talentSearchListsPublicResumesThatOpen() {
        MyEnterpriseActivity activity = open();
        RecyclerView rows = openList(activity, R.id.my_enterprise_search_resume_layout, "找人才");
        List<String> names = column(rows, R.id.receive_resume_desired_position_id);
        assertTrue(names.contains("李明"));
        // One seeded person must be listed and another absent, which is the split between public
        // and non-public resumes that the test name describes.
        assertFalse(names.contains("王海燕"));
        row(rows, names.indexOf("李明")).performClick();
        Intent resume = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyResumeMainActivity.class.getName(), resume.getComponent().getClassName());
        // Here the extra carries the resume id taken from the talent list, not an application id.
        assertEquals("2", resume.getStringExtra("resumeItemID"));
    }
}
