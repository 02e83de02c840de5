package com.normero.normero.module.enterprise.enterprise_list;

import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.google.gson.JsonObject;
import com.normero.apiserver.Store;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.mvp.lib.base.listview.event.BaseTraverseItemEvent;
import com.normero.normero.TestServer;
import com.normero.star.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import static com.normero.normero.module.enterprise.EnterpriseScreens.*;
import static org.junit.Assert.*;

/**
 * The list stack's rules, through the hot enterprise list (12 enterprises, pages of 10): the first
 * page comes from HotEnterpriseModel.getPageAt, the next one when the footer is reached, a short
 * page stops the paging, a pull refreshes from page 1, and a BaseTraverseItemEvent updates rows.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseListPagingTest {

    /** Marks one enterprise followed in every list registered for it. */
    public static class FollowedEvent extends BaseTraverseItemEvent {
        final String orgId;

        FollowedEvent(String orgId) {
            super(0);
            this.orgId = orgId;
        }

        @Override
        public <T extends IListBean> boolean run(T bean) {
            if (bean instanceof HotEnterpriseModel && orgId.equals(((HotEnterpriseModel) bean).org_id)) {
                ((HotEnterpriseModel) bean).is_follow = "1";
                return true;
            }
            return false;
        }

        @Override
        public void currentList(List list) {
        }

        @Override
        public void currentVH(Class<? extends BaseViewHolder> vhClass) {
        }
    }

    @Before
    public void setUp() {
        TestServer.login(SEEKER_PHONE, SEEKER_PASSWORD);
    }

    @After
    public void tearDown() {
        TestServer.get().store().delete("institutions", row -> Store.num(row, "org_id", 0) >= 100);
    }

    /** Shows the last row, then drags the list a little and lets go, as a finger reaching the end. */
    private static void reachTheFooter(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() * 0.8f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2500, MotionEvent.ACTION_UP, x, y - 100, 0));
        idle();
    }

    private static void pullToRefresh(EnterpriseListActivity activity) throws Exception {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swiperefresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    private static void addEnterprises(int count) {
        for (int i = 0; i < count; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("org_id", String.valueOf(100 + i));
            row.addProperty("org_name", "新企业" + i);
            row.addProperty("first_letter", "X");
            row.addProperty("hot_rank", 100 + i);
            TestServer.get().store().insert("institutions", null, row);
        }
    }

    @Test
    public void pagesAtTheFooterStopsOnAShortPageAndRefreshesOnPull() throws Exception {
        EnterpriseListActivity activity = HotEnterpriseListTest.open();
        RecyclerView list = list(activity.findViewById(R.id.tRecyclerView));
        // page 1: ten rows and the footer, which says more is coming
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("正在加载...", text(row(list, 10), R.id.tv_state));

        reachTheFooter(list);
        TestServer.await(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("华彩文化传媒", text(row(list, 10), R.id.tv_job_title));
        assertEquals("安信金融服务", text(row(list, 11), R.id.tv_job_title));
        // page 2 held two rows: the footer goes quiet and no page 3 is asked for, even though the
        // server now has one
        assertEquals("", text(row(list, 12), R.id.tv_state));
        addEnterprises(9);
        reachTheFooter(list);
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(13, list.getAdapter().getItemCount());

        // a pull starts again from page 1
        pullToRefresh(activity);
        TestServer.await(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("正在加载...", text(row(list, 10), R.id.tv_state));
        assertEquals("诺梅罗科技有限公司", text(row(list, 0), R.id.tv_job_title));
    }

    @Test
    public void aTraverseEventUpdatesTheMatchingRow() {
        EnterpriseListActivity activity = HotEnterpriseListTest.open();
        TRecyclerView tRecyclerView = activity.findViewById(R.id.tRecyclerView);
        RecyclerView list = list(tRecyclerView);
        assertEquals("关注", text(row(list, 3), R.id.tv_follow_id));

        tRecyclerView.registerTraverseEvent(FollowedEvent.class);
        SafeEventBus.getInstance().postEvent(new FollowedEvent("4"));
        idle();
        assertEquals("取消关注", text(row(list, 3), R.id.tv_follow_id));
        assertEquals("关注", text(row(list, 4), R.id.tv_follow_id));
    }
}
