/*
 * Hosts the job listings screen. start launches it from any context. initParams binds views with
 * ButterKnife, and initViews attaches the presenter with this activity as context and a null view.
 * initData loads JobMsgListFragment into fl_container only on a fresh start, because after a
 * recreate the fragment manager restores the fragment that was already there.
 */
package com.normero.normero.module.job.job_msg_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.job_msg_list_activity)
public final class JobMsgListActivity extends BaseActivity<JobMsgListPresenter, JobMsgListModule> {
    private Unbinder unbinder;

    public static void start(@NonNull Context context) {
        Intent intent = new Intent();
        intent.setClass(context, JobMsgListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, JobMsgListFragment.newInstance());
        }
    }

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
        // unbinder stays null if initParams never ran, so the check prevents a crash when the
        // activity is torn down early.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
