/*
 * Robolectric tests of the moments feed, FGMainActivity: tab titles, the order each tab uses, row
 * contents, paging, reload on resume, folding of long text, and likes. Most tests log in as user
 * 2; the tourist test runs without a login. A like is checked three ways: on the row, on the bean
 * in every tab's list, and in the store's elite_praises rows and praise_num. The store side is
 * written asynchronously, so it is polled with waitFor.
 */
package com.normero.normero.module.friend_group;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.google.gson.JsonObject;
import com.normero.apiserver.Store;
import com.normero.normero.TestServer;
import com.normero.normero.module.friend_group.fg_main.FGMainActivity;
import com.normero.normero.module.widget.GalleryDialog;
import com.normero.lib.friendship.entity.FriendshipBaseModel;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.normero.normero.Views.*;
import static com.normero.normero.module.friend_group.FgScreens.bean;
import static com.normero.normero.module.friend_group.FgScreens.openTab;
import static com.normero.normero.module.friend_group.FgScreens.row;
import static org.junit.Assert.*;

/** The moments feed (FGMainActivity): its three tabs, the rows, likes. */
@RunWith(RobolectricTestRunner.class)
public class FGMainTest {

    private Store store;

    @Before
    public void setUp() {
        store = TestServer.get().store();
    }

    private ActivityController<FGMainActivity> open() {
        // setup() runs the activity through create, start and resume; the controller is returned
        // so a test can pause and resume it.
        return Robolectric.buildActivity(FGMainActivity.class).setup();
    }

    /**
     * Returns the first praise row for the moment and user, or null when that user has not liked
     * it.
     */
    private JsonObject praise(String eliteId, String userId) {
        return store.first("elite_praises", r -> eliteId.equals(Store.str(r, "elite_id"))
                && userId.equals(Store.str(r, "user_id")));
    }

    @Test
    public void feedShowsHotRecentAndFriendsTabsAndReloadsOnResume() {
        TestServer.login("13800000002", "job123456");
        ActivityController<FGMainActivity> controller = open();
        FGMainActivity activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("热门动态", tabs.getTabAt(0).getText().toString());
        assertEquals("最新动态", tabs.getTabAt(1).getText().toString());
        assertEquals("好友动态", tabs.getTabAt(2).getText().toString());

        // 热门: a page of 10, most praised first; a row shows its author, text, counts and pictures
        TRecyclerView hot = openTab(activity, 0);
        // The first page of 热门 holds 10 moments.
        assertEquals(10, hot.getBeans().size());
        List<?> beans = hot.getBeans();
        // Adjacent pairs are compared; praise_num is a string and is parsed, and equal counts are
        // allowed.
        for (int i = 1; i < beans.size(); i++) {
            assertTrue(Integer.parseInt(((FriendshipBaseModel) beans.get(i - 1)).praise_num)
                    >= Integer.parseInt(((FriendshipBaseModel) beans.get(i)).praise_num));
        }
        View row = row(hot, "6", 0);
        assertEquals("王海燕", text(row, R.id.mNameTV));
        assertEquals("简历里写清楚自己做过什么、解决了什么问题，比罗列技术名词更有用。", text(row, R.id.mContentTV));
        assertEquals(bean(hot, "6").reply_num, text(row, R.id.mCommentTV));
        assertEquals(bean(hot, "6").praise_num, text(row, R.id.mPraiseNumTV));
        // Tapping a picture opens a GalleryDialog; it is dismissed so later checks of the latest
        // dialog do not find it.
        row.findViewById(R.id.iamge_large_02).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GalleryDialog && dialog.isShowing());
        dialog.dismiss();

        // the next page comes after the first
        hot.loadMore();
        waitFor(() -> hot.getBeans().size() > 10);

        // 最新: newest first
        TRecyclerView recent = openTab(activity, 1);
        beans = recent.getBeans();
        for (int i = 1; i < beans.size(); i++) {
            // elite_time is compared as a string; its fixed "yyyy-MM-dd HH:mm:ss" form sorts
            // lexically in time order, so "2099-01-01 00:00:00" comes after every earlier time.
            assertTrue(((FriendshipBaseModel) beans.get(i - 1)).elite_time
                    .compareTo(((FriendshipBaseModel) beans.get(i)).elite_time) >= 0);
        }

        // 好友: only the user's and their friends' moments (1 and 301 are friends of 2; 305 has only
        // asked to be)
        TRecyclerView friends = openTab(activity, 2);
        Set<String> authors = new HashSet<>();
        for (Object o : friends.getBeans()) {
            authors.add(((FriendshipBaseModel) o).user_id);
        }
        assertTrue(authors.containsAll(Arrays.asList("2", "1", "301")));
        assertFalse(authors.contains("305"));

        // coming back to the screen reloads the lists
        JsonObject moment = new JsonObject();
        // The moment is by user 301, a friend of user 2, with a far-future time, so after a reload
        // it appears in both 最新 and 好友.
        moment.addProperty("user_id", "301");
        moment.addProperty("content", "刚刚发的一条动态");
        moment.addProperty("elite_type", "1");
        moment.addProperty("elite_time", "2099-01-01 00:00:00");
        moment.addProperty("praise_num", "0");
        moment.addProperty("reply_num", "0");
        String id = Store.str(store.insert("elites", "id", moment), "id");
        // Pausing and resuming the screen triggers the reload of the lists.
        controller.pause().resume();
        waitFor(() -> bean(recent, id) != null && bean(friends, id) != null);
        // Removes the inserted moment so later tests see only seeded rows; this line runs only if
        // the wait above succeeded.
        store.delete("elites", Store.eq("id", id));
    }

    @Test
    public void likeThenUnlikeAMoment() {
        TestServer.login("13800000002", "job123456");
        FGMainActivity activity = open().get();
        TRecyclerView hot = openTab(activity, 0);
        View row = row(hot, "4", 0);
        // The count is taken from the bean before the tap, so the expected values are relative to
        // the seed.
        int before = Integer.parseInt(bean(hot, "4").praise_num);
        assertFalse(row.findViewById(R.id.mPraiseBtn).isSelected());

        row.findViewById(R.id.mPraiseBtn).performClick();
        waitFor(() -> praise("4", "2") != null);
        // The praise is stored first; idling then lets the row rebind with the new count.
        idle();
        // The row is looked up again, because the list may have bound a different view.
        View liked = row(hot, "4", 0);
        assertEquals(String.valueOf(before + 1), text(liked, R.id.mPraiseNumTV));
        assertTrue(liked.findViewById(R.id.mPraiseBtn).isSelected());
        // Store.num returns -1 for a missing field, which cannot match before + 1.
        assertEquals(before + 1, Store.num(store.findBy("elites", "id", "4"), "praise_num", -1));

        liked.findViewById(R.id.mPraiseBtn).performClick();
        waitFor(() -> praise("4", "2") == null);
        idle();
        View unliked = row(hot, "4", 0);
        assertEquals(String.valueOf(before), text(unliked, R.id.mPraiseNumTV));
        assertFalse(unliked.findViewById(R.id.mPraiseBtn).isSelected());
        assertEquals(before, Store.num(store.findBy("elites", "id", "4"), "praise_num", -1));
    }

    @Test
    public void aTouristIsAskedToLogInInsteadOfLiking() {
        FGMainActivity activity = open().get();
        TRecyclerView hot = openTab(activity, 0);
        String count = bean(hot, "11").praise_num;
        // Without a login, tapping like shows a dialog, and the count stays the same both in the
        // bean and in the store.
        row(hot, "11", 0).findViewById(R.id.mPraiseBtn).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(count, bean(hot, "11").praise_num);
        assertEquals(count, Store.str(store.findBy("elites", "id", "11"), "praise_num"));
    }

    @Test
    public void aLikeShowsInEveryTab() {
        TestServer.login("13800000002", "job123456");
        FGMainActivity activity = open().get();
        TRecyclerView hot = openTab(activity, 0);
        TRecyclerView recent = openTab(activity, 1);
        TRecyclerView friends = openTab(activity, 2);
        int before = Integer.parseInt(bean(hot, "1").praise_num);

        // Switches back to 热门 so that its row is the one tapped.
        openTab(activity, 0);
        row(hot, "1", 0).findViewById(R.id.mPraiseBtn).performClick();
        idle();
        // Right after idling, the bean of moment 1 in all three lists shows the new count and
        // state, before the stored praise is checked.
        for (TRecyclerView list : Arrays.asList(hot, recent, friends)) {
            assertEquals(String.valueOf(before + 1), bean(list, "1").praise_num);
            assertTrue(bean(list, "1").isPraise());
        }
        waitFor(() -> praise("1", "2") != null);

        openTab(activity, 1);
        View row = row(recent, "1", 0);
        assertTrue(row.findViewById(R.id.mPraiseBtn).isSelected());
        row.findViewById(R.id.mPraiseBtn).performClick();
        idle();
        for (TRecyclerView list : Arrays.asList(hot, recent, friends)) {
            assertEquals(String.valueOf(before), bean(list, "1").praise_num);
            assertFalse(bean(list, "1").isPraise());
        }
        waitFor(() -> praise("1", "2") == null);
    }

    @Test
    public void textLongerThan75CharactersFolds() {
        FGMainActivity activity = open().get();
        TRecyclerView recent = openTab(activity, 1);
        String full = bean(recent, "1").content;
        // Guards the seed: the fold checks below need content longer than 75 characters.
        assertTrue(full.length() > 75);
        View row = row(recent, "1", 0);
        // Long text is shown as its first 75 characters plus "...", so an 80-character text loses
        // its last 5.
        assertEquals(full.substring(0, 75) + "...", text(row, R.id.mContentTV));
        assertEquals("全文", text(row, R.id.expand_text_id));

        // Each tap on the expand area toggles between the full text with 收起 and the folded text.
        row.findViewById(R.id.expand_layout).performClick();
        assertEquals(full, text(row, R.id.mContentTV));
        assertEquals("收起", text(row, R.id.expand_text_id));
        row.findViewById(R.id.expand_layout).performClick();
        assertEquals(full.substring(0, 75) + "...", text(row, R.id.mContentTV));

        View shortRow = row(recent, "2", 0);
        assertEquals(bean(recent, "2").content, text(shortRow, R.id.mContentTV));
        // Text that fits is shown whole, and the expand area is hidden.
        assertEquals(View.GONE, shortRow.findViewById(R.id.expand_layout).getVisibility());
    }
}
