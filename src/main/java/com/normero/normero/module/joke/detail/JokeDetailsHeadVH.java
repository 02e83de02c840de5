/*
 * Binds the article header from one model and treats a null model or null text fields as empty
 * strings. Counts fall back to 0 when missing. The praise label's selected state mirrors
 * model.is_praise. A tap on it sends a like or an unlike through the presenter, depending on that
 * state, and the PraiseCallback it passes flips both the view and the model on success. Share taps
 * go to presenter.share, and the comment button's clicks are swallowed.
 */
package com.normero.normero.module.joke.detail;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.friend_group.FGNineImagesLayout;
import com.normero.normero.module.fun.PraiseCallback;
import com.normero.normero.module.widget.ThrottledClickListener;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.base.Strings;

/**
 * <p>
 * 笑话详情文章部分
 */
public class JokeDetailsHeadVH extends BaseViewHolder<JokeDetailsHeadModel>
{

    ImageView mAvatarTV;

    TextView mNameTV;

    TextView mTimeTV;

    TextView share_btn;

    TextView mContentTV;

    FGNineImagesLayout mImagesLayout;

    TextView mCommentTV;

    TextView mPraiseTV;

    public JokeDetailsHeadVH(View v) {
        super(v);
    }

    @Override
    public int getViewType(JokeDetailsHeadModel item) {
        return R.layout.joke_details_head_layout;
    }

    @Override
    public void onBindViewHolder(View view, final JokeDetailsHeadModel model) {

        // The name, time, content and image views are null-checked here, while the count, share
        // and avatar views are used without a check.
        if (mNameTV != null) {
            mNameTV.setText(null == model || null == model.user_send ? "" : Strings.nullToEmpty(model.user_send.user_name));
        }

        if (mTimeTV != null) {
            mTimeTV.setText(null == model ? "" : Strings.nullToEmpty(model.elite_time));
        }

        if (mContentTV != null) {
            // Html.fromHtml parses the content as markup, so its tags are rendered rather than
            // shown, and missing content yields empty text.
            mContentTV.setText(Html.fromHtml(null == model ? "" : Strings.nullToEmpty(model.content)));
        }

        if (mImagesLayout != null) {
            mImagesLayout.setImageList(null == model ? null : model.getImageUrlList());
        }

        // The counts the fragment raises after a comment or a like; an empty count shows 0.
        mCommentTV.setText("评论 " + (null == model || TextUtils.isEmpty(model.reply_num) ? "0" : model.reply_num));
        mPraiseTV.setText("好笑 " + (null == model || TextUtils.isEmpty(model.praise_num) ? "0" : model.praise_num));

        mCommentTV.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // clicks on the comment button do nothing here
            }
        });

        // The label counts as praised when is_praise is "1" or "true" ignoring case; for example,
        // "TRUE" selects it, while "0" or an empty value does not.
        mPraiseTV.setSelected(model != null && !TextUtils.isEmpty(model.is_praise)
                && (model.is_praise.equals("1") || model.is_praise.toLowerCase().equals(String.valueOf(true))));
        mPraiseTV.setOnClickListener(v -> {
            // Casting a null presenter does not throw, so with no presenter set the tap does
            // nothing.
            JokeDetailPresenter presenter = (JokeDetailPresenter) getPresenter();
            if (presenter != null) {
                PraiseCallback callback = new PraiseCallback() {
                    @Override
                    public void onLikeSuccess() {
                        v.setSelected(true);
                        // It is stored as "true", which the check above accepts, so a later rebind
                        // keeps the liked state.
                        model.is_praise = String.valueOf(true);
                    }

                    @Override
                    public void onLikeError() {
                    }

                    @Override
                    public void onUnlikeSuccess() {
                        v.setSelected(false);
                        model.is_praise = String.valueOf(false);
                    }

                    @Override
                    public void onUnlikeError() {
                    }
                };
                // Selected means already liked, so refreshComments sends the unlike and
                // loadComments sends the like, both keyed by model.id.
                if (v.isSelected()) {
                    presenter.refreshComments(model.id, callback);
                } else {
                    presenter.loadComments(model.id, callback);
                }
            }
        });


        share_btn.setOnClickListener(new ThrottledClickListener(){
            @Override
            public void onThrottledClick(View v) {
                JokeDetailPresenter presenter = (JokeDetailPresenter)getPresenter();
                if (presenter != null) {
                    presenter.share();
                }
            }
        });

        if(model!=null&&model.user_send!=null){
            // Loads the avatar as a circle and passes login_logo for both drawable slots; with no
            // sender, the avatar view is left as it was.
            ImageLoaderManager.getInstance().loadUrlCircle(mContext, model.user_send.user_img, R.drawable.login_logo, R.drawable.login_logo, mAvatarTV);
        }

    }

}
