/*
 * Binds one FunHotModel to a feed row: avatar, first image, author name, time, collapsible text,
 * and the share, comment and praise buttons, with listeners reattached on each bind. Button clicks
 * reach the holder's presenter only when it is a FunPresenter. A praise click sets hasCommiting
 * and calls likePraise or unlikePraise. The callback updates the model's count and flag, redraws
 * the row only while mBoundModel is still that model, and posts a JokeResumeEvent. The image box
 * size is fixed once in the constructor from the screen width.
 */
package com.normero.normero.module.fun.imagetext;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.common.utils.DensityUtil;
import com.normero.normero.module.fun.FunPresenter;
import com.normero.normero.module.fun.JokeResumeEvent;
import com.normero.normero.module.fun.PraiseCallback;
import com.normero.normero.module.me.ui.PicPreviewActivity;
import com.normero.normero.module.widget.ThrottledClickListener;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.base.Strings;

public class FunHotVH extends BaseViewHolder<FunHotModel> {
    ImageView mAvatarIV;// 用户头像
    TextView name_tv;// 头像下面名字
    ImageView mImagesLayout;
    TextView time_tv;// 发布时间
    TextView hot_tv;// 热门
    TextView content_tv;// 内容
    LinearLayout content_layout;
    LinearLayout expand_layout;// 全文/收起
    TextView expand_text_id;//全文/收起
    TextView share_btn;// 分享
    TextView praise_btn;// 赞
    TextView comment_btn;// 评论
    LinearLayout fuction_id;
    View divider;// footer线

    int width = 0;
    int height = 0;
    // 点赞请求进行中时忽略重复点击
    boolean hasCommiting = false;
    // 当前绑定的数据，用于判断回调返回时本行是否已被复用
    FunHotModel mBoundModel;

    public FunHotVH(View view) {
        super(view);
        // The image box is the screen width less 30dp, at an aspect ratio of 1.625:1. For example,
        // a 1080px screen at density 3 gives 1080 - 90 = 990px wide and (int)(990 / 1.625) = 609px
        // high.
        width = DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext,30.0f);
        height = (int) (width/1.625f);
    }

    @Override
    public int getViewType(FunHotModel model) {
        // Every model maps to the same layout id, so all rows share one view type.
        return R.layout.joke_main_list_item;
    }

    @Override
    public void onBindViewHolder(View view, FunHotModel model) {
        if (model == null) {
            return;
        }
        // Rebinding the same model keeps the flag, so a redraw while a request is pending still
        // blocks a second click.
        if (mBoundModel != model) {
            hasCommiting = false;
        }
        mBoundModel = model;

        if (mAvatarIV != null) {
            // With no user_send an empty URL is passed, and login_logo is given as both the
            // placeholder and the error image.
            ImageLoaderManager.getInstance().loadUrlCircle(mContext, model.user_send == null ? "" : model.user_send.user_img, R.drawable.login_logo,
                    R.drawable.login_logo, mAvatarIV);
        }

        // Only the first URL in the list is shown, at the width and height from the constructor;
        // with no images the view is hidden.
        if (mImagesLayout != null && model.getImageUrlList() != null && model.getImageUrlList().size()>0) {
            mImagesLayout.setVisibility(View.VISIBLE);
            mImagesLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            final String imageUrl = model.getImageUrlList().get(0).toString();
            // The extension test ignores case, so "a.GIF" also goes to loadUrlFresh, while every
            // other image goes through loadCropped.
            if(imageUrl.toLowerCase().endsWith(".gif")){
                ImageLoaderManager.getInstance().loadUrlFresh(mContext, imageUrl.toString(), R.drawable.gray_image, R.drawable.gray_image, mImagesLayout);
            }else{
                ImageLoaderManager.getInstance().loadCropped(mContext, imageUrl.toString(), R.drawable.gray_image, R.drawable.gray_image, mImagesLayout);
            }
            // Each bind replaces the previous listener, so the preview opens the URL of the model
            // that is bound now.
            mImagesLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    PicPreviewActivity.start(mContext, "图片预览", imageUrl.toString());
                }
            });
        }else{
            mImagesLayout.setVisibility(View.GONE);
        }

        if (name_tv != null) {
            name_tv.setText(Strings.nullToEmpty(model.user_send == null ? "" : model.user_send.user_name));
        }

        if (time_tv != null) {
            time_tv.setText(Strings.nullToEmpty(model.elite_time));
        }

        hot_tv.setVisibility(View.GONE);

        if (content_tv != null) {
            // Text longer than 75 characters is cut to its first 75 plus "..." unless model.isSel
            // is set. A 100-character text shows characters 0 to 74 followed by "...". Keeping
            // isSel on the model lets the expanded state survive row reuse.
            if (!TextUtils.isEmpty(model.content) && model.content.length() > 75) {
                expand_layout.setVisibility(View.VISIBLE);
                if(model.isSel){
                    content_tv.setText(Html.fromHtml(model.content));
                    expand_text_id.setText("收起");
                    expand_text_id.setCompoundDrawablesWithIntrinsicBounds(null, null,mContext.getResources().getDrawable(R.drawable.icon_green_arrow_up), null);

                }else{
                    content_tv.setText(Html.fromHtml(model.content.substring(0, 75) + "..."));
                    expand_text_id.setText("全文");
                    expand_text_id.setCompoundDrawablesWithIntrinsicBounds(null, null,mContext.getResources().getDrawable(R.drawable.icon_green_arrow_down), null);
                }

                // Each tap flips model.isSel and redraws the text, the label and the arrow in
                // place, without a rebind.
                expand_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(model.isSel){
                            model.isSel = false;
                            content_tv.setText(Html.fromHtml(model.content.substring(0, 75) + "..."));
                            expand_text_id.setText("全文");
                            expand_text_id.setCompoundDrawablesWithIntrinsicBounds(null, null,mContext.getResources().getDrawable(R.drawable.icon_green_arrow_down), null);
                        }else{
                            model.isSel = true;
                            content_tv.setText(Html.fromHtml(model.content));
                            expand_text_id.setText("收起");
                            expand_text_id.setCompoundDrawablesWithIntrinsicBounds(null, null,mContext.getResources().getDrawable(R.drawable.icon_green_arrow_up), null);
                        }
                    }
                });
            } else {
                // Short or empty text is set as plain text without Html.fromHtml, and null becomes
                // an empty string.
                content_tv.setText(Strings.nullToEmpty(model.content));
                expand_layout.setVisibility(View.GONE);
            }

        }

        if (share_btn != null) {
            share_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BasePresenter presenter = getPresenter();
                    // The share click is ignored unless the presenter is a FunPresenter.
                    if (presenter == null || !(presenter instanceof FunPresenter)) {
                        return;
                    }
                    ((FunPresenter) presenter).share(model);
                }
            });
        }

        if (comment_btn != null) {
            // An empty or null reply_num shows as "评论 0".
            comment_btn.setText("评论 " + (!TextUtils.isEmpty(model.reply_num) ? model.reply_num : "0"));
        }
        comment_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BasePresenter presenter = getPresenter();
                if(presenter == null || !(presenter instanceof FunPresenter)){
                    return;
                }
                ((FunPresenter) presenter).openDetail(model);
            }
        });

        if (praise_btn != null) {
            praise_btn.setText("好笑 " + (!TextUtils.isEmpty(model.praise_num) ? model.praise_num : "0"));
            // The button counts as selected when is_praise is "1" or "true" in any letter case. So
            // "TRUE" selects it, while "0" or an empty value does not.
            praise_btn.setSelected(model != null && !TextUtils.isEmpty(model.is_praise) && (model.is_praise.equals("1") || model.is_praise.toLowerCase().equals(String.valueOf(true))));
            praise_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    BasePresenter presenter = getPresenter();
                    // The click is dropped when checkLogin() returns true or when a praise request
                    // for this row is still pending.
                    if(presenter == null || !(presenter instanceof FunPresenter) || ((FunPresenter) presenter).checkLogin() || hasCommiting){
                        return;
                    }
                    // Set before the request and cleared in all four callbacks while this holder
                    // still shows the model; binding another model resets it.
                    hasCommiting = true;
                    PraiseCallback callback = new PraiseCallback() {
                                @Override
                                public void onUnlikeSuccess() {
                                    // The row may now show another model, so views and the flag
                                    // are touched only while this model is still bound. The model
                                    // itself is always updated.
                                    if (mBoundModel == model) {
                                        hasCommiting = false;
                                        view.setSelected(false);
                                    }
                                    // An empty count is read as 0, so it becomes "-1", and "12"
                                    // becomes "11". The count is stored back as a decimal string.
                                    model.praise_num = (Integer.valueOf(TextUtils.isEmpty(model.praise_num) ? "0" : model.praise_num) - 1) + "";
                                    model.is_praise = String.valueOf(false);
                                    if (mBoundModel == model) {
                                        praise_btn.setText("好笑 " + (!TextUtils.isEmpty(model.praise_num) ? model.praise_num : "0"));
                                    }
                                    // The updated model is posted on SafeEventBus inside a
                                    // JokeResumeEvent, whether or not the row still shows it.
                                    JokeResumeEvent event = new JokeResumeEvent(0);
                                    event.data = model;
                                    SafeEventBus.getInstance().post(event);
                                }

                        @Override
                        public void onLikeSuccess() {
                                    if (mBoundModel == model) {
                                        hasCommiting = false;
                                        view.setSelected(true);
                                    }
                                    // Mirrors the unlike branch: "12" becomes "13", and an empty
                                    // count becomes "1".
                                    model.praise_num = (Integer.valueOf(TextUtils.isEmpty(model.praise_num) ? "0" : model.praise_num) + 1) + "";
                                    model.is_praise = String.valueOf(true);
                                    if (mBoundModel == model) {
                                        praise_btn.setText("好笑 " + (!TextUtils.isEmpty(model.praise_num) ? model.praise_num : "0"));
                                    }
                                    JokeResumeEvent event = new JokeResumeEvent(0);
                                    event.data = model;
                                    SafeEventBus.getInstance().post(event);
                        }

                                @Override
                                public void onLikeError() {
                                    // A failed request only releases the pending flag; the count,
                                    // the flag and the selection keep their previous values.
                                    if (mBoundModel == model) {
                                        hasCommiting = false;
                                    }
                                }

                                @Override
                                public void onUnlikeError() {
                                    if (mBoundModel == model) {
                                        hasCommiting = false;
                                    }
                                }
                            };
                    // Like or unlike is chosen from the button's selected state, which the success
                    // callbacks keep in step with the model, rather than from model.is_praise.
                    if (view.isSelected()) {
                        ((FunPresenter) presenter).unlikePraise(model.id, callback);
                    }else{
                        ((FunPresenter) presenter).likePraise(model.id, callback);
                    }
                }
            });
        }

        // Tapping the row or the text opens comments, with the presenter cast to FunPresenter
        // directly.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final FunPresenter presenter = (FunPresenter) getPresenter();
                if (presenter == null) {
                    return;
                }
                presenter.openComments(model);
            }
        });

        content_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final FunPresenter presenter = (FunPresenter) getPresenter();
                if (presenter == null) {
                    return;
                }
                presenter.openComments(model);
            }
        });
    }

}
