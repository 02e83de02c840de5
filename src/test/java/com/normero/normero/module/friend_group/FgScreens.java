package com.normero.normero.module.friend_group;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normero.normero.TestServer;
import com.normero.normero.module.base.BaseListFragment;
import com.normero.normero.module.friend_group.fg_main.FGMainActivity;
import com.normero.lib.friendship.entity.FriendshipBaseModel;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import static com.normero.normero.Views.*;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: finds the moments screens' lists, rows and fragments, and waits with the clock running. */
final class FgScreens {

    private FgScreens() {
    }

    /** The list of tab i (0 热门, 1 最新, 2 好友) of the moments screen. */
    static TRecyclerView tab(FGMainActivity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        return ((BaseListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i)).getRecyclerView();
    }

    /** Loads tab i (selects it) and waits for its first page. */
    static TRecyclerView openTab(FGMainActivity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(i);
        waitFor(() -> tab(activity, i) != null && tab(activity, i).getAdapter() != null && tab(activity, i).hasItems());
        return tab(activity, i);
    }

    /** The bean with this id in the list, or null. */
    static FriendshipBaseModel bean(TRecyclerView list, String id) {
        for (Object o : list.getBeans()) {
            if (o instanceof FriendshipBaseModel && id.equals(((FriendshipBaseModel) o).id)) {
                return (FriendshipBaseModel) o;
            }
        }
        return null;
    }

    /** The row view of the bean with this id, scrolled into view (header rows counted). */
    static View row(TRecyclerView list, String id, int headers) {
        FriendshipBaseModel bean = bean(list, id);
        if (bean == null) {
            throw new AssertionError("no row " + id);
        }
        int position = list.getBeans().indexOf(bean) + headers;
        RecyclerView rv = list.findViewById(R.id.xrecyclerview);
        rv.scrollToPosition(position);
        final View[] found = new View[1];
        waitFor(() -> (found[0] = rv.getLayoutManager().findViewByPosition(position)) != null);
        return found[0];
    }

    /** The added fragment of this class in the activity, or null. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> c) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (c.isInstance(f) && f.isAdded()) {
                return c.cast(f);
            }
        }
        return null;
    }

}
