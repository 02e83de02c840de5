/*
 * Row holder for recent jobs; it reuses the base job row binding with the list_item_job layout.
 */
package com.normero.normero.module.job.job_msg_list;

import android.view.View;

import com.normero.star.R;

public class JobRecentVH extends JobBaseListVH<JobRecentModel> {

    public JobRecentVH(View itemView) {
        super(itemView);

    }

    @Override
    public int getViewType(JobRecentModel model) {
        return R.layout.list_item_job;
    }
}
