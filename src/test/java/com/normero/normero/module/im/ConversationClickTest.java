/*
 * Robolectric test of tapping rows in the IM conversation list. A small Host activity places a
 * ConversationListFragment in a container. tap() finds the row for a conversation id and returns
 * the Intent the host was asked to start. An ordinary conversation must open ChatActivity with the
 * contact's id as an extra, while each IMManager system id opens its own screen; opening the
 * resume-status one leaves it with no unread messages.
 */
package com.normero.normero.module.im;

import com.normero.normero.Views;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.geolo.im.api.IMHelper;
import com.geolo.im.api.ui.ChatActivity;
import com.geolo.im.api.ui.ConversationListFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.normero.normero.TestServer;
import com.normero.normero.module.im.pending_matters.PendingMattersActivity;
import com.normero.normero.module.im.resume_status.ResumeStatusActivity;
import com.normero.normero.module.im.who_look_me.WhoLookMeActivity;
import com.normero.star.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The conversation list's items, through IMManager.ConversationClickListener. */
@RunWith(RobolectricTestRunner.class)
public class ConversationClickTest {

    /** Hosts the conversation list as the friends tab does. */
    public static class Host extends FragmentActivity {
        /**
         * Created with the activity and added in onCreate; tests reach the fragment and its views
         * through this field.
         */
        final ConversationListFragment list = new ConversationListFragment();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that it applies to every view created
            // afterwards.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            // The container must carry the id the fragment transaction refers to.
            root.setId(R.id.fl_container);
            setContentView(root);
            // commitNow adds the fragment at once, so its view exists when setup() returns.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, list).commitNow();
        }
    }

    /**
     * IM id of the contact whose message is received in the test; the format is nr plus the mobile
     * number.
     */
    private static final String ZHANG_WEI = "nr13800000301";

    /** Taps the row of that conversation; returns the screen it asked for. */
    private static Intent tap(Host host, String id) {
        ListView rows = Views.find(host.list.getView(), ListView.class);
        // populateItems makes the ListView build its rows from the adapter, so performItemClick
        // has a row to act on.
        shadowOf(rows).populateItems();
        int position = -1;
        // Positions follow the fragment's shown conversations. If an id occurs twice the last
        // index wins; -1 means there is no row, which the assert reports.
        for (int i = 0; i < host.list.getShownConversations().size(); i++) {
            if (host.list.getShownConversations().get(i).conversationId().equals(id)) {
                position = i;
            }
        }
        assertTrue("no row for " + id, position >= 0);
        shadowOf(rows).performItemClick(position);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void aConversationOpensItsChatAndTheSystemOnesTheirScreens() {
        TestServer.login("13800000002", "job123456");
        // Messages are injected only once the IM client reports it is logged in after the app
        // login.
        TestServer.await(() -> IMHelper.getInstance().isLoggedIn());
        // Receiving a text message gives the contact a conversation, so its row exists when the
        // host is built.
        EMClient.getInstance().chatManager().receiveMessage(EMMessage.createTxtReceiveMessage("方便聊聊吗", ZHANG_WEI));
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        Intent chat = tap(host, ZHANG_WEI);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(ZHANG_WEI, chat.getStringExtra(IMHelper.EXTRA_USER_ID));

        assertEquals(PendingMattersActivity.class.getName(), tap(host, IMManager.SYSTEM_PENDING_MATTERS).getComponent().getClassName());
        assertEquals(WhoLookMeActivity.class.getName(), tap(host, IMManager.SYSTEM_WHO_LOOK_ME).getComponent().getClassName());
        // a system conversation counts as read once its screen is open
        EMClient.getInstance().chatManager().receiveMessage(EMMessage.createTxtReceiveMessage("你的简历被查看了", IMManager.SYSTEM_RESUME_STATUS));
        assertEquals(ResumeStatusActivity.class.getName(), tap(host, IMManager.SYSTEM_RESUME_STATUS).getComponent().getClassName());
        assertEquals(0, EMClient.getInstance().chatManager().getConversation(IMManager.SYSTEM_RESUME_STATUS).getUnreadMsgCount());
    }
}
