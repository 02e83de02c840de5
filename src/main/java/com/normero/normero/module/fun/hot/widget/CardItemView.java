/*
 * Renders one card of the hot list. The constructor inflates the card layout, caches its child
 * views and sizes the card once from the screen; bindModel then reuses that sizing for the image
 * area, fills the views from a FunHotModel and replaces every click listener. A praise tap builds
 * a presenter and passes it a PraiseCallback that edits the bound model's count and flag in place,
 * refreshes the label and posts a FunHotItemEvent. The praiseInProgress field is what stops one
 * card from sending overlapping praise requests. Other taps open the detail screen, the share
 * dialog or the image preview.
 */
package com.normero.normero.module.fun.hot.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.common.share.ShareDialog;

import com.normero.normero.common.utils.DensityUtil;
import com.normero.normero.module.fun.PraiseCallback;
import com.normero.normero.module.fun.detail.FunDetailActivity;
import com.normero.normero.module.fun.hot.FunHotModel;
import com.normero.normero.module.fun.hot.FunHotPresenterImpl;
import com.normero.normero.module.fun.imagetext.FunHotItemEvent;
import com.normero.normero.module.joke.JokeModel;
import com.normero.normero.module.loginguard.LoginRequiredChecker;
import com.normero.normero.module.me.ui.PicPreviewActivity;
import com.normero.normero.module.widget.ThrottledClickListener;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.normero.star.R;
import com.google.common.base.Strings;

import me.xiaopan.sketch.SketchImageView;
import me.xiaopan.sketch.Sketch;

public class CardItemView extends FrameLayout {

    Context context;
    /**
     * Card content width in pixels, the screen width minus 40dp; computed once in the constructor
     * and reused for every image layout.
     */
    int itemWidth = 0;
    /**
     * Base image height (300dp in pixels); bindModel uses it whole, two-thirds of it for GIFs, or
     * minus 44dp when the fixed ratio is off.
     */
    int imageHeight = 0;
    /**
     * True when the available height is greater than the 551:360 height-to-width card; the card
     * then takes that ratio, otherwise it fills the available height.
     */
    boolean useFixedRatio = false;
    /**
     * Set when a praise or unpraise request starts and cleared by every PraiseCallback outcome;
     * taps while it is set are dropped. It lives on the view, not the item, so it survives a
     * rebind.
     */
    boolean praiseInProgress = false;

    TextView commentLineView;

    private View shadeView;

    ImageView avatarView;
    TextView nameView;
    LinearLayout contentLayout;
    TextView contentView;
    SketchImageView imageView;

    TextView praiseView;
    TextView commentView;
    TextView shareView;

    LinearLayout longLayout;
    FrameLayout hotLayout;
    ImageView closeView;
    TextView hotView;

    TextView replyView;

    public CardItemView(Context context) {
        this(context, null);
    }

    public CardItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Passing this as the root attaches the inflated views as children of this FrameLayout,
        // which is what lets the findViewById calls below find them.
        inflate(context, R.layout.hot_item_layout, this);
        this.shadeView = findViewById(R.id.shade);

        this.avatarView = (ImageView) findViewById(R.id.mAvatarIV);
        this.nameView = (TextView) findViewById(R.id.mNameTV);
        this.contentLayout = (LinearLayout) findViewById(R.id.mContentLayout);

        this.contentView = (TextView) findViewById(R.id.mContentTV);
        this.imageView = (SketchImageView) findViewById(R.id.mImageIV);

        this.praiseView = (TextView) findViewById(R.id.praise_btn);
        this.commentView = (TextView) findViewById(R.id.comment_btn);
        this.shareView = (TextView) findViewById(R.id.share_btn);

        this.replyView = (TextView) findViewById(R.id.mCommentTV);
        this.commentLineView = (TextView) findViewById(R.id.comment_line);

        this.longLayout = (LinearLayout) findViewById(R.id.longLayout);
        this.hotLayout = (FrameLayout) findViewById(R.id.hotLayout);
        this.closeView = (ImageView) findViewById(R.id.close_btn);
        this.hotView = (TextView) findViewById(R.id.hot_tv);

        // bindModel never changes this, so the section stays hidden.
        longLayout.setVisibility(GONE);

        // Example with a 1080 by 2340 pixel screen, if dip2px returns 120 for 40 and 390 for 130:
        // itemWidth is 960, the available height is 1950, and 960*551/360 is 1469 by integer
        // division; 1950 > 1469, so the ratio is fixed and the card is 1469 high. With a 1280
        // screen height the available height is 890, so the card uses 890 instead.
        itemWidth = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 40);
        int screenHeight = DensityUtil.getScreenHeight(context) - DensityUtil.dip2px(context, 130);
        imageHeight = DensityUtil.dip2px(context, 300);
        // Multiplying before dividing keeps integer division from truncating the width too early.
        useFixedRatio = screenHeight > itemWidth * 551/360;

        int itemHeight = useFixedRatio ? itemWidth * 551/360 : screenHeight;
        // Both sides get 10dp added; these are LinearLayout params, so the parent of hotLayout has
        // to be a LinearLayout for them to apply.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth + DensityUtil.dip2px(context, 10), itemHeight + DensityUtil.dip2px(context, 10));
        hotLayout.setLayoutParams(lp);
    }

    /**
     * A null item changes nothing, so the views and listeners from the previous binding remain.
     * Every listener captures item, so praise results update that same model object.
     */
    public void bindModel(final FunHotModel item) {
        if (item != null) {
            // With no sender, an empty URL is passed and the loader is left with the login_logo
            // drawables.
            ImageLoaderManager.getInstance().loadUrlCircle(context, item.user_send == null ? "" : item.user_send.user_img, R.drawable.login_logo, R.drawable.login_logo, avatarView);
            nameView.setText(Strings.nullToEmpty(item.user_send == null ? "" : item.user_send.user_name));

            // Null or empty content hides the whole content block, including its tap target.
            if (!TextUtils.isEmpty(item.content)) {
                contentView.setText(item.content);
                contentLayout.setVisibility(VISIBLE);
            } else {
                contentLayout.setVisibility(GONE);
            }

            // Only the first URL in the list is shown, taken through toString.
            if (item.getImageUrlList() != null && item.getImageUrlList().size() > 0) {
                imageView.setVisibility(VISIBLE);
                String url = item.getImageUrlList().get(0).toString();
                // The check looks for .gif anywhere in the lowercased URL, so a name like pic.GIF
                // takes the GIF path.
                if (url.toLowerCase().contains(".gif")) {
                    // With imageHeight at 900 pixels: a fixed ratio gives a GIF 600 pixels;
                    // otherwise, if 44dp is 132 pixels, it gets 768, the same height a still image
                    // gets.
                    LinearLayout.LayoutParams gifLp = useFixedRatio ? new LinearLayout.LayoutParams(itemWidth, imageHeight*2/3) : new LinearLayout.LayoutParams(itemWidth, imageHeight - DensityUtil.dip2px(context, 44));
                    imageView.setLayoutParams(gifLp);
                    // Set before the display request, which takes the view's options when made.
                    imageView.getOptions().setDecodeGifImage(true);
                    Sketch.with(context)
                            .display(url, imageView)
                            .loadingImage(R.drawable.gray_image)
                            .commit();
                } else {
                    LinearLayout.LayoutParams normalLp = useFixedRatio ? new LinearLayout.LayoutParams(itemWidth, imageHeight) : new LinearLayout.LayoutParams(itemWidth, imageHeight - DensityUtil.dip2px(context, 44));
                    imageView.setLayoutParams(normalLp);
                    ImageLoaderManager.getInstance().loadCropped(context, url, R.drawable.login_logo, R.drawable.login_logo, imageView);
                }
                imageView.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        PicPreviewActivity.start(context, "图片预览", url);
                    }
                });
            } else {
                imageView.setVisibility(GONE);
            }

            // The item's own reply_content wins over high_reply_response; if both are empty, the
            // divider and the reply are hidden together.
            if (!TextUtils.isEmpty(item.reply_content)) {
                replyView.setText(item.reply_content);
                commentLineView.setVisibility(VISIBLE);
                replyView.setVisibility(VISIBLE);
            } else if (item.high_reply_response != null && !TextUtils.isEmpty(item.high_reply_response.reply_content)) {
                replyView.setText(item.high_reply_response.reply_content);
                commentLineView.setVisibility(VISIBLE);
                replyView.setVisibility(VISIBLE);
            } else {
                commentLineView.setVisibility(GONE);
                replyView.setVisibility(GONE);
            }

            // Selected only for "1" or "true" in any case; null, empty, "0" and anything else
            // leave it unselected. The praise tap reads this state to choose between praise and
            // unpraise.
            praiseView.setSelected(item != null && !TextUtils.isEmpty(item.is_praise) && (item.is_praise.equals("1")
                    || item.is_praise.toLowerCase().equals(String.valueOf(true))));
            // The count is shown as stored, with empty or null shown as 0.
            praiseView.setText("好笑 " + (TextUtils.isEmpty(item.praise_num) ? "0" : item.praise_num));
            commentView.setText("评论 " + (TextUtils.isEmpty(item.reply_num) ? "0" : item.reply_num));

            praiseView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(final View v) {
                    // A new presenter is made on every tap; the result comes back through the
                    // callback, not through this object.
                    FunHotPresenterImpl presenter = new FunHotPresenterImpl();
                    if(presenter != null) {
                        // The login check runs before the flag is set, so when checkLogin returns
                        // true and the tap stops here, praiseInProgress is left unchanged.
                        if (checkLogin()) {
                            return;
                        }
                        if (praiseInProgress)
                            return;
                        praiseInProgress = true;
                        PraiseCallback callback = new PraiseCallback() {
                            @Override
                            public void onLikeSuccess() {
                                praiseInProgress = false;
                                // praise_num has to be a decimal integer string, or
                                // Integer.valueOf throws; "12" becomes "13", and empty counts as
                                // "0".
                                item.praise_num = (Integer.valueOf(TextUtils.isEmpty(item.praise_num) ? "0" : item.praise_num).intValue() + 1) + "";
                                // v is praiseView itself, so this flips the state that the next
                                // tap reads.
                                v.setSelected(true);
                                // Stores "true", which the is_praise check in bindModel accepts on
                                // a later bind.
                                item.is_praise = String.valueOf(true);
                                praiseView.setText("好笑 " + (TextUtils.isEmpty(item.praise_num) ? "0" : item.praise_num));
                                // Posts the edited item so FunHotItemEvent subscribers see the new
                                // count and flag.
                                SafeEventBus.getInstance().post(new FunHotItemEvent(item));
                            }

                            @Override
                            public void onLikeError() {
                                // A failure only clears the guard; count, selection and label stay
                                // as they were.
                                praiseInProgress = false;
                            }

                            @Override
                            public void onUnlikeSuccess() {
                                praiseInProgress = false;
                                v.setSelected(false);
                                // Decrements the stored count, for example "5" to "4", with empty
                                // counted as "0".
                                item.praise_num = (Integer.valueOf(TextUtils.isEmpty(item.praise_num) ? "0" : item.praise_num).intValue() - 1) + "";
                                item.is_praise = String.valueOf(false);
                                praiseView.setText("好笑 " + (TextUtils.isEmpty(item.praise_num) ? "0" : item.praise_num));
                                SafeEventBus.getInstance().post(new FunHotItemEvent(item));
                            }

                            @Override
                            public void onUnlikeError() {
                                praiseInProgress = false;
                            }
                        };
                        // Both branches send item.id; only the current selected state picks the
                        // call.
                        if(v.isSelected()) {
                            presenter.unpraise(item.id, callback);
                        } else {
                            presenter.praise(item.id, callback);
                        }
                    }
                }
            });

            // Comment taps pass true to FunDetailActivity.start, while the content, avatar, name
            // and hot-label taps below pass false.
            commentView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    openDetail(item);
                }
            });

            shareView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    CardItemView.this.share(item);
                }
            });

            contentLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    FunDetailActivity.start(context, item, false);
                }
            });

            avatarView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    FunDetailActivity.start(context, item, false);
                }
            });

            nameView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    FunDetailActivity.start(context, item, false);
                }
            });

            hotView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    FunDetailActivity.start(context, item, false);
                }
            });
        }
    }

    /**
     * The title is the share prefix plus the content when there is any, and the link is a fixed
     * base plus data.id. The image passed is the current user's avatar from UserInfo, not the
     * author's.
     */
    public void share(JokeModel data) {
        String title = "分享";
        if (data != null && !TextUtils.isEmpty(data.content)) {
            title = "分享" + data.content;
        }
        UserInfo user = UserInfo.getInstance(getContext());
        String shareUrl = "";
        if ("YR".equals("YR")) {
            shareUrl = "http://company.example/admin/share/detail.html?id=";
        } else if ("YR".equals("GLD")) {
            shareUrl = "http://share.example/detail.html?id=";
        }
        // context is cast to Activity, so the view must have been created with an Activity
        // context.
        ShareDialog.launch(title, shareUrl + data.id, data.content, user.user_img, (Activity) context);
    }

    /**
     * Makes a new checker on each call and returns its result as is; the praise handler treats
     * true as a reason to stop.
     */
    public boolean checkLogin() {
        LoginRequiredChecker needCheckLogin = new LoginRequiredChecker();
        return needCheckLogin.checkLogin(context);
    }

    /**
     * Opens the detail screen with true, the same flag the comment tap uses.
     */
    public void openDetail(JokeModel item) {
        FunDetailActivity.start(context, item, true);
    }

    /**
     * Replaces the shade overlay's background with the given drawable resource.
     */
    public void setShadeLayer(int resId) {
        shadeView.setBackgroundResource(resId);
    }
}
