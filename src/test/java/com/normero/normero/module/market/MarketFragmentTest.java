/*
 * Tests the market screen inside MarketHostActivity. Its three tabs list modules, recommended
 * projects and online services, each of whose rows starts its own screen. The add button starts a
 * different creation screen depending on the current tab, with the login guard in front of the
 * project form. A further test checks that the list models' address switch lasts for one request
 * only. openTab, ids, row, tap and text come from the shared screen helpers.
 */
package com.normero.normero.module.market;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.geolo.im.api.IMHelper;
import com.geolo.im.api.ui.ChatActivity;
import com.normero.apiserver.ApiServer;
import com.normero.normero.NormeroApplication;
import com.normero.normero.TestServer;
import com.normero.normero.module.AppPrefs;
import com.normero.normero.module.market.common.CommonModel;
import com.normero.normero.module.market.common.add.AddCommonActivity;
import com.normero.normero.module.market.common.detail.CommonDetailActivity;
import com.normero.normero.module.market.recommend.add.AddProjectActivity;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.normero.normero.Views.*;
import static com.normero.normero.module.market.MarketScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The market (MarketFragment): 通用模块, 推荐项目 and 在线服务, their rows and the add button. */
@RunWith(RobolectricTestRunner.class)
public class MarketFragmentTest {

    /**
     * The running test server, read for the base that the last request used.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    @Test
    public void theThreeListsComeFromTheSecondAddressAndOpenTheirRows() {
        MarketHostActivity host = Robolectric.buildActivity(MarketHostActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(host);

        // 通用模块: delivery type 0, program 5; a row opens the module's detail
        TRecyclerView modules = openTab(host, 0);
        assertEquals("tmonk", server.lastBase());
        // Modules are listed with the highest id first.
        assertEquals(Arrays.asList("371", "359", "358", "357", "356"), ids(modules));
        View moments = row(modules, "356");
        assertEquals("朋友圈", text(moments, R.id.common_name_id));
        // The price is shown after a "￥" sign, e.g. "￥12.5".
        assertEquals("￥12.5", text(row(modules, "371"), R.id.common_price_id));
        Intent detail = tap(shadow, row(modules, "356"));
        assertEquals(CommonDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row passes its own id to the detail screen under EXTRA_TASK_ID.
        assertEquals("356", detail.getStringExtra(CommonDetailActivity.EXTRA_TASK_ID));

        // 推荐项目: delivery type 3, newest first (the seed's two last); a row opens the project
        TRecyclerView projects = openTab(host, 1);
        assertEquals("tmonk", server.lastBase());
        List<String> projectIds = ids(projects);
        // Only the tail of the list is compared, so any projects listed ahead of the seed's pair
        // do not affect the check.
        assertEquals(Arrays.asList("502", "501"), projectIds.subList(projectIds.size() - 2, projectIds.size()));
        assertEquals("王海燕", text(row(projects, "501"), R.id.pro_user_name_id));
        Intent project = tap(shadow, row(projects, "501"));
        assertEquals(AddProjectActivity.class.getName(), project.getComponent().getClassName());
        // The project row passes its id as pro_id, which puts AddProjectActivity into its
        // read-only mode.
        assertEquals("501", project.getStringExtra("pro_id"));

        // 在线服务: program 6; the phone row dials its owner, 在线咨询 chats with them (a tourist logs in first)
        TRecyclerView services = openTab(host, 2);
        assertEquals(Arrays.asList("402", "401"), ids(services));
        View service = row(services, "401");
        assertEquals("13800000001", text(service, R.id.service_phone_id));
        Intent call = tap(shadow, service.findViewById(R.id.service_layout_id));
        // The phone row starts ACTION_CALL with a tel: URI built from the phone number shown.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
        // Signed out, the chat button starts nothing and shows the login dialog.
        assertNull(tap(shadow, service.findViewById(R.id.service_im_id)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestServer.login("13800000002", "job123456");
        // The same row view, tapped again after login, now opens the chat.
        Intent chat = tap(shadow, service.findViewById(R.id.service_im_id));
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("nr13800000001", chat.getStringExtra(IMHelper.EXTRA_USER_ID));
    }

    @Test
    public void theButtonCreatesAModuleOrAServiceAndBehindTheLoginGuardAProject() {
        MarketHostActivity host = Robolectric.buildActivity(MarketHostActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(host);
        ViewPager pager = host.findViewById(R.id.viewPager);
        View button = host.findViewById(R.id.to_question_btn);

        Intent module = tap(shadow, button);
        assertEquals(AddCommonActivity.class.getName(), module.getComponent().getClassName());
        // On tab 0 the button starts AddCommonActivity with type 0, and on tab 2 with type 2,
        // matching the tab index.
        assertEquals(0, module.getIntExtra("type", -1));
        pager.setCurrentItem(2);
        assertEquals(2, tap(shadow, button).getIntExtra("type", -1));

        // a tourist is asked to log in first
        pager.setCurrentItem(1);
        // On the project tab, a signed-out user gets the login dialog and nothing is started.
        assertNull(tap(shadow, button));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The dialog is dismissed so that it does not stay open while the test goes on.
        ask.dismiss();
        TestServer.login("13800000002", "job123456");
        Intent project = tap(shadow, button);
        assertEquals(AddProjectActivity.class.getName(), project.getComponent().getClassName());
        // No pro_id is passed, so the project screen opens as an empty form.
        assertNull(project.getStringExtra("pro_id"));
    }

    @Test
    public void theSecondAddressServesOneRequestOnly() {
        // a list page sets the switch: its request goes to the second base, which clears it
        List<Object> pages = new ArrayList<>();
        // Page 1 is requested straight from CommonModel, without any screen.
        new CommonModel().getPageAt(1, null).subscribe(pages::add);
        TestServer.await(() -> !pages.isEmpty());
        // The page holds the same five modules that the first tab lists.
        assertEquals(5, ((List<?>) pages.get(0)).size());
        assertEquals("tmonk", server.lastBase());
        // After the request, the stored address setting is back to 0.
        assertEquals(0, AppPrefs.getApiAddress(NormeroApplication.getInstance()));

        // the next request goes to the first base again
        TestServer.login("13800000002", "job123456");
        // The login request that follows records a different base from the list's, so the switch
        // applied to that one request only.
        assertEquals("", server.lastBase());
    }
}
