/*
 * Click listener for the title back arrow; it forwards the click to the fragment's onBackClick,
 * which pops the fragment.
 */
package com.normero.normero.module.fun.add;

import android.view.View;

final class PopClickListener implements View.OnClickListener
{
    private final FunAddFragment fragment;

    private PopClickListener(FunAddFragment fragment)
    {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(FunAddFragment fragment)
    {
        // Goes through createInternal to the private constructor; the fragment is held for the
        // listener's lifetime.
        return createInternal(fragment);
    }

    private static View.OnClickListener createInternal(FunAddFragment fragment)
    {
        return new PopClickListener(fragment);
    }

    @Override
    public void onClick(View p1)
    {
        fragment.onBackClick(p1);
    }
}
