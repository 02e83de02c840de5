/*
 * Stand-in for Fragmentation's swipe-back add-on (me.yokeyword.fragmentation_swipeback):
 * SwipeBackLayout, the frame a swipe-back page's view sits in. It carries the page's "swipe
 * gesture enabled" flag; the swipe gesture itself is not done here.
 */
package me.yokeyword.fragmentation_swipeback;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    private boolean enableGesture = true;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    public boolean isEnableGesture() {
        return enableGesture;
    }
}
