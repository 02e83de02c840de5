/*
 * Pager adapter over a fixed fragment list with optional tab titles; both lists are kept as given
 * and read on each call.
 */
package com.normero.normero.module.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentStatePagerAdapter{
    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentTabAdapter(FragmentManager fm,
                              List<Fragment> fragments,List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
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
        // Titles are optional and may be shorter than the fragments: with three fragments and two
        // titles, position 2 gets an empty title.
        if(titles == null || titles.isEmpty() || position >= titles.size()) return "";
        return titles.get(position);
    }
}
