/*
 * Forwards the add-image tap from DynImageLayout to the fragment's requestImagePermission, so the
 * permission check always comes before the image picker opens.
 */
package com.normero.normero.module.fun.add;

import com.normero.normero.module.widget.DynImageLayout;

final class AddImageClickListener implements DynImageLayout.ImageLayoutListener
{
    private final FunAddFragment fragment;

    private AddImageClickListener(FunAddFragment fragment)
    {
        this.fragment = fragment;
    }

    public static DynImageLayout.ImageLayoutListener create(FunAddFragment fragment)
    {
        // The public factory goes through createInternal to the private constructor, so outside
        // code never builds one directly.
        return createInternal(fragment);
    }

    private static DynImageLayout.ImageLayoutListener createInternal(FunAddFragment fragment)
    {
        return new AddImageClickListener(fragment);
    }

    @Override
    public void onAddImage()
    {
        fragment.requestImagePermission();
    }
}
