/*
 * View holder for the header row of a joke detail list. It fills in the name, time, HTML content,
 * a single preview image, the comment and praise counts and the avatar from the model. It also
 * wires click handlers for the image, praise and share buttons. Praise taps go through the
 * presenter from getPresenter, which reports back through a PraiseCallback that updates the button
 * and the model. The hasCommiting flag, shared by all taps on this holder, blocks a second praise
 * request until the previous one has reported back.
 */
package com.normero.normero.module.fun.detail;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.common.utils.DensityUtil;
import com.normero.normero.module.fun.PraiseCallback;
import com.normero.normero.module.me.ui.PicPreviewActivity;
import com.normero.normero.module.widget.ThrottledClickListener;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.base.Strings;

import me.xiaopan.sketch.Sketch;
import me.xiaopan.sketch.SketchImageView;

public class JokeDetailsHeadVH extends BaseViewHolder<JokeDetailsHeadModel> {

    TextView mNameTV;
    TextView mTimeTV;
    TextView mContentTV;
    SketchImageView mImagesLayout;
    TextView mCommentTV;
    TextView mPraiseTV;
    ImageView mAvatarTV;
    TextView share_btn;


    int width = 0;
    int height = 0;
    boolean hasCommiting = false;

    public JokeDetailsHeadVH(View itemView) {
        super(itemView);

        // Image width is the screen width minus 30 dp; with 975 px left, the height below comes
        // out at 975 / 1.625 = 600 px.
        width = DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 30);
        // Image area keeps a 1.625:1 aspect ratio
        height = (int) (width / 1.625F);
    }

    @Override
    public int getViewType(JokeDetailsHeadModel model) {
        return R.layout.fun_details_head_layout;
    }



    @Override
    public void onBindViewHolder(View itemView, JokeDetailsHeadModel model) {
        if (mNameTV != null) {
            mNameTV.setText(model == null || model.user_send == null ? "" : Strings.nullToEmpty(model.user_send.user_name));
        }
        if (mTimeTV != null) {
            mTimeTV.setText(model == null ? "" : Strings.nullToEmpty(model.elite_time));
        }
        if (mContentTV != null) {
            mContentTV.setText(Html.fromHtml(model == null ? "" : Strings.nullToEmpty(model.content)));
        }
        // Only the first URL in the image list is shown; an absent or empty list hides the image
        // view.
        if (mImagesLayout != null && model.getImageUrlList() != null && model.getImageUrlList().size() > 0) {
            mImagesLayout.setVisibility(View.VISIBLE);
            mImagesLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            final String imageUrl = model.getImageUrlList().get(0).toString();
            // GIF decoding is chosen from the URL suffix, compared in lower case, so ".GIF" also
            // animates. It is set before the display request, which takes the view's options.
            if (imageUrl.toLowerCase().endsWith(".gif")) {
                mImagesLayout.getOptions().setDecodeGifImage(true);
            } else {
                mImagesLayout.getOptions().setDecodeGifImage(false);
            }
            Sketch.with(mContext).display(imageUrl, mImagesLayout).loadingImage(R.drawable.gray_image).commit();
            // A throttled listener opens the preview screen, passing a fixed string and the same
            // URL.
            mImagesLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    PicPreviewActivity.start(mContext, "图片预览", imageUrl.toString());
                }
            });
        } else {
            mImagesLayout.setVisibility(View.GONE);
        }
        if (mCommentTV != null) {
            mCommentTV.setText("评论 " + (TextUtils.isEmpty(model.reply_num) ? "0" : model.reply_num));
        }

        mCommentTV.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // No action on click
            }
        });

        // The button is selected for is_praise "1" or any casing of "true", such as "TRUE"; null,
        // empty or any other value leaves it unselected.
        mPraiseTV.setSelected(model != null && !TextUtils.isEmpty(model.is_praise) && (model.is_praise.equals("1") || model.is_praise.toLowerCase().equals(String.valueOf(true))));
        mPraiseTV.setText("好笑 " + (TextUtils.isEmpty(model.praise_num) ? "0" : model.praise_num));
        mPraiseTV.setOnClickListener(v -> {
            JokeDetailPresenter presenter = (JokeDetailPresenter) getPresenter();
            // A tap goes ahead only when the presenter exists, its isPraised (which returns the
            // view's checkLogin) is false, and no request is in flight.
            if (presenter != null && !presenter.isPraised() && !hasCommiting) {
                // Set before the request is sent; each callback branch clears it, so both success
                // and failure re-enable taps.
                hasCommiting = true;
                PraiseCallback callback = new PraiseCallback() {
                    @Override
                    public void onLikeSuccess() {
                        hasCommiting = false;
                        v.setSelected(true);
                        // The model's is_praise is rewritten as "true" or "false", which the
                        // selection test above also accepts on a later bind.
                        model.is_praise = String.valueOf(true);
                    }

                    @Override
                    public void onLikeError() {
                        hasCommiting = false;
                    }

                    @Override
                    public void onUnlikeSuccess() {
                        hasCommiting = false;
                        v.setSelected(false);
                        model.is_praise = String.valueOf(false);
                    }

                    @Override
                    public void onUnlikeError() {
                        hasCommiting = false;
                    }
                };
                // A selected button sends an unlike through loadMoreComments; otherwise a like is
                // sent through loadComments.
                if (v.isSelected())
                    presenter.loadMoreComments(model.id, callback);
                else
                    presenter.loadComments(model.id, callback);
            }
        });

        // Share taps call the presenter's refreshComments, which asks the view to share.
        share_btn.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                JokeDetailPresenter presenter = (JokeDetailPresenter) getPresenter();
                if (presenter != null) {
                    presenter.refreshComments();
                }
            }
        });

        // The avatar is loaded as a circle, with login_logo passed for both fallback drawables;
        // with no sender, the view keeps whatever it showed before.
        if (model != null && model.user_send != null) {
            ImageLoaderManager.getInstance().loadUrlCircle(mContext, model.user_send.user_img, R.drawable.login_logo, R.drawable.login_logo, mAvatarTV);
        }

    }
}
