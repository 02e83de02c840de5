/*
 * Activity that shows the friend-group screen by placing an FgmainFragment in the fl_container
 * layout; launch starts it with an explicit intent from any context.
 */
package com.normero.normero.module.friend_group.fg_main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.fg_main_activity)
public final class FGMainActivity extends BaseActivity {

    private Unbinder unbinder;

    @Override
    public void initParams() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The root fragment is loaded only on a fresh start, because after recreation the restored
        // fragment is already present and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, FgmainFragment.newInstance());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public static void launch(@NonNull Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FGMainActivity.class);
        context.startActivity(intent);
    }
}
