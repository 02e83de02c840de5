/*
 * Binds one recommended-joke JokeRecommendModel to a list row: avatar, image grid, author name,
 * time, content text and the praise, comment and share buttons. Content over 75 characters gets a
 * collapse/expand toggle. Clicks go to the JokePresenter that getPresenter returns at click time.
 * The model itself holds the expanded flag isSel and the praise flag is_praise, and the listeners
 * write to both, so a later rebind of the same model shows the state the user left.
 */
package com.normero.normero.module.joke.recommend;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.friend_group.FGNineImagesLayout;
import com.normero.normero.module.joke.JokePresenter;
import com.normero.normero.module.person_info.PersonInfoActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.base.Strings;

public class JokeRecommendVh extends BaseViewHolder<JokeRecommendModel> {

    FGNineImagesLayout mImagesLayout;
    ImageView mAvatarIV;
    TextView name_tv;
    TextView time_tv;
    TextView hot_tv;
    TextView content_tv;
    TextView praise_btn;
    TextView comment_btn;
    TextView share_btn;

    LinearLayout expand_layout;

    TextView expand_text_id;

    /**
     * 构造函数
     *
     * @param view 视图
     */
    public JokeRecommendVh(View view) {
        super(view);
    }

    @Override
    public int getViewType(JokeRecommendModel data) {
        // Every model maps to the same layout resource id, so all rows share one view type.
        return R.layout.joke_main_list_item;
    }

    @Override
    public void onBindViewHolder(View contentView, final JokeRecommendModel model) {
        if (model == null) {
            return;
        }
        if (mAvatarIV != null) {
            // A missing sender loads an empty URL, and login_logo is passed as both the
            // placeholder and the error image.
            ImageLoaderManager.getInstance().loadUrlCircle(mContext, model.user_send == null ? "" : model.user_send.user_img,
                    R.drawable.login_logo, R.drawable.login_logo, mAvatarIV);
            // user_send is checked again when the click happens, so an avatar with no sender does
            // nothing when tapped.
            mAvatarIV.setOnClickListener(view -> {
                if(model.user_send != null)
                {
                    PersonInfoActivity.start(view.getContext(), model.user_send.user_id);
                }
            });
        }
        if (mImagesLayout != null) {
            mImagesLayout.setImageList(model == null ? null : model.getImageUrlList());
        }
        if (name_tv != null) {
            name_tv.setText(Strings.nullToEmpty(model.user_send == null ? "" : model.user_send.user_name));
        }
        if (time_tv != null) {
            time_tv.setText(Strings.nullToEmpty(model.elite_time));
        }
        hot_tv.setVisibility(View.GONE);
        if(content_tv != null)
        {
            // Content longer than 75 characters shows the toggle. For example, 100 characters
            // collapsed shows the first 75 followed by "...", and shorter content takes the plain
            // branch below.
            if(!TextUtils.isEmpty(model.content) && model.content.length() > 75)
            {
                expand_layout.setVisibility(View.VISIBLE);

                // isSel is read from the model, so a recycled row restores whatever expanded or
                // collapsed state was last chosen for this model.
                if(model.isSel)
                {
                    content_tv.setText(Html.fromHtml(model.content));
                    expand_text_id.setText("收起");
                    expand_text_id.setCompoundDrawablesWithIntrinsicBounds(null,null, mContext.getResources().getDrawable(R.drawable.icon_green_arrow_up),null);

                }
                else
                {
                    // The cut is made on the raw string before Html.fromHtml parses it.
                    content_tv.setText(Html.fromHtml(model.content.substring(0,75) + "..."));
                    expand_text_id.setText("全文");
                    expand_text_id.setCompoundDrawablesWithIntrinsicBounds(null,null, mContext.getResources().getDrawable(R.drawable.icon_green_arrow_down),null);
                }

                // A toggle click flips isSel and redraws exactly the two states that the bind path
                // above draws.
                expand_layout.setOnClickListener(view -> {
                   if(model.isSel)
                   {
                       model.isSel = false;
                       content_tv.setText(Html.fromHtml(model.content.substring(0,75) + "..."));
                       expand_text_id.setText("全文");
                       expand_text_id.setCompoundDrawablesWithIntrinsicBounds(null,null, mContext.getResources().getDrawable(R.drawable.icon_green_arrow_down),null);

                   }
                   else
                   {
                       model.isSel = true;
                       content_tv.setText(Html.fromHtml(model.content));
                       expand_text_id.setText("收起");
                       expand_text_id.setCompoundDrawablesWithIntrinsicBounds(null,null, mContext.getResources().getDrawable(R.drawable.icon_green_arrow_up),null);
                   }
                });
            }
            else
            {
                // Short content is set as plain text without HTML parsing, and null content shows
                // as empty.
                content_tv.setText(Strings.nullToEmpty(model.content));
                expand_layout.setVisibility(View.GONE);
            }
        }
        if (share_btn != null) {
            share_btn.setOnClickListener(v -> {
                // When no presenter is available the tap is ignored. The share and comment
                // listeners below follow the same pattern.
                JokePresenter presenter = (JokePresenter) getPresenter();

                if (presenter != null) {
                    presenter.share(model);
                }
            });
        }

        if (comment_btn != null) {
            comment_btn.setOnClickListener(v -> {
                JokePresenter presenter = (JokePresenter) getPresenter();

                if (presenter != null) {
                    // The comment button calls openDetailFocused, while row and content taps call
                    // openDetail.
                    presenter.openDetailFocused(model);
                }
            });
        }

        if (praise_btn != null) {
            // The button is selected when is_praise is "1" or equals "true" after lowercasing. For
            // example, "TRUE" matches, while null, empty or "0" does not.
            praise_btn.setSelected((model != null && !TextUtils.isEmpty(model.is_praise)) && (model.is_praise.equals("1") || model.is_praise.toLowerCase().equals(String.valueOf(true))));
            praise_btn.setOnClickListener(v -> {
                JokePresenter presenter = (JokePresenter) getPresenter();

                if (presenter != null) {
                    // The view's current selected state decides whether to like or unlike. The
                    // string written to the model afterwards is "true" or "false", which the check
                    // above reads back correctly on rebind.
                    if (v.isSelected()) {
                        presenter.unlikeJoke(model.id);
                        v.setSelected(false);
                        model.is_praise = String.valueOf(false);
                    } else {
                        presenter.likeJoke(model.id);
                        v.setSelected(true);
                        model.is_praise = String.valueOf(true);
                    }

                }
            });
        }

        if (contentView != null) {
            contentView.setOnClickListener(v -> {
                JokePresenter presenter = (JokePresenter) getPresenter();

                if (presenter != null) {
                    presenter.openDetail(model);
                }
            });

            // The content text gets the same detail-opening listener, so tapping the text also
            // opens the detail.
            content_tv.setOnClickListener(v -> {
                JokePresenter presenter = (JokePresenter) getPresenter();

                if (presenter != null) {
                    presenter.openDetail(model);
                }
            });
        }
    }
}
