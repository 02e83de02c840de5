/*
 * Robolectric test for the friends tab, hosted in a bare activity that adds FriendFragment to
 * fl_container. It checks the two tab titles and then waits for both child lists to load. A
 * deleted conversation and a changed contact row in the store are not picked up on their own; only
 * a posted LoginStatusEvent makes both lists reload. tearDown restores the contact row the test
 * edits, so other tests see the seeded state.
 */
package com.normero.normero.module.friend;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.geolo.im.api.ui.ConversationListFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.normero.apiserver.Store;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.normero.normero.TestServer;
import com.normero.normero.module.accounts.LoginStatusEvent;
import com.normero.star.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** The friends tab, 消息 and 我的好友. */
@RunWith(RobolectricTestRunner.class)
public class FriendFragmentTest {

    /** Hosts the tab as HomeActivity's pager does (module/home joins in a later layer). */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate because AppCompat and design-library widgets
            // such as TabLayout need an AppCompat theme when they inflate.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            // The container must carry this id, because the test later finds the fragment by it.
            root.setId(R.id.fl_container);
            setContentView(root);
            // commitNow attaches the fragment synchronously, so it exists as soon as setup()
            // returns.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new FriendFragment()).commitNow();
        }
    }

    /**
     * Chat id of the contact whose conversation the test creates and then deletes.
     */
    private static final String ZHANG_WEI = "nr13800000301";

    @After
    public void tearDown() {
        // Sets contact row 6 back to state "1" after the test set it to "2"; as an @After method,
        // this runs whether or not the test passed.
        TestServer.get().store().update("contacts", Store.eq("id", "6"), row -> row.addProperty("state", "1"));
    }

    /**
     * Linear scan of the conversations the fragment currently shows; it returns false for an empty
     * list.
     */
    private static boolean shows(ConversationListFragment list, String id) {
        for (EMConversation conversation : list.getShownConversations()) {
            if (conversation.conversationId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void twoTabsAndALoginEventRefreshesBoth() {
        TestServer.login("13800000002", "job123456");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        TabLayout tabs = host.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("消息", tabs.getTabAt(0).getText().toString());
        assertEquals("我的好友", tabs.getTabAt(1).getText().toString());

        FriendFragment friend = (FriendFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        ConversationListFragment conversations = friend.conversationFragment;
        RecyclerView contacts = friend.contactsFragment.getView().findViewById(R.id.recyclerview);
        // The seeded contacts of this user number five before the pending request is accepted.
        TestServer.await(() -> contacts.getAdapter().getItemCount() == 5);

        // An incoming text message creates the conversation; the list shows it after its own
        // refresh.
        EMClient.getInstance().chatManager().receiveMessage(EMMessage.createTxtReceiveMessage("在吗", ZHANG_WEI));
        TestServer.await(() -> shows(conversations, ZHANG_WEI));

        // changes neither tab hears of: the conversation goes, 白雪's request is accepted
        EMClient.getInstance().chatManager().deleteConversation(ZHANG_WEI, true);
        TestServer.get().store().update("contacts", Store.eq("id", "6"), row -> row.addProperty("state", "2"));
        // The condition holds at once, so this only passes through TestServer.await before the
        // checks that neither list has changed yet.
        TestServer.await(() -> true);
        assertTrue(shows(conversations, ZHANG_WEI));
        assertEquals(5, contacts.getAdapter().getItemCount());

        // State 0 on the bus makes both tabs reload: the contacts grow from 5 to 6 with the
        // accepted request, and the deleted conversation disappears.
        SafeEventBus.getInstance().postEvent(new LoginStatusEvent(0));
        TestServer.await(() -> contacts.getAdapter().getItemCount() == 6);
        assertFalse(shows(conversations, ZHANG_WEI));
    }
}
