/*
 * Hosts the add-project screen: start opens it with no project, startWithId adds a project id as
 * an intent extra, and initData uses that extra to choose which AddProjectFragment to load into
 * fl_container.
 */
package com.normero.normero.module.market.recommend.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.activity_common_detail)
public class AddProjectActivity extends BaseActivity {
    /**
     * Extra key that startWithId writes and initData reads.
     */
    private static final String EXTRA_PRO_ID = "pro_id";

    public static void start(Context ctx) {
        Intent intent = new Intent();
        intent.setClass(ctx, AddProjectActivity.class);
        ctx.startActivity(intent);
    }

    public static void startWithId(Context ctx, String proId) {
        Intent intent = new Intent();
        intent.setClass(ctx, AddProjectActivity.class);
        intent.putExtra(EXTRA_PRO_ID, proId);
        ctx.startActivity(intent);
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
        // Runs only on a fresh start; on recreation savedInstanceState is non-null, the fragment
        // is restored by the framework, and loading it again would add a duplicate.
        if (savedInstanceState == null) {
            // A missing intent, no extras, or a null or empty id all load the plain fragment; for
            // example, startWithId(ctx, "") behaves like start(ctx).
            if (getIntent() == null || getIntent().getExtras() == null || TextUtils.isEmpty(getIntent().getExtras().getString(EXTRA_PRO_ID))) {
                loadRootFragment(R.id.fl_container, AddProjectFragment.newInstance());
            } else {
                loadRootFragment(R.id.fl_container, AddProjectFragment.newInstanceWithId(getIntent().getExtras().getString(EXTRA_PRO_ID)));
            }
        }
    }

    @Override // com.normero.mvp.lib.base.BaseActivity
    protected void onDestroy() {
        super.onDestroy();
    }
}
