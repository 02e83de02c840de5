/*
 * Binds one row of the collected-jobs list and handles its actions. onBindViewHolder fills the
 * logo and text fields, then installs three listeners built from this holder and the model: one
 * for cancel, one for send-resume, and one for a tap on the row. The package-private handlers
 * below do the work. Cancel asks the JobMsgListPresenter to cancel the collect. Send-resume opens
 * a confirmation dialog whose confirm path ends in sendResume. A row tap opens JobDetailsActivity
 * for the job id. Presenter calls are skipped when the holder's presenter is not a
 * JobMsgListPresenter.
 */
package com.normero.normero.module.job.job_msg_list;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.job.job_details.JobDetailsActivity;
import com.normero.normero.module.widget.dialog.DialogFactory;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.base.Strings;

public class JobCollectVH extends BaseViewHolder<JobCollectModel> {
    ImageView collect_company_icon_id;
    TextView collect_company_name_id;
    TextView collect_company_position_id;
    TextView collect_company_salary_id;
    TextView collect_company_info_id;
    TextView collect_company_time_id;
    TextView collect_cancel_collect_id;
    TextView collect_send_resume_id;

    public JobCollectVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType(JobCollectModel model) {
        return R.layout.me_job_collect_activity_list_item;
    }

    @Override
    public void onBindViewHolder(View view, JobCollectModel model) {
        if (model != null) {
            ImageLoaderManager.getInstance().loadUrlCircle(view.getContext(), model.institution_image, R.drawable.login_logo, R.drawable.login_logo, collect_company_icon_id);
            collect_company_name_id.setText(model.institution_name);
            collect_company_position_id.setText(Strings.nullToEmpty(model.pos_name));
            collect_company_salary_id.setText(model.getSalary());
            // Unlike the base job row, an empty experience or education part is dropped together
            // with its separator; e.g. "A", "B", empty and "D" give "A - B | D".
            collect_company_info_id.setText(new StringBuilder().append(model.province_desc).append(" - ")
                    .append(model.city_desc).append(TextUtils.isEmpty(model.work_experience_desc) ? "" : " | " + model.work_experience_desc)
                    .append(TextUtils.isEmpty(model.edu_requirement_desc) ? "" : " | " + model.edu_requirement_desc).toString());
            collect_company_time_id.setText(model.create_date);

            // All three listeners are rebound on every bind, so a recycled row acts on the model
            // it now shows.
            collect_cancel_collect_id.setOnClickListener(JobCollectItemClickListener.create(this, model));

            collect_send_resume_id.setOnClickListener(JobCollectActionClickListener.create(this, model));

            view.setOnClickListener(JobCollectDetailClickListener.create(model));
        } else {
            // A null model clears only the row tap, so a recycled view cannot open a stale job;
            // the button listeners keep whatever they had.
            view.setOnClickListener(null);
        }

    }

    /**
     * The model object itself goes to cancelCollect, and the fragment later locates this same row
     * by that object in the collected tab's beans.
     */
    final void onCancelClick(JobCollectModel model, View view) {
        BasePresenter presenter = getPresenter();
        if (presenter != null && presenter instanceof JobMsgListPresenter) {
            ((JobMsgListPresenter) presenter).cancelCollect(model);
        }
    }

    final void onSendResumeClick(JobCollectModel model, View view) {
        // Only the job id is captured into the dialog listener, and its emptiness is checked after
        // the user confirms, not before the dialog opens.
        showSendResumeDialog(view.getContext(), model.id);
    }

    /**
     * Confirm callback for the dialog; dialog and which are not used, and a blank id sends
     * nothing.
     */
    final void onSendResumeConfirmed(String id, DialogInterface dialog, int which) {
        if (!TextUtils.isEmpty(id)) {
            BasePresenter presenter = getPresenter();
            if (presenter != null && presenter instanceof JobMsgListPresenter) {
                ((JobMsgListPresenter) presenter).sendResume(id);
            }
        }
    }

    /**
     * Static because it needs only the model's id and the view's context, not this holder's
     * presenter.
     */
    static void onItemClick(JobCollectModel model, View view) {
        JobDetailsActivity.start(view.getContext(), model.id);
    }

    private void showSendResumeDialog(Context context, String id) {
        // Only the positive label carries a listener, so choosing the negative label never reaches
        // onSendResumeConfirmed.
        DialogFactory.createMessageDialog(context
                , "确认发送"
                , "发送不可撤回，确认发送?"
                , "立即发送"
                , JobCollectResumeDialogListener.create(this, id)
                , "再考虑下"
                , null
                , null
                , true).show();

    }

}
