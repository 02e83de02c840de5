/*
 * Hosts the hot joke screen: a shared container layout whose fl_container slot receives one
 * FunCardHotFragment, plus a static start helper that launches the screen from any Context.
 */
package com.normero.normero.module.fun.hot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.activity_common)
public final class FunHotActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FunHotActivity.class));
    }

    @Override
    public void initParams() {
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // Adds the fragment only on a fresh launch, so recreation does not stack a second copy
            // over the one restored from saved state.
            loadRootFragment(R.id.fl_container, new FunCardHotFragment());
        }
    }

}
