package com.normero.normero.module.me.tab_me;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.normero.star.R;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Hosts the me tab alone for tests, as the home screen does (its tab page is
 * MeTabFragment.newInstance).
 */
public class MeTabHostActivity extends SupportActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fl_container);
        setContentView(container);
        loadRootFragment(R.id.fl_container, MeTabFragment.newInstance("我的"));
    }

    MeTabFragment fragment() {
        return (MeTabFragment) getSupportFragmentManager().findFragmentByTag(MeTabFragment.class.getName());
    }
}
