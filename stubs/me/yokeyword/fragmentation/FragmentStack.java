/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation): the page stack that SupportActivity and
 * SupportFragment share, kept on the support library's FragmentManager back stack. Every page is
 * one back stack entry, the root included, so "more than one entry" means there is a page to pop.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

final class FragmentStack {

    private FragmentStack() {
    }

    /** Adds {@code to} in the container on the back stack, hiding {@code from} if there is one. */
    static void push(FragmentManager fm, int containerId, Fragment from, Fragment to) {
        String tag = to.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction();
        if (from != null) {
            ft.hide(from);
        }
        ft.add(containerId, to, tag).addToBackStack(tag).commitAllowingStateLoss();
        settle(fm);
    }

    /** Pops the last page; popping its entry shows the page it hid again. */
    static void pop(FragmentManager fm) {
        // After onSaveInstanceState a pop would be lost, and a destroyed manager takes none.
        if (fm.isDestroyed() || fm.isStateSaved()) {
            return;
        }
        fm.popBackStack();
        settle(fm);
    }

    /**
     * The page on top: the last added SupportFragment that is shown, in the given container or,
     * with containerId 0, in any container.
     */
    static SupportFragment top(FragmentManager fm, int containerId) {
        List<Fragment> added = fm.getFragments();
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment f = added.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isRemoving() && !f.isHidden()
                    && (containerId == 0 || f.getId() == containerId)) {
                return (SupportFragment) f;
            }
        }
        return null;
    }

    /**
     * Runs the queued change now, so the page shown is settled when the call returns. Called while
     * the manager is already running transactions (a page popping itself from onCreateView), or off
     * the main thread, this throws; the change then runs with the current pass or from the queue.
     */
    private static void settle(FragmentManager fm) {
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException runsLater) {
            // queued: the manager runs it itself
        }
    }
}
