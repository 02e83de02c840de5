package com.normero.normero.module.job.technology_label;

import com.android.geolo.library.taggroup.GeoloTagGroup;

final class MultiTagChangeListener implements GeoloTagGroup.c_2
{
    private final TechLabelMultiFragment fragment;

    private MultiTagChangeListener(TechLabelMultiFragment fragment)
    {
        this.fragment = fragment;
    }

    public static GeoloTagGroup.c_2 create(TechLabelMultiFragment fragment)
    {
        return new MultiTagChangeListener(fragment);
    }
    
    private static GeoloTagGroup.c_2 createInternal(TechLabelMultiFragment fragment)
    {
        return new MultiTagChangeListener(fragment);
    }
    
    @Override
    public void a(String str)
    {
        fragment.removeChoice(str);
    }
}
