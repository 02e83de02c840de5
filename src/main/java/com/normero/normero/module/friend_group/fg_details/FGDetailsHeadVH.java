/*
 * Binds the post header of the detail screen from a FGDetailsHeadModel, covering the author, time,
 * text, image grid, address, counts and a circular avatar. Each view is checked for null before
 * use, and each text falls back to an empty string through Guava's Strings.nullToEmpty. A null
 * model therefore clears the texts instead of throwing.
 */
package com.normero.normero.module.friend_group.fg_details;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.friend_group.FGNineImagesLayout;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.base.Strings;

/**
 * 详情页头布局
 */
public class FGDetailsHeadVH extends BaseViewHolder<FGDetailsHeadModel>{

    ImageView mAvatarTV;

    TextView mNameTV;

    TextView mTimeTV;

    TextView mContentTV;

    FGNineImagesLayout mImagesLayout;

    TextView mAddressTV;

    TextView mCommentTV;

    TextView mPraiseTV;


    public FGDetailsHeadVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType(FGDetailsHeadModel bean) {
        return R.layout.fg_details_head_layout;
    }

    @Override
    public void onBindViewHolder(View itemView, FGDetailsHeadModel mFgBaseModel) {
        //姓名
        if(mNameTV != null){
            mNameTV.setText(mFgBaseModel == null || mFgBaseModel.user_send == null ? "" : Strings.nullToEmpty(mFgBaseModel.user_send.user_name));
        }
        //时间
        if(mTimeTV != null){
            mTimeTV.setText(mFgBaseModel == null ? "" : Strings.nullToEmpty(mFgBaseModel.elite_time));
        }
        //内容
        if(mContentTV != null){
            mContentTV.setText(mFgBaseModel == null ? "" : Strings.nullToEmpty(mFgBaseModel.content));
        }
        //照片
        if(mImagesLayout != null){
            // A null model passes null to the image grid. What is shown then depends on
            // FGNineImagesLayout.
            mImagesLayout.setImageList(mFgBaseModel == null ? null : mFgBaseModel.getImageUrlList());
        }
        //地址
        if(mAddressTV != null){
            mAddressTV.setText(mFgBaseModel == null ? "" : Strings.nullToEmpty(mFgBaseModel.address));
            // The address row uses GONE, not INVISIBLE, so it takes no space when the model has no
            // address.
            mAddressTV.setVisibility(mFgBaseModel == null || TextUtils.isEmpty(mFgBaseModel.address) ? View.GONE : View.VISIBLE);
        }
        //评论
        if(mCommentTV != null){
            mCommentTV.setText(mFgBaseModel == null ? "" : Strings.nullToEmpty(mFgBaseModel.reply_num));
        }
        //赞
        if(mPraiseTV != null){
            mPraiseTV.setText(mFgBaseModel == null ? "" : Strings.nullToEmpty(mFgBaseModel.praise_num));
        }
        //头像
        if(mFgBaseModel != null && mFgBaseModel.user_send != null){
            // Loads user_img as a circle, with login_logo passed as both fallback drawables.
            ImageLoaderManager.getInstance().loadUrlCircle(mContext,
                    mFgBaseModel.user_send.user_img, R.drawable.login_logo,
                    R.drawable.login_logo,mAvatarTV);
        }
    }
}
