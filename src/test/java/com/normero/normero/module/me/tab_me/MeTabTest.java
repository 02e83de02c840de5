/*
 * Tests the me tab, hosted alone in MeTabHostActivity, against the test server. Expected texts
 * come from the server at the moment of the check: user fields from the UserInfo that login
 * returns, and completion from a direct call to the same completion endpoint the tab uses. The tab
 * is checked signed in as an HR user, signed out, after a login announced by LoginStatusEvent, and
 * after a MeTabResumeEvent once the stored resume has changed. Each entry is tapped and the
 * started activity is read off the host's shadow.
 */
package com.normero.normero.module.me.tab_me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.normero.apiserver.Store;
import com.normero.lib.account.UserInfo;
import com.normero.normero.TestServer;
import com.normero.normero.module.accounts.LoginActivity;
import com.normero.normero.module.accounts.LoginStatusEvent;
import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.enterprise.enterprise_concern.EnterpriseConcernActivity;
import com.normero.normero.module.enterprise.my_resume_detail.MyResumeMainActivity;
import com.normero.normero.module.enterprise.ui.MyEnterpriseActivity;
import com.normero.normero.module.me.about.AboutActivity;
import com.normero.normero.module.me.job_collect.MeJobCollectActivity;
import com.normero.normero.module.me.setting.SettingActivity;
import com.normero.normero.module.me.ui.H5Activity;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.normero.mvp.lib.view.ApiServiceFactory;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private MeTabHostActivity host;

    @Before
    public void setUp() {
        TestServer.get();
    }

    /**
     * Builds and sets up a new host; the tab is then found by its fragment tag.
     */
    private MeTabFragment open() {
        host = Robolectric.buildActivity(MeTabHostActivity.class).setup().get();
        return host.fragment();
    }

    /** What resume/completion answers now, as the tab shows it ("85.5" shows as 85). */
    private static String completionText() {
        String completion = new ApiServiceFactory<>(MeTabApi.class, new ApiClientConfig()).create()
                .fetchResumeCompletion().toBlocking().first().completion;
        // A missing or empty completion shows as 0; otherwise everything from the last dot on is
        // cut, so "72.25" shows as 72.
        if (completion == null || completion.isEmpty()) {
            completion = "0";
        } else if (completion.contains(".")) {
            completion = completion.substring(0, completion.lastIndexOf("."));
        }
        return "简历完成度 " + completion + "%";
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Returns the class name of the activity a tap started, or null when the tap started none.
     */
    private String opened(View entry) {
        entry.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void showsTheUserAndTheResumeAndOpensEveryEntry() {
        // This account is an HR user, whose tab shows the company entry.
        UserInfo hr = TestServer.login("13800000001", "hr123456");
        String completion = completionText();
        MeTabFragment tab = open();
        TestServer.await(() -> completion.equals(text(tab.me_tab_resume_per_id)));
        assertEquals(hr.user_name, text(tab.me_tab_name_id));
        // post and company, with a bar between when both are there
        assertEquals(hr.post + "|" + hr.institution_name, text(tab.me_tab_position_id));
        assertEquals(View.VISIBLE, tab.me_tab_company_id.getVisibility());

        assertEquals(MyResumeMainActivity.class.getName(), opened(tab.me_tab_resume_id));
        assertEquals(MyEnterpriseActivity.class.getName(), opened(tab.me_tab_company_id));
        assertEquals(MeJobCollectActivity.class.getName(), opened(tab.me_tab_collect_id));
        assertEquals(EnterpriseConcernActivity.class.getName(), opened(tab.me_tab_enterprise_concern_id));
        assertEquals(SettingActivity.class.getName(), opened(tab.me_tab_set_id));
        assertEquals(AboutActivity.class.getName(), opened(tab.me_tab_about_id));
        // The protocol and help entries both open pages whose urls come from string resources.
        tab.me_tab_protocol_id.performClick();
        Intent protocol = shadowOf(host).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), protocol.getComponent().getClassName());
        assertEquals(host.getString(R.string.me_protocol_url_str), protocol.getStringExtra("url"));
        tab.me_tab_help_id.performClick();
        assertEquals(host.getString(R.string.me_tab_help_url_str), shadowOf(host).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void signedOutEntriesAskForALoginAndALoginReloadsTheTab() {
        MeTabFragment tab = open();
        // without a ticket both loads answer 401, and each opens the login screen
        int[] logins = {0};
        // Each poll drains every intent started so far, checks that each one is the login screen
        // and counts them, until each of the two loads has opened one.
        TestServer.await(() -> {
            for (Intent i; (i = shadowOf(host).getNextStartedActivity()) != null; ) {
                assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
                logins[0]++;
            }
            return logins[0] == 2;
        });
        // While signed out, the company entry stays hidden.
        assertEquals(View.GONE, tab.me_tab_company_id.getVisibility());
        tab.me_tab_collect_id.performClick();
        // While signed out, the collect entry starts nothing and shows a dialog instead.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        UserInfo seeker = TestServer.login("13800000002", "job123456");
        String completion = completionText();
        // Posting the login event is what makes the open tab reload; the await holds until both
        // the name and the completion match the new user.
        SafeEventBus.getInstance().postEvent(new LoginStatusEvent(0));
        TestServer.await(() -> seeker.user_name.equals(text(tab.me_tab_name_id)) && completion.equals(text(tab.me_tab_resume_per_id)));
        assertTrue(text(tab.me_tab_position_id).startsWith(seeker.post));
        // The job seeker's tab also hides the company entry.
        assertEquals(View.GONE, tab.me_tab_company_id.getVisibility());
        assertEquals(MeJobCollectActivity.class.getName(), opened(tab.me_tab_collect_id));
    }

    @Test
    public void aResumeEventReloadsTheCompletion() {
        TestServer.login("13800000002", "job123456");
        MeTabFragment tab = open();
        String before = completionText();
        TestServer.await(() -> before.equals(text(tab.me_tab_resume_per_id)));
        Store store = TestServer.get().store();
        String img = Store.str(store.findBy("resumes", "user_id", "2"), "img");
        // Flipping whether the resume has an image changes the completion; assertNotEquals makes
        // sure the later await proves a reload and not an unchanged value.
        boolean hasImg = img != null && !img.isEmpty();
        store.updateFirst("resumes", Store.eq("user_id", "2"), r -> r.addProperty("img", hasImg ? "" : "http://api.example/liming.png"));
        try {
            String after = completionText();
            assertNotEquals(before, after);
            // The tab fetches the completion again only after the resume event is posted.
            SafeEventBus.getInstance().postEvent(new MeTabResumeEvent(0));
            TestServer.await(() -> after.equals(text(tab.me_tab_resume_per_id)));
        } finally {
            // Restores the image exactly as it was: removed if the resume had none, otherwise set
            // back to its old value, even an empty one.
            store.updateFirst("resumes", Store.eq("user_id", "2"), r -> {
                if (img == null) {
                    r.remove("img");
                } else {
                    r.addProperty("img", img);
                }
            });
        }
    }
}
