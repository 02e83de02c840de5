/*
 * Row holder for recommended jobs; it shares the base job row binding and the same list_item_job
 * layout used for recent jobs.
 */
package com.normero.normero.module.job.job_msg_list;

import android.view.View;

import com.normero.star.R;

public class JobRecommendVH extends JobBaseListVH<JobRecommendModel>{
    public JobRecommendVH(View itemView) {
        super(itemView);

    }

    @Override
    public int getViewType(JobRecommendModel model) {
        return R.layout.list_item_job;
    }
}
