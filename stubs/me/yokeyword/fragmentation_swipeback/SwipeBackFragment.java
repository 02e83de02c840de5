/*
 * Stand-in for Fragmentation's swipe-back add-on (me.yokeyword.fragmentation_swipeback):
 * SwipeBackFragment, a SupportFragment whose view is wrapped in a SwipeBackLayout.
 */
package me.yokeyword.fragmentation_swipeback;

import android.view.View;
import android.view.ViewGroup;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {

    private SwipeBackLayout swipeBackLayout;
    // Callers set this from initViews, before onCreateView wraps the view.
    private boolean swipeBackEnable = true;

    /** Wraps the page's view in a new SwipeBackLayout; return the result from onCreateView. */
    public View attachToSwipeBack(View view) {
        swipeBackLayout = new SwipeBackLayout(view.getContext());
        swipeBackLayout.setEnableGesture(swipeBackEnable);
        swipeBackLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        swipeBackLayout.addView(view);
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        if (swipeBackLayout != null) {
            swipeBackLayout.setEnableGesture(enable);
        }
    }

    /** The layout made by the last attachToSwipeBack, or null before it. */
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
