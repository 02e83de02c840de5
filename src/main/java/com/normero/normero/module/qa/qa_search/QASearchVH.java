/*
 * Renders one search result row: the question content, the reply text or a fallback message, and
 * the reply's praise count. Tapping the row opens question details. Each view is checked for null
 * before use. Null data or a missing reply falls back to fixed strings, so binding never
 * dereferences a null model.
 */
package com.normero.normero.module.qa.qa_search;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.normero.normero.module.qa.qa_details_question.QAQuestionDetailsActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.base.Strings;

/**
 * 搜索界面问题
 */
public class QASearchVH extends BaseViewHolder<QASearchQuestionModel> {

    TextView question_name_tv ;

    TextView answer_content_tv ;

    /**
     * Shows how many times the reply was praised.
     */
    TextView mPraiseNumTV ;//点赞次数

    public QASearchVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType(QASearchQuestionModel bean) {
        return R.layout.qa_search_item;
    }

    @Override
    public void onBindViewHolder(View itemView, QASearchQuestionModel data) {
        if(question_name_tv != null){
            // Null data or null content shows an empty string.
            question_name_tv.setText(data == null ? "" : Strings.nullToEmpty(data.content));
        }

        if(answer_content_tv != null){
            // The fallback text appears when data is null, there is no reply, or reply_content is
            // empty.
            answer_content_tv.setText(data != null && data.question_circle_reply != null && !TextUtils.isEmpty(data.question_circle_reply.reply_content) ?
                    Strings.nullToEmpty(data.question_circle_reply.reply_content) : "暂无回答") ;
        }

        if(mPraiseNumTV != null){
            // For example, praise_num 5 gives the count text with 5 inside it. An empty or missing
            // praise_num, or no reply at all, gives the zero-count text.
            mPraiseNumTV.setText(data != null && data.question_circle_reply != null ?
                    TextUtils.isEmpty(data.question_circle_reply.praise_num) ? "此答案被点赞0次" :
                            "此答案被点赞"+data.question_circle_reply.praise_num + "次"
                    : "此答案被点赞0次");
        }

        // 点击回调
        if(itemView != null){
            // The lambda captures this bind's data, so each rebind replaces the listener. A tap
            // with null data or an empty id does nothing.
            itemView.setOnClickListener(v -> {
                if(data != null && !TextUtils.isEmpty(data.id)){
                    QAQuestionDetailsActivity.startWithQuestionId(itemView.getContext() , data.id);
                }
            });
        }
    }
}
