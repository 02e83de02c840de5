/*
 * Shows the fixed tip line at the head of the recommended jobs and colours one part of the
 * sentence differently from the rest.
 */
package com.normero.normero.module.job.job_msg_list;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;

public class JobHeadRecommendVH extends BaseViewHolder<JobHeadRecommendModel>{
    TextView mTipTV;
    public JobHeadRecommendVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType(JobHeadRecommendModel model) {
        return R.layout.qa_main_recommend_head_item;
    }

    @Override
    public void onBindViewHolder(View view, JobHeadRecommendModel model) {
        SpannableString sp = new SpannableString("--- 来自您关注的企业和与您相关的技术领域 ---");
        // Offsets count characters: 0 to 7 covers "--- 来自您", 7 to 10 covers "关注的" in color_7075af,
        // and 10 to the end returns to color_8d8d8d. Changing the text means recounting these
        // offsets.
        sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_8d8d8d)), 0, 7, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_7075af)), 7, 10, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_8d8d8d)), 10, sp.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTipTV.setText(sp);
    }
}
