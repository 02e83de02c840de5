/*
 * Click listener bound to one TechLabelSingleFragment. It forwards each click, with the clicked
 * view, to the fragment class's static backClicked handler; create makes a separate instance for
 * each fragment, so each listener keeps its own fragment reference.
 */
package com.normero.normero.module.job.technology_label;

import android.view.View;

final class SingleFragmentClickListener implements View.OnClickListener
{
    private final TechLabelSingleFragment fragment;

    private SingleFragmentClickListener(TechLabelSingleFragment fragment)
    {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(TechLabelSingleFragment fragment)
    {
        return new SingleFragmentClickListener(fragment);
    }

    private static View.OnClickListener createInternal(TechLabelSingleFragment fragment)
    {
        return new SingleFragmentClickListener(fragment);
    }

    @Override
    public void onClick(View view)
    {
        TechLabelSingleFragment.backClicked(fragment, view);
    }
}
