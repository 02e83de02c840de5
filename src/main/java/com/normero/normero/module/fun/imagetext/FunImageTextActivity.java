/*
 * Hosts FunImageTextFragment in fl_container and forwards activity results to it; start launches
 * it from any Context. On a fresh start a new fragment is added. After recreation, the fragment
 * already restored in the container is looked up instead, so it is not added twice.
 */
package com.normero.normero.module.fun.imagetext;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.activity_common)
public class FunImageTextActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, FunImageTextActivity.class);
        context.startActivity(intent);
    }

    FunImageTextFragment fragment;

    @Override
    public void initParams() {
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // savedInstanceState is null only on first creation; otherwise the restored fragment is
        // reused.
        if (savedInstanceState == null) {
            fragment = new FunImageTextFragment();
            loadRootFragment(R.id.fl_container, fragment);
        } else if (getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof FunImageTextFragment) {
            fragment = (FunImageTextFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // fragment stays null if the container holds some other type after a restore, and then
        // results are not forwarded.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
