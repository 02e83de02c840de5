/*
 * Row holder for one resume submission. Every model uses the resume status list item layout.
 * Binding fills the text views with the post, apply time, formatted salary, status label and
 * company name, and each is null-guarded with nullToEmpty.
 */
package com.normero.normero.module.im.resume_status;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.base.Strings;

public class ResumeStatusVH extends BaseViewHolder<ResumeStatusModel> {
    public ResumeStatusVH(View v) {
        super(v);
    }

    @Override
    public int getViewType(ResumeStatusModel model) {
        return R.layout.resume_status_list_item;
    }

    /**
     * onBindViewHolder uses these views without null checks, so they must be set before any row is
     * bound.
     */
    TextView status_status_id;//状态
    ImageView status_avatar_id;
    TextView status_position_id;
    TextView status_company_id;
    TextView status_time_id;
    TextView status_salary_id;


    @Override
    public void onBindViewHolder(View itemView, ResumeStatusModel model) {
        // A null model leaves whatever text the reused row already showed.
        if (model != null) {
            status_position_id.setText(Strings.nullToEmpty(model.post));
            status_time_id.setText(Strings.nullToEmpty(model.apply_time));
            status_salary_id.setText(Strings.nullToEmpty(model.getSalary()));
            status_status_id.setText(Strings.nullToEmpty(model.getApplyStatus()));
            status_company_id.setText(Strings.nullToEmpty(model.institution_name));
        }
    }
}
