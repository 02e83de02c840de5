/*
 * Robolectric tests of HomeActivity; each test opens it through open(), which keeps the
 * ActivityController so that tearDown can destroy it. The tests drive the bottom tab strip, the
 * navigation drawer and the app bar menu. They watch the stored UserInfo get refreshed and script
 * the ApiServer's update answer with setAppUpdate to see when an update dialog appears. Text on
 * screen is found with hasText, and late results are awaited through TestServer.await.
 */
package com.normero.normero.module.home;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.normero.apiserver.ApiServer;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.normero.normero.TestServer;
import com.normero.normero.module.accounts.LoginActivity;
import com.normero.normero.module.accounts.LoginStatusEvent;
import com.normero.normero.module.base.FragmentTabAdapter;
import com.normero.normero.module.friend.FriendFragment;
import com.normero.normero.module.job.job_get_search.listview.JobGetSearchActivity;
import com.normero.normero.module.market.MarketFragment;
import com.normero.normero.module.me.about.AboutActivity;
import com.normero.normero.module.me.tab_me.MeTabFragment;
import com.normero.normero.module.square.SquareFragment;
import com.normero.normero.module.widget.AppBar;
import com.normero.star.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import me.majiajie.pagerbottomtabstrip.PagerBottomTabLayout;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The home (channel YR): tabs over their pages, the drawer and menu, user info, update checks, back. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Its update answer is set in setUp, changed during one test and reset in tearDown.
     */
    private ApiServer server;
    /**
     * JUnit makes a new instance per test, so this is null until open() runs and stays null in
     * tests that never open the home.
     */
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() {
        server = TestServer.get();
        server.setAppUpdate(22, "1.0.3.2", "http://api.example/normero.apk", "", 0);
    }

    @After
    public void tearDown() {
        // a home left alive would still hear the login events of the next test
        if (controller != null) {
            // The three calls follow the lifecycle order; calling destroy alone would skip pause
            // and stop.
            controller.pause().stop().destroy();
        }
        // later tests expect no update
        server.setAppUpdate(22, "1.0.3.2", "http://api.example/normero.apk", "", 0);
    }

    private HomeActivity open() {
        // setup() runs create, start, resume and makes the window visible, so the returned home is
        // fully on screen.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        return controller.get();
    }

    /**
     * Depth-first search for a TextView whose text equals the given text. The first matching
     * TextView settles its own branch by isShown(), so hidden matches count as absent.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void fourTabsSwitchTheirPages() {
        HomeActivity activity = open();
        PagerBottomTabLayout tabs = activity.findViewById(R.id.tab);
        String[] names = {"广场", "消息", "市场", "我的"};
        // The strip's direct children are the tab items, so there must be four, each holding its
        // label in this order.
        assertEquals(names.length, tabs.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertTrue(hasText(tabs.getChildAt(i), names[i]));
        }
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The adapter's getItem is asked directly, to check that page order matches tab order.
        FragmentTabAdapter pages = (FragmentTabAdapter) pager.getAdapter();
        assertTrue(pages.getItem(0) instanceof SquareFragment);
        assertTrue(pages.getItem(1) instanceof FriendFragment);
        assertTrue(pages.getItem(2) instanceof MarketFragment);
        assertTrue(pages.getItem(3) instanceof MeTabFragment);

        // Clicking the item at index 2 must move the pager to page 2 and set that tab's label as
        // the app bar title.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("市场", ((AppBar) activity.findViewById(R.id.appbar)).getTitle().toString());
        tabs.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void theDrawerOpensJobSearchOnlyAndTheMenuOpensSettings() {
        // signed in, so that no page of the home asks for a login meanwhile
        TestServer.login("13800000002", "job123456");
        HomeActivity activity = open();
        DrawerLayout drawer = activity.findViewById(R.id.dl_main_drawer);
        // The action bar's home item opens the drawer from the start edge.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        // the slide runs frame by frame: let its time pass, then draw frames till it settles
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Each check calls computeScroll once, advancing the drawer's scroller a step, so the
        // polling itself moves the slide until isDrawerOpen turns true.
        TestServer.await(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.START);
        });

        NavigationView nav = activity.findViewById(R.id.nv_main_navigation);
        // This item only shows a not-yet-available message; the null next Intent proves it started
        // no screen.
        nav.getMenu().performIdentifierAction(R.id.nav_answer, 0);
        TestServer.await(() -> hasText(activity.getWindow().getDecorView(), "此功能暂未开放，敬请期待"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The advertises item is the one that does start a screen: job search.
        nav.getMenu().performIdentifierAction(R.id.nav_advertises, 0);
        assertEquals(JobGetSearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AppBar toolbar = activity.findViewById(R.id.appbar);
        // The app bar menu is filled after creation, so the settings item is awaited before its
        // title is read and it is triggered.
        TestServer.await(() -> toolbar.getMenu().findItem(R.id.action_settings) != null);
        assertEquals("设置", toolbar.getMenu().findItem(R.id.action_settings).getTitle().toString());
        toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        assertEquals(AboutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignedInUsersInfoIsFetched() {
        // login returns the signed-in user. Its real name is saved and a stale name is stored
        // locally, so only a fresh fetch by the opened home can bring the real name back.
        UserInfo me = TestServer.login("13800000002", "job123456");
        String name = me.user_name;
        me.user_name = "旧名字";
        UserInfo.updateUserBean(RuntimeEnvironment.getApplication(), me);
        open();
        TestServer.await(() -> name.equals(UserInfo.getInstance(RuntimeEnvironment.getApplication()).user_name));
    }

    @Test
    public void theUpdateIsCheckedAtStartAndAfterALogin() throws Exception {
        open();
        // at start: the installed version is the newest
        TestServer.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // From here the server offers version 23 with a release note, so the next check that runs
        // must show a dialog with that note as its message.
        server.setAppUpdate(23, "1.0.4", "http://api.example/normero.apk", "修复若干问题", 0);

        // a login event without a ticket (as after a logout) checks nothing
        SafeEventBus.getInstance().postEvent(new LoginStatusEvent(0));
        // 300 ms of real time lets any background work the event started run; the main looper is
        // then drained, and still no dialog may exist.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A real login through LoginActivity, with the number and password typed into its fields,
        // is what must trigger the second check.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_mobile_id)).setText("13800000002");
        ((EditText) login.findViewById(R.id.login_password_id)).setText("job123456");
        login.findViewById(R.id.login_login_id).performClick();
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("修复若干问题", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aSecondBackPressLeavesAndOtherKeysPassOn() {
        HomeActivity activity = open();
        // Keys other than back are not consumed: onKeyDown returns false for volume up.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows a prompt to press again; the activity
        // stays open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        TestServer.await(() -> hasText(activity.getWindow().getDecorView(), "再按一次退出程序"));
        assertFalse(activity.isFinishing());
        // A second press straight after the first finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
