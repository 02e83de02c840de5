// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip), obfuscated name kept: the
// controller of a built tab bar.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.a.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Selects tabs, shows unread counts and reports selection. Selecting a tab (by {@link #a(int)} or
 * by a tap) shows its checked icon and colour and calls each listener's a(index, text); a tap on
 * the tab that is already selected calls b(index, text) instead.
 */
public class b_2 {

    private static final int NORMAL_TEXT_COLOR = 0xFF888888;

    private final List<TabStripBuilder.Tab> tabs;
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> texts = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private final List<a_2> listeners = new ArrayList<>();
    private int selected = -1;

    b_2(PagerBottomTabLayout layout, List<TabStripBuilder.Tab> tabs) {
        this.tabs = new ArrayList<>(tabs);
        layout.removeAllViews();
        Context context = layout.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < this.tabs.size(); i++) {
            TabStripBuilder.Tab tab = this.tabs.get(i);
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            int pad = (int) (4 * density);
            item.setPadding(0, pad, 0, pad);

            FrameLayout iconBox = new FrameLayout(context);
            ImageView icon = new ImageView(context);
            icon.setImageResource(tab.icon);
            int iconSize = (int) (24 * density);
            iconBox.addView(icon, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
            TextView badge = new TextView(context);
            badge.setTextColor(0xFFFFFFFF);
            badge.setTextSize(10);
            badge.setGravity(Gravity.CENTER);
            badge.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
            GradientDrawable badgeBg = new GradientDrawable();
            badgeBg.setColor(0xFFF44336);
            badgeBg.setCornerRadius(8 * density);
            badge.setBackground(badgeBg);
            badge.setVisibility(View.GONE);
            iconBox.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            item.addView(iconBox, new LinearLayout.LayoutParams((int) (40 * density), (int) (28 * density)));

            TextView text = new TextView(context);
            text.setText(tab.text);
            text.setTextSize(12);
            text.setTextColor(NORMAL_TEXT_COLOR);
            text.setGravity(Gravity.CENTER);
            item.addView(text);

            final int index = i;
            item.setOnClickListener(v -> onTap(index));
            layout.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            icons.add(icon);
            texts.add(text);
            badges.add(badge);
        }
    }

    /** Adds a selection listener. */
    public void a(a_2 listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Selects the tab at index; nothing happens when it is already selected or out of range. */
    public void a(int index) {
        if (index < 0 || index >= tabs.size() || index == selected) {
            return;
        }
        if (selected >= 0) {
            icons.get(selected).setImageResource(tabs.get(selected).icon);
            texts.get(selected).setTextColor(NORMAL_TEXT_COLOR);
        }
        selected = index;
        TabStripBuilder.Tab tab = tabs.get(index);
        icons.get(index).setImageResource(tab.checkedIcon);
        texts.get(index).setTextColor(tab.checkedColor);
        for (a_2 l : new ArrayList<>(listeners)) {
            l.a(index, tab.text);
        }
    }

    /** Shows number as the unread badge of the tab at index; 0 or less hides it, over 99 shows 99+. */
    public void a(int index, int number) {
        if (index < 0 || index >= badges.size()) {
            return;
        }
        TextView badge = badges.get(index);
        if (number <= 0) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setText(number > 99 ? "99+" : String.valueOf(number));
            badge.setVisibility(View.VISIBLE);
        }
    }

    /** Index of the selected tab, or -1. */
    public int getSelect() {
        return selected;
    }

    private void onTap(int index) {
        if (index == selected) {
            for (a_2 l : new ArrayList<>(listeners)) {
                l.b(index, tabs.get(index).text);
            }
        } else {
            a(index);
        }
    }
}
