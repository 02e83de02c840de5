/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation): SupportFragment, a support library
 * Fragment that is one page of its host's page stack (see SupportActivity). start() puts a page on
 * top of it in the same container, pop() takes the top page off.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class SupportFragment extends Fragment {

    /** The host activity, set in onAttach. */
    protected FragmentActivity _mActivity;

    // Kept from onAttach: a page that has just popped itself can still start the next one.
    private FragmentManager stackManager;
    private int containerId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            _mActivity = (FragmentActivity) context;
        }
        stackManager = getFragmentManager();
        containerId = getId();
    }

    /**
     * Hides the page now on top of this page's container and adds {@code toFragment} there on the
     * back stack, so that popping it shows the hidden page again.
     */
    public void start(SupportFragment toFragment) {
        if (stackManager == null) {
            return;
        }
        FragmentStack.push(stackManager, containerId,
                FragmentStack.top(stackManager, containerId), toFragment);
    }

    /**
     * Pops the top page when more than one is stacked; with nothing to pop, the activity's back
     * behaviour goes on as usual.
     */
    public void pop() {
        if (stackManager != null && stackManager.getBackStackEntryCount() > 1) {
            FragmentStack.pop(stackManager);
        } else if (_mActivity != null && !_mActivity.isFinishing()) {
            _mActivity.onBackPressed();
        }
    }

    /**
     * Asked first when back is pressed while this page is on top; true means the page handled it.
     */
    public boolean onBackPressedSupport() {
        return false;
    }
}
