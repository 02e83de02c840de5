/*
 * Binds a job row used by the recent and recommended lists. It fills the company logo and text
 * fields from the JobPosition data, tints the row background by its list position, and attaches a
 * click listener built from this holder and the model. onLayoutClick is the package-private
 * handler that asks a JobMsgListPresenter to open the job's details.
 */
package com.normero.normero.module.job.job_msg_list;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.job.model.JobPosition;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;

public abstract class JobBaseListVH<T extends JobBaseJobModel> extends BaseViewHolder<T> {
    ImageView civ_head;
    TextView tv_job_title;
    TextView tv_job_name;
    TextView tv_job_money;
    TextView tv_job_info;
    TextView tv_job_date;
    TextView tv_job_tag;
    View layout;

    public JobBaseListVH(View itemView) {
        super(itemView);
    }

    //岗位信息拼接：省 - 市 | 工作经验 | 学历要求
    private String getJobInfo(JobPosition model)
    {
        // Parts are joined without any empty checks; e.g. province "A", city "B", experience "C"
        // and education "D" give "A - B | C | D".
        String job_info = model.province_desc + " - " + model.city_desc +
                " | " + model.work_experience_desc + " | " + model.edu_requirement_desc;
        return job_info;
    }

    @Override
    public void onBindViewHolder(View view, T model) {
        if (model != null) {

            // Precondition: the item view carries its adapter position as an Integer tag; -1 means
            // no position, and the background is then left as it is.
            int position = (Integer) view.getTag();
            if (position != -1) {
                // 按位置轮换背景色
                if (position % 4 == 0) {
                    layout.setBackgroundColor(mContext.getResources().getColor(R.color.color_eaf6f4));
                } else if (position % 4 == 1) {
                    layout.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffffff));
                } else if (position % 4 == 2) {
                    layout.setBackgroundColor(mContext.getResources().getColor(R.color.color_fbf5f3));
                } else {
                    layout.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffffff));
                }

            }

            // Loads the institution logo clipped to a circle, with login_logo passed for both
            // fallback drawables.
            ImageLoaderManager.getInstance().loadUrlCircle(mContext,
                    model.institution_image
                    , R.drawable.login_logo
                    , R.drawable.login_logo
                    , civ_head);

            tv_job_title.setText(model.institution_name);
            tv_job_name.setText(model.pos_name);
            tv_job_money.setText(model.getSalary());
            tv_job_info.setText(getJobInfo(model));
            tv_job_date.setText(model.create_date);
            tv_job_tag.setText(model.pos_type1_desc);

            // The listener is rebuilt on each bind, so a recycled row acts on the model it now
            // shows.
            layout.setOnClickListener(JobBaseItemClickListener.create(this, model));
        }
    }

    /**
     * Does nothing for a blank id, or when the holder's presenter is not a JobMsgListPresenter.
     */
    final void onLayoutClick(JobBaseJobModel model, View view) {
        if (!TextUtils.isEmpty(model.id)) {
            BasePresenter presenter = getPresenter();
            if (presenter != null && presenter instanceof JobMsgListPresenter) {
                ((JobMsgListPresenter) presenter).openDetails(model.id);
            }
        }
    }

}
