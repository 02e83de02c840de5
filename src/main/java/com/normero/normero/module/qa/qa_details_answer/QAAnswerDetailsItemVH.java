/*
 * Binds one comment row as "name:content" in a single TextView, drawing the name and colon in a
 * grey span and the content in a darker span. A speech icon is shown only when the parent view's
 * tag is 1. Tapping the comment passes this comment to the presenter's replyToComment.
 */
package com.normero.normero.module.qa.qa_details_answer;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.base.Strings;

public class QAAnswerDetailsItemVH extends BaseViewHolder<QAAnswerDetailsItemModel> {

    ImageView mSayIV;

    TextView mCommentTV;

    public QAAnswerDetailsItemVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType(QAAnswerDetailsItemModel object) {
        return R.layout.qa_answer_details_item_layout;
    }

    @Override
    public void onBindViewHolder(View parent, QAAnswerDetailsItemModel object) {
        if (object != null) {
            // The parent's tag has to be an Integer set before binding; tag 1 shows the icon and
            // any other value hides it while keeping its space, since INVISIBLE still takes layout
            // room.
            if (((Integer) parent.getTag()) == 1) {
                mSayIV.setVisibility(View.VISIBLE);
            } else {
                mSayIV.setVisibility(View.INVISIBLE);
            }
            final String username = Strings.nullToEmpty(object.user_send == null ? "" : object.user_send.user_name);
            final String dialog = Strings.nullToEmpty(object.reply_content);
            final SpannableString string = new SpannableString(username + ":" + dialog);
            // With name "Ann" and content "hi" the text is "Ann:hi"; the first span covers [0,4)
            // "Ann:" and the second [4,6) "hi".
            string.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_8d8d8d)), 0, username.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_4d4d4d)), username.length() + 1, username.length() + dialog.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (mCommentTV != null) {
                mCommentTV.setText(string);
                mCommentTV.setOnClickListener(v -> onCommentClick(object, v));
            }
        }
    }

    final void onCommentClick(QAAnswerDetailsItemModel item, View view) {
        BasePresenter p = getPresenter();
        if (p != null && p instanceof QaAnswerDetailsPresenter) {
            ((QaAnswerDetailsPresenter) p).replyToComment(item);
        }
    }
}
