// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): collects the tabs of a
// PagerBottomTabLayout (the app never names this type; its methods keep the obfuscated names).
package me.majiajie.pagerbottomtabstrip;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs to put into a {@link PagerBottomTabLayout}.
 */
public class TabStripBuilder {

    static final class Tab {
        final int icon;
        final int checkedIcon;
        final String text;
        final int checkedColor;

        Tab(int icon, int checkedIcon, String text, int checkedColor) {
            this.icon = icon;
            this.checkedIcon = checkedIcon;
            this.text = text;
            this.checkedColor = checkedColor;
        }
    }

    private final PagerBottomTabLayout layout;
    private final List<Tab> tabs = new ArrayList<>();

    TabStripBuilder(PagerBottomTabLayout layout) {
        this.layout = layout;
    }

    /** Adds a tab: drawable id, drawable id when selected, text, text colour (ARGB) when selected. */
    public TabStripBuilder a(int icon, int checkedIcon, String text, int checkedColor) {
        tabs.add(new Tab(icon, checkedIcon, text, checkedColor));
        return this;
    }

    /** Builds the tabs into the layout and returns the controller. No tab is selected yet. */
    public b_2 a() {
        return new b_2(layout, tabs);
    }
}
