/*
 * Hosts the all-enterprises screen. start() launches it with an explicit intent, and initData
 * places EnterpriseAllListFragment in fl_container as the root fragment, where the list itself
 * lives. ButterKnife bindings made in initParams are released in onDestroy.
 */
package com.normero.normero.module.enterprise.enterprise_all;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.enterprise_comment_activity)
public final class EnterpriseAllListActivity extends BaseActivity<EnterpriseAllListPresenter, EnterpriseAllListModule> {

    public static void start(@NonNull Context context) {
        Intent intent = new Intent();
        intent.setClass(context, EnterpriseAllListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When saved state exists, the framework restores the fragment, so adding it again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, EnterpriseAllListFragment.newInstance());
        }
    }

    private Unbinder unbinder;

    @Override
    public void initParams() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        // The fragment passes itself as the second argument, while the activity passes null there.
        presenter.attach(this, null, model);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before initParams has run.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
