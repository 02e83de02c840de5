/*
 * Hosts JobDetailsFragment for a single job id. start puts the id in the intent under
 * EXTRA_JOB_ID. initData reads it back and closes the activity when the intent or the id is
 * missing; otherwise it adds the fragment into fl_container.
 */
package com.normero.normero.module.job.job_details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.job_details_activity)
public class JobDetailsActivity extends BaseActivity {

    public static final String EXTRA_JOB_ID = "_JobID";

    public static void start(final Context context, final String jobId) {
        if (context == null ) { return; }

        Intent starter = new Intent(context, JobDetailsActivity.class);
        starter.putExtra(EXTRA_JOB_ID, jobId);
        // Starting an activity from a non-Activity context, such as an application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        Intent intent = getIntent();

        if (intent == null) {
            finish();
        }else {
            String jobId = intent.getStringExtra(EXTRA_JOB_ID);
            if (TextUtils.isEmpty(jobId)) {
                finish();
            }else {
                // On recreation the fragment manager restores the existing fragment, so adding it
                // again would stack a second copy.
                if (savedInstanceState == null) {
                    loadRootFragment(R.id.fl_container, JobDetailsFragment.newInstance(jobId));
                }
            }
        }
    }

    @Override
    public void initParams() {
        ButterKnife.bind(this);
    }
}
