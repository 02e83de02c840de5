/*
 * Hosts the position screen for one enterprise. start checks the id and passes it in the intent,
 * and onCreate reads it back to load JobVacantFragment into the container.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.normero.star.R;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

public class JobVacantActivity extends SwipeBackActivity {
    public static void start(Context context, String enterpriseID) {
        // An empty or null id is logged, and the screen is not opened.
        if (TextUtils.isEmpty(enterpriseID)) {
            com.common.log.Logger.e("JobVacantActivity", " enterpriseID 企业的ID  不能为空值 !!!");
            return;
        }
        Intent it = new Intent(context, JobVacantActivity.class);
        // This key must match the one read in onCreate.
        it.putExtra("enterpriseID", enterpriseID);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_vacant_activity);
        loadRootFragment(R.id.fl_container, JobVacantFragment.newInstanceWithEnterpriseId(getIntent().getStringExtra("enterpriseID")));
    }
}
