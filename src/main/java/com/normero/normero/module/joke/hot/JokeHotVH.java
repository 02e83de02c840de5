/*
 * Fills one joke list row from a JokeHotModel: the avatar, the nine-grid images, the name, the
 * time, and the content, which is cut at 75 characters with an expand/collapse toggle. The share,
 * comment, praise, row and content listeners fetch the presenter only when clicked and cast it to
 * JokePresenter; if it is null, nothing happens. Expand state (isSel) and praise state (is_praise)
 * are written back to the model, so a row bound again later shows the state last chosen.
 */
package com.normero.normero.module.joke.hot;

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

public class JokeHotVH extends BaseViewHolder<JokeHotModel>  {
    ImageView mAvatarIV;
    TextView hot_tv;
    FGNineImagesLayout mImagesLayout;
    TextView name_tv;
    TextView time_tv;
    TextView content_tv;
    TextView expand_text_id;
    LinearLayout expand_layout;
    View divider;
    LinearLayout content_layout;
    TextView praise_btn;
    TextView comment_btn;
    TextView share_btn;
    LinearLayout fuction_id;

    public JokeHotVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType(JokeHotModel value) {
        // The layout resource id serves as the view type, so every model maps to the same row
        // layout.
        return R.layout.joke_main_list_item;
    }

    @Override
    public void onBindViewHolder(View viewHolder, JokeHotModel model)
    {
        if(model != null) {
            //头像
            if (mAvatarIV != null) {
                // When there is no sender, an empty URL is passed, and login_logo fills both
                // drawable arguments.
                ImageLoaderManager.getInstance().loadUrlCircle(mContext, model.user_send == null ? "" : model.user_send.user_img, R.drawable.login_logo, R.drawable.login_logo, mAvatarIV);
                mAvatarIV.setOnClickListener(v -> {
                    if (model.user_send != null) {
                        //进入个人信息
                        PersonInfoActivity.start(v.getContext(), model.user_send.user_id);
                    }
                });
            }
            //九宫格图片
            if (mImagesLayout != null) {
                mImagesLayout.setImageList(model == null ? null : model.getImageUrlList());
            }
            //用户名
            if (name_tv != null) {
                name_tv.setText(Strings.nullToEmpty(model.user_send == null ? "" : model.user_send.user_name));
            }
            //时间
            if (time_tv != null) {
                time_tv.setText(Strings.nullToEmpty(model.elite_time));
            }
            //hotTV 不需要显示
            hot_tv.setVisibility(View.GONE);
            //内容
            if (content_tv != null) {
                // Only text longer than 75 characters gets the toggle. For example, 120 characters
                // show the first 75 plus "...", while exactly 75 characters show the full text
                // with the toggle hidden.
                if(!TextUtils.isEmpty(model.content) && model.content.length() > 75) {
                    //大于75个，显示全文
                    expand_layout.setVisibility(View.VISIBLE);
                    // isSel decides the initial state on each bind, so a row that was expanded
                    // stays expanded after scrolling.
                    if(model.isSel) {
                        content_tv.setText(Html.fromHtml(model.content));
                        expand_text_id.setText("收起");
                        expand_text_id.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.icon_green_arrow_up), null);
                    } else {
                        // The substring is taken before Html.fromHtml, so the 75-character cut
                        // counts markup characters as well as visible text.
                        content_tv.setText(Html.fromHtml(model.content.substring(0,75) + "..."));
                        expand_text_id.setText("全文");
                        expand_text_id.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.icon_green_arrow_down), null);
                    }
                    // Flips model.isSel and redraws the text, label and arrow exactly as the bind
                    // branches above do, keeping view and model in step.
                    expand_layout.setOnClickListener( v -> {
                            if(model.isSel) {
                                model.isSel = false;
                                content_tv.setText(Html.fromHtml(model.content.substring(0,75) + "..."));
                                expand_text_id.setText("全文");
                                expand_text_id.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.icon_green_arrow_down), null);
                            } else {
                                model.isSel = true;
                                content_tv.setText(Html.fromHtml(model.content));
                                expand_text_id.setText("收起");
                                expand_text_id.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.icon_green_arrow_up), null);
                            }
                    });
                } else {
                    //小于75个，不显示全文
                    content_tv.setText(Strings.nullToEmpty(model.content));
                    expand_layout.setVisibility(View.GONE);
                }
            }

            //share 按钮
            if (share_btn != null) {
                share_btn.setOnClickListener(v -> {
                    // Looked up at click time rather than at bind time, so a presenter attached
                    // after binding is still used.
                    JokePresenter presenter = (JokePresenter) getPresenter();
                    if (presenter != null) {
                        presenter.share(model);
                    }
                });
            }

            //评论按钮
            comment_btn.setOnClickListener(v -> {
                // Opens the detail view focused for commenting, unlike the plain openDetail used
                // for row taps.
                JokePresenter presenter = (JokePresenter) getPresenter();
                if (presenter != null) {
                    presenter.openDetailFocused(model);
                }
            });

            //点赞按钮
            if (praise_btn != null) {
                // The button is selected when is_praise is "1" or "true" in any case. For example,
                // "TRUE" selects it, while "0", empty or null do not.
                praise_btn.setSelected(model != null && !TextUtils.isEmpty(model.is_praise) && (model.is_praise.equals("1") || model.is_praise.toLowerCase().equals(String.valueOf(true))));
                praise_btn.setOnClickListener(v -> {
                    JokePresenter presenter = (JokePresenter) getPresenter();
                    if (presenter != null) {
                        // The view's selected state decides between like and unlike, then it and
                        // is_praise are flipped together. With no presenter, neither changes.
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

            //item 点击跳转详情
            viewHolder.setOnClickListener(v -> {
                // Tapping anywhere on the row opens the joke's detail view.
                JokePresenter presenter = (JokePresenter) getPresenter();
                if (presenter != null) {
                    presenter.openDetail(model);
                }
            });
            // Tapping the content text opens the same detail view as tapping the row.
            content_tv.setOnClickListener(v -> {
                JokePresenter presenter = (JokePresenter) getPresenter();
                if (presenter != null) {
                    presenter.openDetail(model);
                }
            });
        }
    }
}
