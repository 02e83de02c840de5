package com.normero.normero.module.market;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normero.normero.TestServer;
import com.normero.normero.module.base.BaseListFragment;
import com.normero.normero.module.widget.ThrottledClickListener;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.normero.normero.Views.*;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: the market's tabs and rows, waits with the clock running, taps. */
final class MarketScreens {

    private MarketScreens() {
    }

    /** Selects tab i (0 通用模块, 1 推荐项目, 2 在线服务) and waits for its first page. */
    static TRecyclerView openTab(MarketHostActivity host, int i) {
        ViewPager pager = host.findViewById(R.id.viewPager);
        pager.setCurrentItem(i);
        BaseListFragment tab = (BaseListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        waitFor(() -> tab.getRecyclerView() != null && tab.getRecyclerView().hasItems());
        return tab.getRecyclerView();
    }

    /** The ids of the list's rows, in order. */
    static List<String> ids(TRecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object bean : list.getBeans()) {
            ids.add(((TaskInfo) bean).id);
        }
        return ids;
    }

    /** The row view of the task with this id, scrolled into view. */
    static View row(TRecyclerView list, String id) {
        int position = ids(list).indexOf(id);
        if (position < 0) {
            throw new AssertionError("no row " + id);
        }
        RecyclerView rv = list.findViewById(R.id.xrecyclerview);
        rv.scrollToPosition(position);
        final View[] found = new View[1];
        waitFor(() -> (found[0] = rv.getLayoutManager().findViewByPosition(position)) != null);
        return found[0];
    }

    /**
     * Taps the view past the click throttle (ThrottledClickListener reads the wall clock) and
     * returns the next activity started, or null.
     */
    static Intent tap(ShadowActivity shadow, View view) {
        try {
            Thread.sleep(ThrottledClickListener.CLICK_INTERVAL + 10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        view.performClick();
        idle();
        return shadow.getNextStartedActivity();
    }

}
