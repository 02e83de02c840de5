/*
 * Hosts the followed-enterprise screen. start() launches it, initParams binds views, and initViews
 * attaches the presenter with the activity as context and no view. initData puts
 * EnterpriseConcernFragment into the container, and that fragment does the list work itself.
 */
package com.normero.normero.module.enterprise.enterprise_concern;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.enterprise_concern_activity)
public final class EnterpriseConcernActivity extends BaseActivity<EnterpriseConcernPresenter, EnterpriseConcernModule> {

    public static void start(@NonNull Context context) {
        Intent intent = new Intent();
        intent.setClass(context, EnterpriseConcernActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On recreation the saved state already restores the fragment, so loading it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, EnterpriseConcernFragment.newInstance());
        }
    }

    private Unbinder unbinder;

    @Override
    public void initParams() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        presenter.attach(this, null, model);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is still null if initParams never ran, so only what was bound gets unbound.
        if(unbinder != null) {
            unbinder.unbind();
        }
    }
}
