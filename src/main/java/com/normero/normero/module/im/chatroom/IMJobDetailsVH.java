/*
 * Shows one job in the chat's job list and forwards taps to the chat presenter. onBindViewHolder
 * fills the four text views and attaches a JobCardClickListener holding this holder and its job. A
 * tap then calls onJobCardClick, which hands the job to IMChatPresenter.sendJobDetail.
 */
package com.normero.normero.module.im.chatroom;

import android.view.View;
import android.widget.TextView;

import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;

public class IMJobDetailsVH extends BaseViewHolder<IMJobDetailsModel> {

    TextView job_vacant_position_id;

    TextView job_vacant_info_id;

    TextView job_vacant_time_id;

    TextView job_vacant_salary_id;

    //构造
    public IMJobDetailsVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType(IMJobDetailsModel data) {
        return R.layout.im_job_mine_list_item;
    }

    @Override
    public void onBindViewHolder(View contentView, IMJobDetailsModel data) {

        //设置职位
        job_vacant_position_id.setText( data.pos_name );
        //设置薪资
        job_vacant_salary_id.setText( data.getSalary() );
        //设置职位信息
        String info = data.province_desc
                + "-" + data.city_desc
                + "|" + data.work_experience_desc
                + "|"  + data.edu_requirement_desc;
        job_vacant_info_id.setText(info);
        //设置创建时间
        job_vacant_time_id.setText(data.create_date);
        // A new listener is attached on every bind, so a reused row always reports the job it
        // currently shows.
        contentView.setOnClickListener(JobCardClickListener.create(this, data));
    }

    //职位选择时进行相关的操作
    private static class JobCardClickListener implements View.OnClickListener {

        /**
         * A static nested class cannot capture an outer instance, so the holder and job must be
         * set through this factory.
         */
        public static JobCardClickListener create(IMJobDetailsVH holder_, IMJobDetailsModel job_) {
            JobCardClickListener ret = new JobCardClickListener();
            ret.holder      = holder_;
            ret.job         = job_;
            return ret;
        }

        // 所属的列表项
        private IMJobDetailsVH holder;

        // 选择的job
        private IMJobDetailsModel job;

        @Override
        public void onClick(View v) {
            holder.onJobCardClick(this.job, v);
        }

    }

    //完成卡片的点击事件
    final void onJobCardClick(IMJobDetailsModel result, View v) {
        BasePresenter basePresenter = this.getPresenter();
        // Ignores the tap when no presenter is set, or when the presenter is not an
        // IMChatPresenter.
        if(basePresenter == null || !(basePresenter instanceof IMChatPresenter)) return;
        IMChatPresenter presenter = (IMChatPresenter) basePresenter;

        presenter.sendJobDetail(result);
    }

}
