/*
 * Host activity for FunAddFragment: start launches it for a result, and initData puts the fragment
 * into the common container layout.
 */
package com.normero.normero.module.fun.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.activity_common)
public class FunAddActivity extends BaseActivity
{
    public static void start(Activity context)
    {
        Intent intent = new Intent(context, FunAddActivity.class);
        // Request code 0 is fixed; the fragment sets RESULT_OK on the activity after a successful
        // publish.
        context.startActivityForResult(intent, 0);
    }

    @Override
    public void initViews()
    {

    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // On recreation the fragment manager restores the fragment by itself, so adding it again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, FunAddFragment.newInstance());
        }
    }


    @Override
    public void initParams()
    {
        ButterKnife.bind(this);
    }

}
