/*
 * Click listener bound to one TechLabelMultiFragment. It forwards each click, with the clicked
 * view, to the fragment class's static sureClicked handler; create makes a separate instance for
 * each fragment, so each listener keeps its own fragment reference.
 */
package com.normero.normero.module.job.technology_label;

import android.view.View;

final class MultiFragmentSecondClickListener implements View.OnClickListener
{
    private final TechLabelMultiFragment fragment;

    private MultiFragmentSecondClickListener(TechLabelMultiFragment fragment)
    {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(TechLabelMultiFragment fragment)
    {
        return new MultiFragmentSecondClickListener(fragment);
    }
    
    private static View.OnClickListener createInternal(TechLabelMultiFragment fragment)
    {
        return new MultiFragmentSecondClickListener(fragment);
    }
    
    @Override
    public void onClick(View view)
    {
        TechLabelMultiFragment.sureClicked(fragment, view);
    }
}
