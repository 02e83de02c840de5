package com.normero.normero.module.market;

import android.os.Bundle;
import android.widget.FrameLayout;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Test host for MarketFragment, standing for the home screen that shows it as its market tab: it
 * loads the fragment as its root page.
 */
public class MarketHostActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.custom);
        setContentView(container);
        loadRootFragment(android.R.id.custom, MarketFragment.newInstance());
    }
}
