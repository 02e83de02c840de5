/*
 * Hosts the contacts screen: launch starts this activity from any Context, and initData puts a new
 * ContactsFragment into fl_container on first creation.
 */
package com.normero.normero.module.contacts.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.assistant_activity)
public class ContactsActivity extends BaseActivity
{
    public static void launch(@NonNull Context context)
    {
        Intent intent = new Intent(context, ContactsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initParams()
    {

    }

    @Override
    public void initViews()
    {
    }

    @Override
    public void initData(Bundle mSavedInstanceState)
    {
        // On recreation the saved state is non-null and no fragment is added, so a second copy is
        // not stacked on the restored one.
        if (mSavedInstanceState == null)
        {
            loadRootFragment(R.id.fl_container, ContactsFragment.newInstance());
        }
    }
}
