package com.normero.normero.module.square;

import android.os.Bundle;
import android.widget.FrameLayout;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Test host for SquareFragment, standing for the home screen that shows it as its first
 * tab: it loads the fragment as its root page and records the tab the fragment asks for.
 */
public class SquareHostActivity extends SupportActivity implements TabSwitchListener {

    int selectedTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.custom);
        setContentView(container);
        SquareFragment square = SquareFragment.newInstance();
        square.setListener(this);
        loadRootFragment(android.R.id.custom, square);
    }

    @Override
    public void selectTab(int position) {
        selectedTab = position;
    }
}
