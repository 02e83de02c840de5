/*
 * Renders one comment row as HTML: the sender's escaped name in grey with a full-width colon, then
 * the escaped content in a darker grey. onCommentClick hands the tapped comment to the presenter's
 * replyToComment.
 */
package com.normero.normero.module.joke.detail;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;

public class JokeDetailsCommentVH extends BaseViewHolder<JokeDetailsCommentModel> {
    TextView mContentTV;
    ImageView mSayIV;

    public JokeDetailsCommentVH(View itemView) {
        super(itemView);
    }

    final void onCommentClick(JokeDetailsCommentModel talkModel, View v) {
        // Without a presenter the click does nothing.
        JokeDetailPresenter presenter = (JokeDetailPresenter) getPresenter();
        if (presenter != null) {
            presenter.replyToComment(talkModel);
        }
    }

    private String setupUserNameColor(String name) {
        // htmlEncode keeps markup in a user name from rendering; an empty name gives no span.
        return TextUtils.isEmpty(name) ? "" : "<font color=\'#8d8d8d\'>" + TextUtils.htmlEncode(name) + "</font>";
    }


    @Override
    public int getViewType(JokeDetailsCommentModel data) {
        return R.layout.fg_details_comment_item;
    }

    @Override
    public void onBindViewHolder(View v, JokeDetailsCommentModel data) {
        if (data != null) {
            // The row's tag must be an Integer: 1 shows mSayIV, any other value hides it but keeps
            // its space.
            int state = (Integer) v.getTag();
            if(state == 1){
                mSayIV.setVisibility(View.VISIBLE);
            }else {
                mSayIV.setVisibility(View.INVISIBLE);
            }
            String name = "";
            if (data != null) {
                if (data.user_send != null) {
                    if (!TextUtils.isEmpty(data.user_send.user_name)) {
                        name = setupUserNameColor(data.user_send.user_name) + "：";
                    }
                }
            }
            String content = "";
            if (data != null && !TextUtils.isEmpty(data.reply_content)) {
                // For sender "Ann" and content "hi" the text is grey "Ann", the colon, then "hi".
                content="<font color=\'#4d4d4d\'>"+TextUtils.htmlEncode(data.reply_content)+"</font>";
            }
            if (mContentTV != null) {
                mContentTV.setText(Html.fromHtml(name + content));
                mContentTV.setOnClickListener(CommentLikeClickListener.of(this, data));
            }
        }
    }
}
