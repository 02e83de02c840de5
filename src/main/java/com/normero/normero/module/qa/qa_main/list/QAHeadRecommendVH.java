/*
 * Binds the recommendation header row: it uses the qa_main_recommend_head_item layout and fills
 * mTipTV with a fixed tip whose middle words are coloured differently.
 */
package com.normero.normero.module.qa.qa_main.list;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;

public class QAHeadRecommendVH extends BaseViewHolder<QAHeadRecommendModel> {

    TextView mTipTV;


    public QAHeadRecommendVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType(QAHeadRecommendModel qaHeadRecommendModel) {
        return R.layout.qa_main_recommend_head_item;
    }

    @Override
    public void onBindViewHolder(View itemView, QAHeadRecommendModel contents) {
        String tipStr = "--- 来自您关注的企业和与您相关的技术领域 ---";
        SpannableString spannableString = new SpannableString(tipStr);
        // Offsets count chars from 0: "--- 来自您" is 0 to 6, then "关注的" is 7 to 9 and gets
        // color_7075af, and the rest from 10 to the end gets color_8d8d8d; changing the text means
        // recounting these bounds.
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_8d8d8d)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_7075af)), 7, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_8d8d8d)), 10, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTipTV.setText(spannableString);
    }
}
