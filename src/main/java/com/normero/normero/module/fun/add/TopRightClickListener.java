/*
 * Click listener for the top-right publish button; it forwards the click to onSubmitClick, where
 * length checks run before anything is sent.
 */
package com.normero.normero.module.fun.add;

import android.view.View;

final class TopRightClickListener implements View.OnClickListener
{
    private final FunAddFragment fragment;

    private TopRightClickListener(FunAddFragment fragment)
    {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(FunAddFragment fragment)
    {
        // Goes through createInternal to the private constructor, which keeps the fragment
        // reference for later clicks.
        return createInternal(fragment);
    }

    private static View.OnClickListener createInternal(FunAddFragment fragment)
    {
        return new TopRightClickListener(fragment);
    }

    @Override
    public void onClick(View p1)
    {
        fragment.onSubmitClick(p1);
    }
}
