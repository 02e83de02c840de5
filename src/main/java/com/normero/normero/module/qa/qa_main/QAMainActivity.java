/*
 * Hosts the Q&A main screen as a single root fragment placed in R.id.fl_container. The three
 * static starters differ only in which boolean extra they put on the Intent, and initData reads
 * those same keys to pick the matching QamainFragment factory, so a key renamed in one place must
 * be renamed in the other. Views are bound in initParams and released in onDestroy, and initViews
 * attaches the presenter with a null view and the model.
 */
package com.normero.normero.module.qa.qa_main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.qa_main_activity)
public final class QAMainActivity extends BaseActivity<QamainPresenter,QamainModule> {

    private Unbinder unbinder;

    public static void start(@NonNull Context context) {
        Intent intent = new Intent();
        intent.setClass(context, QAMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sets "InstanceToNews", which initData turns into a fragment that opens on its second tab
     * (index 1).
     */
    public static void startWithNews(@NonNull Context context) {
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("InstanceToNews", true);

        Intent intent = new Intent();
        intent.putExtras(mBundle);
        intent.setClass(context, QAMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same shape as startWithNews but with "InstanceToInvitation", which leads to the fourth tab
     * (index 3).
     */
    public static void startWithInvitation(@NonNull Context context) {
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("InstanceToInvitation", true);

        Intent intent = new Intent();
        intent.putExtras(mBundle);
        intent.setClass(context, QAMainActivity.class);
        context.startActivity(intent);

    }

    @Override
    public void initParams() {
        unbinder = ButterKnife.bind(this);

    }

    @Override
    public void initViews() {
        // The view argument is null here; the fragment makes its own attach call with itself as
        // the view in onStart2.
        presenter.attach(this, null,model);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Skipped when restoring from saved state, where the fragment loaded earlier comes back
        // with the activity instead of being loaded a second time.
        if (savedInstanceState == null) {
            // Invitation is tested before news, so an Intent carrying both flags opens the
            // invitation tab; with neither flag, or with no extras at all, the plain fragment
            // opens on its first tab.
            if(getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getBoolean("InstanceToInvitation",false)){
                loadRootFragment(R.id.fl_container, QamainFragment.newInvitationInstance());
            } else if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getBoolean("InstanceToNews",false)){
                loadRootFragment(R.id.fl_container, QamainFragment.newNewsInstance());
            }else{
               loadRootFragment(R.id.fl_container, QamainFragment.newInstance());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where binding never happened.
        if(unbinder != null){
            unbinder.unbind();
        }
    }
}
