/*
 * Exercises the pending-requests screen against the test server. Each test logs in, opens the
 * activity through a Robolectric controller kept in a field, and waits for the request row to
 * load. It then clicks the approve or reject button and polls until both the stored contact state
 * and the row's label change. The store keeps changes between tests, so tearDown destroys the
 * activity and writes state "1" back into contacts 6 and 9, the two rows these tests change;
 * either test can then run first.
 */
package com.normero.normero.module.im.pending_matters;

import com.normero.normero.Views;
import android.view.View;
import android.widget.TextView;

import com.normero.apiserver.Store;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.normero.TestServer;
import com.normero.star.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;

/** The contact requests waiting for the user, approved with ✓ and rejected with ✗. */
@RunWith(RobolectricTestRunner.class)
public class PendingMattersTest {

    /**
     * Set by open() so tearDown can walk the activity through its lifecycle; every test must call
     * open() before tearDown runs.
     */
    private ActivityController<PendingMattersActivity> controller;

    @After
    public void tearDown() {
        // the presenter listens on the shared event bus until its screen is destroyed
        controller.pause().stop().destroy();
        // Resets both contacts whichever test ran, since each test moves only one of them away
        // from state "1".
        TestServer.get().store().update("contacts", row -> "6".equals(Store.str(row, "id")) || "9".equals(Store.str(row, "id")),
                row -> row.addProperty("state", "1"));
    }

    private View open() {
        // setup() takes the activity through create, start and resume, so its first load has been
        // started by the time the content view is returned.
        controller = Robolectric.buildActivity(PendingMattersActivity.class).setup();
        return controller.get().findViewById(android.R.id.content);
    }

    /**
     * Reads one contact row's stored state straight from the server store rather than from the UI.
     */
    private static String state(String id) {
        return Store.str(TestServer.get().store().findBy("contacts", "id", id), "state");
    }

    @Test
    public void theRequestWaitingForTheUserIsListedAndApproved() {
        TestServer.login("13800000001", "hr123456");
        View root = open();
        assertEquals("待处理事项", ((TextView) root.findViewById(R.id.title_id)).getText().toString());
        // The list loads asynchronously, so the row count is checked only after await has seen the
        // requester's name.
        TestServer.await(() -> Views.shows(root, "刘洋"));
        assertEquals(1, ((TRecyclerView) root.findViewById(R.id.tRecyclerView)).getBeans().size());
        View row = Views.rowOf(root, "刘洋", R.id.matters_yes_id);
        assertTrue(Views.shows(row, "想了解贵公司的岗位"));

        // After approving, the test waits for the store (state "2") and the 已通过 label together,
        // then checks that both buttons are gone from the handled row.
        row.findViewById(R.id.matters_yes_id).performClick();
        TestServer.await(() -> "2".equals(state("9")) && Views.shows(root, "已通过"));
        View done = Views.rowOf(root, "刘洋", R.id.matters_yes_id);
        assertEquals(View.GONE, done.findViewById(R.id.matters_yes_id).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.matters_no_id).getVisibility());
    }

    @Test
    public void aRejectedRequestSaysSo() {
        TestServer.login("13800000002", "job123456");
        View root = open();
        TestServer.await(() -> Views.shows(root, "白雪"));
        // Rejecting the other user's request must store state "3" and show 不通过, and it also hides
        // the approve button of that row.
        Views.rowOf(root, "白雪", R.id.matters_no_id).findViewById(R.id.matters_no_id).performClick();
        TestServer.await(() -> "3".equals(state("6")) && Views.shows(root, "不通过"));
        assertEquals(View.GONE, Views.rowOf(root, "白雪", R.id.matters_yes_id).findViewById(R.id.matters_yes_id).getVisibility());
    }
}
