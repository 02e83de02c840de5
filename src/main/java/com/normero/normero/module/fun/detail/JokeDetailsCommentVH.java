/*
 * Renders one comment row as coloured HTML of the sender's name and the comment text. A tap on the
 * text becomes a reply by handing the comment to the presenter that the list supplies.
 */
package com.normero.normero.module.fun.detail;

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
    public JokeDetailsCommentVH(View v) {
        super(v);
    }

    final void onCommentClick(JokeDetailsCommentModel commentToReply,View v) {

        // The cast expects the list's presenter to be a JokeDetailPresenter; when no presenter is
        // set, the tap does nothing.
        final JokeDetailPresenter presenter = (JokeDetailPresenter) getPresenter();
        if (presenter != null) {
            //记录新的commentToReply
            presenter.onReplyClick(commentToReply);
        }
    }
    //给用户名上色
    private String setupUserNameColor(String name) {
        return TextUtils.isEmpty(name) ? "" : "<font color='#8d8d8d'>" + name + "</font>";
    }
    @Override
    public int getViewType(JokeDetailsCommentModel model) {
        return R.layout.fg_details_comment_item;
    }

    @Override
    public void onBindViewHolder(View itemView, final JokeDetailsCommentModel model) {
        if(model != null) {
            // The item's tag holds a position. Only the row tagged 1 shows the speech icon; the
            // others keep its space as INVISIBLE.
            int pos = (Integer) itemView.getTag();
            if (pos == 1) {
                mSayIV.setVisibility(View.VISIBLE);
            } else {
                mSayIV.setVisibility(View.INVISIBLE);

            }
            //得到人的名字
            String userNameHtml = model == null ? "" : (model.user_send != null && !TextUtils.isEmpty(model.user_send.user_name) ? setupUserNameColor(model.user_send.user_name) + "：" : "");
            String textCommentHtml = model == null || TextUtils.isEmpty(model.reply_content) ? "" : "<font color='#4d4d4d'>" + model.reply_content + "</font>";
            if(mContentTV != null) {
                mContentTV.setText(Html.fromHtml(userNameHtml + textCommentHtml));
                //设置评论监听
                mContentTV.setOnClickListener(v -> onCommentClick(model, v));
            }
        }
    }
}
