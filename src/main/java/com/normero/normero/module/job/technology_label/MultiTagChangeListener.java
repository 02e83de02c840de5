/*
 * Tag-click listener bound to one TechLabelMultiFragment. It passes the clicked tag's text, with
 * that fragment, to the static tagClicked handler; create makes a separate instance for each
 * fragment, so taps from different tag groups reach the fragment that owns them.
 */
package com.normero.normero.module.job.technology_label;

import com.android.geolo.library.taggroup.GeoloTagGroup;

final class MultiTagChangeListener implements GeoloTagGroup.OnTagClickListener
{
    private final TechLabelMultiFragment fragment;

    private MultiTagChangeListener(TechLabelMultiFragment fragment)
    {
        this.fragment = fragment;
    }

    public static GeoloTagGroup.OnTagClickListener create(TechLabelMultiFragment fragment)
    {
        return new MultiTagChangeListener(fragment);
    }
    
    private static GeoloTagGroup.OnTagClickListener createInternal(TechLabelMultiFragment fragment)
    {
        return new MultiTagChangeListener(fragment);
    }
    
    @Override
    public void onTagClick(String str)
    {
        TechLabelMultiFragment.tagClicked(fragment, str);
    }
}
