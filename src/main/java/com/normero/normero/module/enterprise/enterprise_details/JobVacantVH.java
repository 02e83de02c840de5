/*
 * Binds one JobVacantModel into a job-list row. It fills four TextViews with the name, salary, a
 * location and requirements line, and the creation date. Clicking the whole row opens the job
 * details screen for the item's id.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.normero.normero.module.job.job_details.JobDetailsActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.base.Strings;

public class JobVacantVH extends BaseViewHolder<JobVacantModel> {

    TextView job_vacant_position_id;
    TextView job_vacant_salary_id;
    TextView job_vacant_info_id;
    TextView job_vacant_time_id;

    public JobVacantVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType(JobVacantModel item) {
        return R.layout.job_vacant_fragment_list_item;
    }

    @Override
    public void onBindViewHolder(View viewType, JobVacantModel item) {
        job_vacant_position_id.setText(Strings.nullToEmpty(item.pos_name));
        job_vacant_salary_id.setText(item.getSalary());
        // Example: province A, city B, experience C and no education give "A - B | C". An empty
        // experience or education is dropped together with its " | " separator.
        job_vacant_info_id.setText(item.province_desc + " - " + item.city_desc + (TextUtils.isEmpty(item.work_experience_desc) ? "" : " | " + item.work_experience_desc) + (TextUtils.isEmpty(item.edu_requirement_desc) ? "" : " | " + item.edu_requirement_desc));
        job_vacant_time_id.setText(Strings.nullToEmpty(item.create_date));
        // Each bind installs a new listener that captures this item, replacing the previous item's
        // listener on a reused row.
        viewType.setOnClickListener(v -> {
            JobDetailsActivity.start(v.getContext(), item.id);
        });
    }
}
