/*
 * Checks the invite screen reached from a question row on the Q&A home's 最新 tab. A first click on
 * invite, made as a tourist, must show a login dialog and open no invite page. After logging in,
 * the same click opens the friend list. Typing in the search box filters the list by name, and
 * clearing it restores the full list. Inviting a friend turns the button to 已邀请, disables it and
 * writes one qa_invites row. The button still reads 已邀请 when that friend is found again.
 */
package com.normero.normero.module.qa;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.normero.normero.TestServer;
import com.normero.normero.module.qa.qa_invitate.QAInvitateFragment;
import com.normero.normero.module.qa.qa_invitate.QAInvitateModel;
import com.normero.normero.module.qa.qa_main.QAMainActivity;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.normero.normero.Views.*;
import static com.normero.normero.module.qa.QaScreens.*;
import static org.junit.Assert.*;

/** Inviting friends to answer a question from a row of the Q&A home. */
@RunWith(RobolectricTestRunner.class)
public class QaInviteTest {

    @Before
    public void setUp() {
        // Starts TestServer without logging in, so the first invite click is made as a tourist.
        TestServer.get();
    }

    /**
     * Collects every bean's user_name in list order, so comparing two results also checks their
     * order.
     */
    private static List<String> names(TRecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : list.getBeans()) {
            out.add(((QAInvitateModel) o).user_name);
        }
        return out;
    }

    @Test
    public void inviteSearchesFriendsAndMarksTheInvited() {
        String id = addQuestion("1", "谁能来回答一下这个问题？", "010301", "Web前端");
        QAMainActivity.start(RuntimeEnvironment.getApplication());
        QAMainActivity home = startedActivity(QAMainActivity.class);
        TRecyclerView recent = loadedTab(home, 1);

        // a tourist is asked to log in first
        row(recent, id, 0).findViewById(R.id.invitation_btn).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertNull(page(home, QAInvitateFragment.class));

        TestServer.login("13800000002", "job123456");
        row(recent, id, 0).findViewById(R.id.invitation_btn).performClick();
        View page = pageView(home, QAInvitateFragment.class);
        TRecyclerView friends = page.findViewById(R.id.tRecyclerView);
        waitFor(friends::hasItems);
        // The unfiltered names are kept to compare against after each cleared search.
        List<String> all = names(friends);
        assertTrue(all.contains("陈静"));
        assertFalse(all.contains("王海燕"));

        EditText search = page.findViewById(R.id.mSearchET);
        // A one-character prefix already narrows the list to a single friend.
        search.setText("陈");
        waitFor(() -> names(friends).size() == 1);
        assertEquals("陈静", names(friends).get(0));
        search.setText("");
        waitFor(() -> names(friends).equals(all));

        search.setText("陈静");
        waitFor(() -> names(friends).size() == 1);
        TextView invite = rowAt(friends, 0).findViewById(R.id.mInvitationBtn);
        assertEquals("邀请", invite.getText().toString());
        invite.performClick();
        // The button changes at once on click; the stored row is only awaited afterwards.
        assertEquals("已邀请", invite.getText().toString());
        assertFalse(invite.isEnabled());
        waitFor(() -> rows("qa_invites", "question_id", id).size() == 1);
        // The invite is stored against the invited friend's user id.
        assertEquals("302", rows("qa_invites", "question_id", id).get(0).get("invite_user_id").getAsString());

        // Clearing and searching again rebuilds the rows. The button still reading 已邀请 shows the
        // invited state is kept across that rebuild.
        search.setText("");
        waitFor(() -> names(friends).equals(all));
        search.setText("陈静");
        waitFor(() -> names(friends).size() == 1);
        assertEquals("已邀请", ((TextView) rowAt(friends, 0).findViewById(R.id.mInvitationBtn)).getText().toString());
    }
}
