/*
 * Backs a ViewPager with a caller-supplied list of BaseListFragment pages and gives each page the
 * title at the same index in a parallel list.
 */
package com.normero.normero.module.widget;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.normero.normero.module.base.BaseListFragment;

import java.util.List;

/**
 * Title有详情的PagerAdapter
 */
public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {


    /**
     * Both lists are stored by reference. titles needs at least as many entries as fragments,
     * since getCount uses fragments.size() and getPageTitle indexes titles by the same position.
     */
    private List<String> titles;
    private List<BaseListFragment> fragments;
    public TitledFragmentPagerAdapter(FragmentManager fm, @NonNull List<String> titles, @NonNull List<BaseListFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
