/*
 * Hosts AssistantFragment in a small SupportActivity and checks what the fragment shows and starts
 * for a signed-in seed user. The test signs in, waits for the friend count that the fragment loads
 * from the server, and then taps each shortcut. Each tap is matched against a parallel array of
 * expected screens. Finally, the invite button must open a share chooser whose text names the user
 * as the inviter.
 */
package com.normero.normero.module.assistant;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.normero.normero.TestServer;
import com.normero.normero.module.contacts.ui.ContactsActivity;
import com.normero.normero.module.enterprise.enterprise_list.EnterpriseListActivity;
import com.normero.normero.module.friend_group.fg_main.FGMainActivity;
import com.normero.normero.module.job.job_msg_list.JobMsgListActivity;
import com.normero.normero.module.qa.qa_main.QAMainActivity;
import com.normero.star.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.yokeyword.fragmentation.SupportActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The assistant: the friend count, its shortcuts and the invite. */
@RunWith(RobolectricTestRunner.class)
public class AssistantFragmentTest {

    /** Nothing in the app hosts the assistant: this is how a screen hosts it. */
    public static class AssistantHostActivity extends SupportActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.assistant_activity);
            // On recreation the fragment manager restores the fragment itself. Loading it again
            // would add a second copy.
            if (savedInstanceState == null) {
                loadRootFragment(R.id.fl_container, AssistantFragment.newInstance());
            }
        }
    }

    @Test
    public void itCountsFriendsOpensItsShortcutsAndInvites() {
        TestServer.login("13800000002", "job123456");
        AssistantHostActivity host = Robolectric.buildActivity(AssistantHostActivity.class).setup().get();
        // the seed user 2 has five accepted contacts
        TextView count = host.findViewById(R.id.friend_num_id);
        // The count is filled in asynchronously, so the test waits for the text instead of reading
        // it once.
        TestServer.await(() -> "5".equals(count.getText().toString()));

        // shortcuts[i] must open screens[i], so both arrays must stay the same length and in the
        // same order.
        int[] shortcuts = {R.id.contact_btn, R.id.qa_btn, R.id.friend_group_btn, R.id.job_btn, R.id.enterprise_btn};
        Class<?>[] screens = {ContactsActivity.class, QAMainActivity.class, FGMainActivity.class,
                JobMsgListActivity.class, EnterpriseListActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            host.findViewById(shortcuts[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own intent.
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }

        host.findViewById(R.id.invate_friend).performClick();
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser intent carries the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The trailing "&" makes the match exact. An inviter id of 20 would not satisfy it.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("invitor=2&"));
    }
}
