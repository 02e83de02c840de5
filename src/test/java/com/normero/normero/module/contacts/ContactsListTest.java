/*
 * Signs in as the job seeker, opens ContactsActivity through its launch method and waits on
 * TestServer until the list has loaded. Rows are read by letting the list's adapter create and
 * bind a holder for each position, so the checks do not depend on what is on screen. Server data
 * is changed directly in the store and picked up by calling the swipe layout's refresh listener.
 * tearDown resets contact row 6 so each test starts with only the accepted friends.
 */
package com.normero.normero.module.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.normero.apiserver.Store;
import com.geolo.im.api.IMHelper;
import com.normero.normero.TestServer;
import com.normero.normero.module.contacts.ui.ContactsActivity;
import com.normero.normero.module.contacts.widget.SideBar;
import com.normero.normero.module.im.IMManager;
import com.normero.star.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The contacts list of the signed-in user (13800000002, five friends in contacts.json). */
@RunWith(RobolectricTestRunner.class)
public class ContactsListTest {

    /**
     * These are the accepted friends in list order, sorted by pinyin initial. The two later checks
     * compare the whole list against this, so order matters.
     */
    private static final List<String> FRIENDS = Arrays.asList("安然", "陈静", "王海燕", "赵磊", "张伟");

    @Before
    public void setUp() {
        // Signing in first makes every request the screen sends run as this user.
        TestServer.login("13800000002", "job123456");
    }

    /**
     * Sets row 6 back to state 1 whether or not the test changed it. Both tests move it to 2, and
     * without this reset the next test would start with six contacts instead of five.
     */
    @After
    public void tearDown() {
        // the pending request from 白雪 (row 6) that a test accepted behind the app's back
        TestServer.get().store().update("contacts", Store.eq("id", "6"), row -> row.addProperty("state", "1"));
    }

    private static ContactsActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ContactsActivity.launch(from);
        // ContactsActivity.launch only records its intent on the source activity's shadow. The
        // test checks the target class, then builds the activity from that same intent so any
        // extras set by launch are kept.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ContactsActivity.class.getName(), intent.getComponent().getClassName());
        ContactsActivity activity = Robolectric.buildActivity(ContactsActivity.class, intent).setup().get();
        // The list fills asynchronously from the server, so open polls until the adapter has at
        // least one item.
        TestServer.await(() -> list(activity).getAdapter().getItemCount() > 0);
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerview);
    }

    /** The row the list's adapter makes for this position. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A freshly created and bound holder gives the row as the adapter would draw it, with its
        // click handling, without any scrolling. Each call makes a new view.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i), R.id.iv_contact_username));
        }
        return names;
    }

    /** The section tags as shown: the letter, or "" where the tag is hidden. */
    private static List<String> tags(RecyclerView list) {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View tag = row(list, i).findViewById(R.id.tv_contact_tag);
            // A hidden tag counts as "", so the result keeps one entry per row and its positions
            // line up with names().
            tags.add(tag.getVisibility() == View.VISIBLE ? ((TextView) tag).getText().toString() : "");
        }
        return tags;
    }

    private static void pullToRefresh(Activity activity) throws Exception {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swiperefresh);
        // The listener is read from SwipeRefreshLayout's private mListener field and called
        // directly, which is the same call a finished pull gesture makes.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    private static void acceptBaiXueOnTheServer() {
        // State 2 is the accepted state. After a refresh the row shows up among the friends, while
        // the seeded state 1 keeps it out.
        TestServer.get().store().update("contacts", Store.eq("id", "6"), row -> row.addProperty("state", "2"));
    }

    @Test
    public void launchListsFriendsRefreshesAndChatsOnTap() throws Exception {
        ContactsActivity activity = open();
        RecyclerView list = list(activity);
        // accepted relations only: not 白雪 (pending) nor 刘洋 (rejected)
        assertEquals(FRIENDS, names(list));

        acceptBaiXueOnTheServer();
        pullToRefresh(activity);
        TestServer.await(() -> names(list).contains("白雪"));
        // Once the new list is in, the refresh spinner must be stopped again.
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swiperefresh)).isRefreshing());

        // 赵磊 has no ring_id: nothing happens
        row(list, names(list).indexOf("赵磊")).performClick();
        // Tapping the contact without a ring_id starts nothing and shows no toast.
        assertNull(ShadowToast.getLatestToast());
        // 张伟 goes to the chat with his IM id
        row(list, names(list).indexOf("张伟")).performClick();
        // The tap registers the contact's nickname under its IM id with IMManager's provider. The
        // chat activity it starts carries that id in IMHelper.EXTRA_USER_ID.
        assertEquals("张伟", new IMManager.UserNicknameProvider().getUserNickName("nr13800000301"));
        assertEquals("nr13800000301", shadowOf(activity).getNextStartedActivity().getStringExtra(IMHelper.EXTRA_USER_ID));
    }

    @Test
    public void sectionsByPinyinInitialFiltersByNameAndJumpsByLetter() throws Exception {
        ContactsActivity activity = open();
        RecyclerView list = list(activity);
        // a tag on the first row and wherever the initial changes: 赵磊 (ZL) and 张伟 (ZW) share Z
        assertEquals(Arrays.asList("A", "C", "W", "Z", ""), tags(list));

        EditText query = activity.findViewById(R.id.query);
        query.setText("张");
        // The filter follows the query text, and the list updates later, so the test polls. The
        // single match is now the first row and shows its own Z tag.
        TestServer.await(() -> names(list).equals(Collections.singletonList("张伟")));
        assertEquals(Collections.singletonList("Z"), tags(list));
        // The clear button shows while there is text. After clearing it becomes INVISIBLE, not
        // GONE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_clear).getVisibility());
        activity.findViewById(R.id.search_clear).performClick();
        TestServer.await(() -> names(list).equals(FRIENDS));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.search_clear).getVisibility());

        // after a search, a refresh still shows the server's list
        acceptBaiXueOnTheServer();
        pullToRefresh(activity);
        TestServer.await(() -> names(list).contains("白雪"));
        // The newly accepted contact opens a B section between A and C.
        assertEquals(Arrays.asList("A", "B", "C", "W", "Z", ""), tags(list));

        // the letter bar scrolls to the first contact of the letter
        int[] jumped = {-1};
        // Swaps in a layout manager that records the position given to scrollToPosition. The side
        // bar's jump is checked through that call.
        list.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public void scrollToPosition(int position) {
                jumped[0] = position;
                super.scrollToPosition(position);
            }
        });
        SideBar bar = activity.findViewById(R.id.bar);
        // The touch point is derived from the bar's height, so the bar must already be laid out.
        assertTrue(bar.getHeight() > 0);
        // Aims at the middle of the letter's slot: for index i of L letters on a bar h high, y =
        // (i + 0.5) * h / L. For example, i = 2, L = 4 and h = 400 give y = 250.
        float y = (Arrays.asList(SideBar.LETTERS).indexOf("W") + 0.5f) * bar.getHeight() / SideBar.LETTERS.length;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        // The recorded target must be the position of the one contact under W.
        assertEquals(names(list).indexOf("王海燕"), jumped[0]);
    }
}
