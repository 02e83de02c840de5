/*
 * Opens MyResumeMainActivity in three modes and checks how each one shows the resume: the user's
 * own resume through start, one sent with an application through startWithResumeId, and another
 * user's through startWithOtherUserId. Each test logs in as the needed account and uses
 * ResumeScreens.openResume to wait for the resume name. Viewing application 1001 changes its row
 * on the server, so setUp copies that row and tearDown writes it back. The last test skips the UI
 * and drives ResumeDetailPresenter directly with a recording proxy to pin down how the friend flag
 * is parsed.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normero.apiserver.Store;
import com.normero.lib.account.UserInfo;
import com.normero.normero.TestServer;
import com.normero.star.R;
import com.roger.catloadinglibrary.CatLoadingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static com.normero.normero.module.enterprise.my_resume_detail.ResumeScreens.name;
import static com.normero.normero.module.enterprise.my_resume_detail.ResumeScreens.openResume;
import static com.normero.normero.module.enterprise.EnterpriseScreens.page;
import static com.normero.normero.module.enterprise.EnterpriseScreens.started;
import static org.junit.Assert.assertEquals;

/** Viewing one's own resume, one sent with an application, and another user's. */
@RunWith(RobolectricTestRunner.class)
public class ResumeViewTest {

    /**
     * Saved copy of application 1001's row, written back after each test because the HR view marks
     * it read.
     */
    private List<JsonObject> applications;

    @Before
    public void setUp() {
        TestServer.get();
        // The row is copied before any test opens it, so restore can undo the read status written
        // during the test.
        applications = ResumeScreens.save("resume_applications", "item_id", "1001");
    }

    @After
    public void tearDown() {
        ResumeScreens.restore("resume_applications", "item_id", applications);
    }

    private static View view(MyResumeMainActivity activity) {
        return page(activity, MyResumeFragment.class).getView();
    }

    /**
     * Local version that reads a text view under any root, such as a work entry row.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void ownResumeOpensForEditing() {
        TestServer.login("13800000002", "job123456");
        MyResumeMainActivity.start(RuntimeEnvironment.getApplication());
        // started() supplies the intent that the start call above launched from the application
        // context.
        MyResumeMainActivity activity = openResume(started());

        View root = view(activity);
        assertEquals("李明", name(activity));
        assertEquals("我的简历", text(root, R.id.title_id));
        // Own resume: the edit controls are visible on the name section and on every work entry.
        assertEquals(View.VISIBLE, root.findViewById(R.id.my_enterprise_name_edit_id).getVisibility());
        LinearLayout work = root.findViewById(R.id.my_enterprise_degree_layout_id);
        // The seeded resume holds two work entries, shown as two child rows.
        assertEquals(2, work.getChildCount());
        assertEquals("2019-07-01-至今", text(work.getChildAt(0), R.id.resume_item_time_id));
        assertEquals(View.VISIBLE, work.getChildAt(0).findViewById(R.id.edit_btn).getVisibility());
        // Waits until the loading fragment has gone so the test does not finish while a request is
        // still showing its spinner.
        TestServer.await(() -> loadingClosed(activity));
    }

    private static boolean loadingClosed(MyResumeMainActivity activity) {
        CatLoadingView loading = page(activity, CatLoadingView.class);
        // A missing fragment and one that is no longer added both count as closed.
        return loading == null || !loading.isAdded();
    }

    @Test
    public void applicationResumeOpensReadOnlyAndLeavesTheViewerAlone() {
        UserInfo hr = TestServer.login("13800000001", "hr123456");
        MyResumeMainActivity.startWithResumeId(RuntimeEnvironment.getApplication(), "1001");
        MyResumeMainActivity activity = openResume(started());

        View root = view(activity);
        assertEquals("李明", name(activity));
        assertEquals("简历详情", text(root, R.id.title_id));
        // Opened from an application, the same screen hides the name section's edit control and
        // each entry's edit button.
        assertEquals(View.GONE, root.findViewById(R.id.my_enterprise_name_edit_id).getVisibility());
        LinearLayout work = root.findViewById(R.id.my_enterprise_degree_layout_id);
        assertEquals(View.GONE, work.getChildAt(0).findViewById(R.id.edit_btn).getVisibility());
        // loading a resume is no save: the signed-in HR's cached name stays hers
        assertEquals(hr.user_name, UserInfo.getInstance(activity).user_name);
        // Opening the application's resume marks it read on the server.
        assertEquals("readed", Store.str(TestServer.get().store().findBy("resume_applications", "item_id", "1001"), "read_status"));
    }

    @Test
    public void otherUsersPublicResumeOpensReadOnly() {
        TestServer.login("13800000002", "job123456");
        // Viewing another user's resume while signed in as the job seeker.
        MyResumeMainActivity.startWithOtherUserId(RuntimeEnvironment.getApplication(), "301", 0);
        MyResumeMainActivity activity = openResume(started());

        assertEquals("张伟", name(activity));
        assertEquals("简历详情", text(view(activity), R.id.title_id));
        // The technical tags' edit control is hidden too, so nothing on another user's resume is
        // editable.
        assertEquals(View.GONE, view(activity).findViewById(R.id.my_enterprise_technology_edit_id).getVisibility());
    }

    /** The friend flag: "true" in any letter case, or "1". */
    @Test
    public void friendFlagIsTrueInAnyCaseOrOne() {
        // Collects every argument given to showFriendState, in call order.
        List<Boolean> states = new ArrayList<>();
        // A dynamic proxy stands in for the view; it records showFriendState calls and returns
        // null from every method.
        MyResumeDetailContract.ResumeDetailView view = (MyResumeDetailContract.ResumeDetailView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{MyResumeDetailContract.ResumeDetailView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("showFriendState")) {
                        states.add((Boolean) args[0]);
                    }
                    return null;
                });
        ResumeDetailPresenter presenter = new ResumeDetailPresenter();
        // Attaching only needs the context and this view for these calls.
        presenter.attach(RuntimeEnvironment.getApplication(), view, null);
        // Nine results: three letter cases of "true", then "1", then values that must all read as
        // false, including empty and null.
        String[] values = {"true", "TRUE", "True", "1", "0", "false", "", null, "yes"};
        for (String value : values) {
            MyResumeFriendModel model = new MyResumeFriendModel();
            model.result = value;
            presenter.onIsFriendSuccess(model);
        }
        // A null model is passed as well, which is why ten results are expected for nine values.
        presenter.onIsFriendSuccess(null);
        List<Boolean> expected = new ArrayList<>();
        // True for the first four values only; the last false is the reply to the null model.
        for (boolean b : new boolean[]{true, true, true, true, false, false, false, false, false, false}) {
            expected.add(b);
        }
        assertEquals(expected, states);
    }
}
