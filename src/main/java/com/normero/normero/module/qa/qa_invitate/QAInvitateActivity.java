/*
 * Hosts the invite screen: on first creation it places a QAInvitateFragment in the container, and
 * it attaches the presenter with the activity context but no view, leaving the fragment to supply
 * the view when it attaches.
 */
package com.normero.normero.module.qa.qa_invitate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.qa_invitate_activity)
public final class QAInvitateActivity extends BaseActivity<QAInvitatePresenter, QAInvitateModule> {
    private Unbinder unbinder;

    @Override
    public void initParams() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only on a fresh start; after recreation the restored fragment is already in the
        // container, so adding another would stack two copies.
        if(savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, QAInvitateFragment.newInstance(null));
        }
    }

    @Override
    public void initViews() {
        presenter.attach(this,null,model);
    }

    public static void start(@NonNull Context context) {
        Intent intent = new Intent();
        intent.setClass(context, QAInvitateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(unbinder != null) {
            unbinder.unbind();
        }
    }
}
