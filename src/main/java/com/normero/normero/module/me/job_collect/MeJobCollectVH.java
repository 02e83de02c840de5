/*
 * Row holder for one saved job: it fills the item layout from a MeJobCollectModel and wires three
 * actions. Cancel and the row click use listener objects built from the holder and the model,
 * while send-resume first shows a confirmation dialog. Actions that need the network reach
 * MeJobCollectPresenter through getPresenter and are skipped when it returns anything else.
 */
package com.normero.normero.module.me.job_collect;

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

public class MeJobCollectVH extends BaseViewHolder<MeJobCollectModel> {
    ImageView collect_company_icon_id;
    TextView collect_company_name_id;
    TextView collect_company_position_id;
    TextView collect_company_salary_id;
    TextView collect_company_info_id;
    TextView collect_company_time_id;
    TextView collect_cancel_collect_id;
    TextView collect_send_resume_id;

    public MeJobCollectVH(View view) {
        super(view);
    }

    @Override
    public int getViewType(MeJobCollectModel data) {
        // Every row uses the same item layout, whose id also serves as the view type.
        return R.layout.me_job_collect_activity_list_item;
    }

    @Override
    public void onBindViewHolder(View view, MeJobCollectModel data) {
        final MeJobCollectModel model = data;
        // A null row clears the item click so a recycled view cannot open an old job; the other
        // views keep whatever they showed before.
        if(model == null){
            view.setOnClickListener(null);
            return;
        }
        // The login logo serves as both the placeholder and the error image for the circular
        // company icon.
        ImageLoaderManager.getInstance().loadUrlCircle(view.getContext(),model.institution_image, R.drawable.login_logo,R.drawable.login_logo, collect_company_icon_id);

        collect_company_name_id.setText(model.institution_name);
        collect_company_position_id.setText(Strings.nullToEmpty(model.pos_name));
        collect_company_salary_id.setText(model.getSalary());
        // Builds "province - city" and appends each non-empty requirement after " | "; for
        // example, Guangdong, Shenzhen, an empty experience and Bachelor give "Guangdong -
        // Shenzhen | Bachelor".
        String info = model.province_desc+" - "+model.city_desc;
        info += TextUtils.isEmpty(model.work_experience_desc)? "":" | "+model.work_experience_desc;
        info += TextUtils.isEmpty(model.edu_requirement_desc)? "":" | "+model.edu_requirement_desc;
        collect_company_info_id.setText(info);
        collect_company_time_id.setText(model.create_date);

        //取消收藏
        collect_cancel_collect_id.setOnClickListener(VhModelClickListener.create(this, model));

        // This click does not send anything: it asks for confirmation first and passes the
        // position id into the dialog's listener.
        collect_send_resume_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSendResumeDialog(v.getContext(),model.id);
            }
        });

        view.setOnClickListener(ModelClickListener.create(model));
    }

    void onCollectItemClick(MeJobCollectModel model, View v) {
        // Cancels only when the holder's presenter is a MeJobCollectPresenter; otherwise the click
        // does nothing.
        BasePresenter presenter = getPresenter();
        if (presenter != null && presenter instanceof MeJobCollectPresenter) {
            ((MeJobCollectPresenter) presenter).cancelCollectJob(model);
        }
    }

    static void onJobItemClick(MeJobCollectModel model, View v) {
        // Opens the job details by position id, not by favourite id.
        JobDetailsActivity.start(v.getContext(),model.id);
    }

    /**
     * dialog and which are unused, and an empty id skips the send.
     */
    void onSendResumeClick(String id, DialogInterface dialog, int which) {
        if (!TextUtils.isEmpty(id)) {
            BasePresenter presenter = getPresenter();
            if (presenter != null && presenter instanceof MeJobCollectPresenter) {
                ((MeJobCollectPresenter) presenter).showMessage(id);
            }
        }
    }

    /**
     * The negative button gets no listener, so choosing it starts no request.
     */
    private void showSendResumeDialog(Context context, final String id) {
        DialogFactory.createMessageDialog(context,
                "确认发送","发送不可撤回，确认发送?",
                "立即发送",SendResumeDialogListener.create(this, id),"再考虑下",null,null,true
        ).show();
    }
}
