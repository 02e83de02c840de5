// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): the bottom tab bar.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of equal-width tabs (icon over text). {@code a()} starts the tab list; the builder's
 * {@code a(icon, checkedIcon, text, checkedColor)} adds a tab and its {@code a()} builds the bar
 * and returns its controller ({@link b_2}).
 */
public class PagerBottomTabLayout extends LinearLayout {

    public PagerBottomTabLayout(Context context) {
        this(context, null);
    }

    public PagerBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Starts the list of tabs. */
    public TabStripBuilder a() {
        return new TabStripBuilder(this);
    }
}
