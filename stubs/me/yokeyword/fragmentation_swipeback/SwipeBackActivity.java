/*
 * Stand-in for Fragmentation's swipe-back add-on (me.yokeyword.fragmentation_swipeback):
 * SwipeBackActivity, a SupportActivity with a SwipeBackLayout that carries its "swipe gesture
 * enabled" flag. The layout is not put into the window: no swipe gesture is done here, and the
 * activity's own view tree stays as its layout makes it.
 */
package me.yokeyword.fragmentation_swipeback;

import me.yokeyword.fragmentation.SupportActivity;

public class SwipeBackActivity extends SupportActivity {

    private SwipeBackLayout swipeBackLayout;

    public SwipeBackLayout getSwipeBackLayout() {
        if (swipeBackLayout == null) {
            swipeBackLayout = new SwipeBackLayout(this);
        }
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }
}
