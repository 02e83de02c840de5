/*
 * Binds one job search result to a list row. It loads the institution logo as a circle, tints the
 * row by its adapter position, fills the text views from the model and makes the row open the
 * job's detail screen. The view fields must be set before binding, since onBindViewHolder
 * dereferences each of them.
 */
package com.normero.normero.module.job.job_get_search.listview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.job.job_details.JobDetailsActivity;
import com.normero.normero.module.job.model.JobPosition;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;

public class JobGetSearchVH extends BaseViewHolder<JobGetSearchModel> {

    ImageView civ_head;
    TextView tv_job_title;
    TextView tv_job_name;
    TextView tv_job_money;
    TextView tv_job_info;
    TextView tv_job_date;
    TextView tv_job_tag;
    View layout;

    public JobGetSearchVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType(JobGetSearchModel model) {
        return R.layout.list_item_job;
    }

    @Override
    public void onBindViewHolder(View view, final JobGetSearchModel model) {
        // A null model leaves the row exactly as it was last bound, including its old background
        // and click handler.
        if (model == null) return;

        ImageLoaderManager.getInstance().loadUrlCircle(mContext, model.institution_image, R.drawable.login_logo, R.drawable.login_logo, civ_head);

        // Rows cycle through three background colors
        int position = getAdapterPosition();
        // A position of -1 means the holder is not yet placed, and the background is then left
        // unchanged. Otherwise, for example, position 4 gives 4 % 3 == 1 and selects color_eaf6f4.
        if (position != -1) {
            if (position % 3 == 0) {
                view.setBackgroundColor(view.getResources().getColor(R.color.color_ffffff));
            } else if (position % 3 == 1) {
                view.setBackgroundColor(view.getResources().getColor(R.color.color_eaf6f4));
            } else {
                view.setBackgroundColor(view.getResources().getColor(R.color.color_fbf5f3));
            }
        }

        tv_job_title.setText(model.institution_name);
        tv_job_name.setText(model.pos_name);
        tv_job_money.setText(model.getSalary());
        // The model is passed as a JobPosition, from which getJobInfo reads location, experience
        // and education.
        tv_job_info.setText(getJobInfo(model));

        tv_job_date.setText(model.create_date);

        tv_job_tag.setText(model.pos_type1_desc);

        // Each bind replaces the previous listener, so a recycled row opens the id of the job it
        // currently shows.
        layout.setOnClickListener(v ->{
            JobDetailsActivity.start(v.getContext() ,model.id);
        });
    }

    /**
     * Builds "province - city|experience|education" from four description fields. StringBuilder
     * writes any null field as the text null.
     */
    private String getJobInfo(JobPosition position) {
        StringBuilder infoBuilder = new StringBuilder();
        infoBuilder.append(position.province_desc).append(" - ")
                .append(position.city_desc).append("|")
                .append(position.work_experience_desc).append("|")
                .append(position.edu_requirement_desc);
        return infoBuilder.toString();
    }
}
