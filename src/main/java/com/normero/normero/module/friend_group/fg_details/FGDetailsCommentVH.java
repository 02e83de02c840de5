/*
 * Binds one comment row of the detail list. It marks the first comment with an icon and renders
 * sender name and reply text as one HTML-styled line. A tap hands the comment to the
 * FriendshipPresenter's likeComment.
 */
package com.normero.normero.module.friend_group.fg_details;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.lib.friendship.FriendshipPresenter;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;

/**
 * 详情页评论条目
 */
public class FGDetailsCommentVH extends BaseViewHolder<FGDetailsCommentModel>{

    ImageView mSayIV;

    TextView mContentTV;


    public FGDetailsCommentVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType(FGDetailsCommentModel bean) {
        return R.layout.fg_details_comment_item;
    }

    /**
     * Returns the name HTML-escaped inside a grey font tag. A null or empty name gives an empty
     * string, so nothing is put in front of the reply.
     */
    private String setupUserNameColor(String user_name){
        if(!TextUtils.isEmpty(user_name)){
            return "<font color='#8d8d8d'>"+TextUtils.htmlEncode(user_name)+"</font>";
        }

        return "";
    }

    @Override
    public void onBindViewHolder(View itemView, FGDetailsCommentModel model) {
        if(model != null){
            // the tag is the comment's index in the list (the header not counted): the icon marks
            // the first comment
            if((int) itemView.getTag() == 0){
                mSayIV.setVisibility(View.VISIBLE);
            }else{
                mSayIV.setVisibility(View.INVISIBLE);
            }
            //回复的人
            String sourceUser = model == null ? "" : model.user_send != null && !TextUtils.isEmpty(model.user_send.user_name) ? setupUserNameColor(model.user_send.user_name)+"："

                   : "";
            // Both parts are HTML-escaped before Html.fromHtml, so markup typed by users shows as
            // literal text rather than styling. Example: sender "Ann" and reply "a<b" render as
            // grey "Ann：" followed by dark "a<b".
            String content = model != null && !TextUtils.isEmpty(model.reply_content) ? "<font color='#4d4d4d'>"+TextUtils.htmlEncode(model.reply_content)+"</font>" : "";

            if(mContentTV != null){
                mContentTV.setText(Html.fromHtml(sourceUser+content));
                mContentTV.setOnClickListener((view)->{
                    // The presenter is looked up at click time. The tap does nothing unless that
                    // presenter is a FriendshipPresenter.
                    BasePresenter mP = getPresenter();
                    if(mP != null && mP instanceof FriendshipPresenter){
                        ((FriendshipPresenter)mP).likeComment(model);
                    }
                });
            }
        }
    }
}
