/*
 * Base view holder for the QA main question rows, binding one QAQuestionModel to the shared row
 * views. onBindViewHolder fills the avatar, name, time and content, collapsing long content to a
 * 75-character preview, and installs click listeners. Each listener resolves getPresenter() and
 * acts only when it is a QamainPresenter, forwarding to navigation or follow calls. Follow clicks
 * update the button and item at once and post a QAMainUpdateItemEvent with the new state.
 */
package com.normero.normero.module.qa.qa_main.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.person_info.PersonInfoActivity;
import com.normero.normero.module.qa.QAQuestionModel;
import com.normero.normero.module.qa.qa_main.QAMainUpdateItemEvent;
import com.normero.normero.module.qa.qa_main.QamainPresenter;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.base.Strings;

public abstract class QAItemVH<T extends QAQuestionModel> extends BaseViewHolder<T>
{

    // 提问者头像
    ImageView mAvatarIV;

    // 昵称
    TextView name_tv;

    // 时间
    TextView time_tv;

    // 问题内容
    TextView content_tv;

    // 展开问题
    TextView expand_text_id;

    /**
     * Holds the 全文/收起 toggle; it is shown only for content longer than 75 characters, and its
     * click flips item.isSel.
     */
    LinearLayout expand_layout;

    // 立即回答
    TextView answer_btn;

    // 邀请回答
    TextView invitation_btn;

    // 关注
    TextView concern_btn;

    // QA主页问题列表Item的基类
    public QAItemVH(View itemView)
    {
        super(itemView);
    }


    // 点击事件二，立即回答事件
    final void onAnswerClicked(QAQuestionModel item, View v)
    {
        BasePresenter presenter = getPresenter();

        // Any other presenter, or none, makes the click a no-op; every click handler below uses
        // the same guard.
        if (presenter != null && presenter instanceof QamainPresenter)
        {
            QamainPresenter mPresenter = (QamainPresenter) presenter;
            // The answer button routes to showConcernDetails, not showQuestionDetails.
            mPresenter.showConcernDetails(item);
        }
    }

    // 点击事件三： 邀请回答
    final void onInvitationClicked(QAQuestionModel item, View v)
    {
        BasePresenter presenter = getPresenter();

        if (presenter != null && presenter instanceof QamainPresenter)
        {
            QamainPresenter mPresenter = (QamainPresenter) presenter;
            // openInvitation opens the invitation screen for item and changes no follow state.
            mPresenter.openInvitation(item);
        }
    }

    // 点击事件四：关注问题、取消关注
    final void onConcernClicked(QAQuestionModel item, View v)
    {
        BasePresenter presenter = getPresenter();

        if (presenter != null && presenter instanceof QamainPresenter)
        {
            QamainPresenter mPresenter = (QamainPresenter) presenter;

            // When the user is not logged in, the click does nothing and the button keeps its
            // state.
            if (mPresenter.isLoggedIn())
            {
                // 当前为已关注状态，点击后取消关注
                if (v.isSelected())
                {
                    // The button's selected state is taken as the current state: selected means
                    // followed. So deleteCollection sends the delete request, and then the view and
                    // item flip to unfollowed.
                    mPresenter.deleteCollection(item.id);
                    // The view and item change right after the request is issued, not in the
                    // response callback, so the button shows the new state before the server
                    // answers.
                    v.setSelected(false);
                    // Stored as the string "false", which the bind check reads as not followed.
                    item.is_collection = String.valueOf(false);
                    ((TextView) v).setText("关注");

                    // The event carries the item and its new follow state, false here.
                    SafeEventBus.getInstance().postEvent(new QAMainUpdateItemEvent(item, false));

                } else // 当前为未关注状态，点击后关注
                {
                    // addCollection posts the add request, and then the view and item flip to
                    // followed.
                    mPresenter.addCollection(item.id);
                    v.setSelected(true);
                    item.is_collection = String.valueOf(true);
                    ((TextView) v).setText("取消关注");

                    SafeEventBus.getInstance().postEvent(new QAMainUpdateItemEvent(item, true));
                }
            }
        }
    }

    // 点击事件五： 问题Item
    final void onItemClicked(QAQuestionModel item, View v)
    {
        BasePresenter presenter = getPresenter();

        if (presenter != null && presenter instanceof QamainPresenter)
        {
            QamainPresenter mPresenter = (QamainPresenter) presenter;
            // Both the row and its content text open the question details through showQuestionDetails.
            mPresenter.showQuestionDetails(item);
        }
    }

    // 点击事件六：问题内容
    final void onContentClicked(QAQuestionModel item, View v)
    {
        BasePresenter presenter = getPresenter();

        if (presenter != null && presenter instanceof QamainPresenter)
        {
            QamainPresenter mPresenter = (QamainPresenter) presenter;
            mPresenter.showQuestionDetails(item);
        }
    }



    @Override
    public void onBindViewHolder(View itemView, T item)
    {
        // 1：设置头像
        if (mAvatarIV != null)
        {
            // A missing user_send yields an empty URL; login_logo is passed for both drawable
            // arguments.
            ImageLoaderManager.getInstance()
                    .loadUrlCircle(mContext, item.user_send == null ? "" : item.user_send.user_img,
                            R.drawable.login_logo,
                            R.drawable.login_logo, mAvatarIV);

            // The tap opens PersonInfoActivity only when the item has a user_send to take user_id
            // from.
            mAvatarIV.setOnClickListener(v ->
            {
                if (item.user_send != null)
                    PersonInfoActivity.start(v.getContext(), item.user_send.user_id);
            });
        }

        // 2：设置姓名
        if (name_tv != null)
        {
            // Both a missing user_send and a null user_name show as empty text.
            name_tv.setText(Strings.nullToEmpty(item.user_send == null ? "" : item.user_send.user_name));
        }

        // 3：设置时间
        if (time_tv != null)
        {
            time_tv.setText(Strings.nullToEmpty(item.elite_time));
        }

        // 4：设置问题内容
        if (content_tv != null)
        {
            // Content over 75 characters gets a collapsed preview: for 100 characters the text is
            // the first 75 plus "...", 78 in all, while 75 or fewer characters show whole and
            // expand_layout is hidden.
            if (!TextUtils.isEmpty(item.content) && item.content.length() > 75)
            {
                expand_layout.setVisibility(View.VISIBLE);

                // isSel lives on the model, so a holder rebound to the same item restores its
                // expanded or collapsed state.
                if (item.isSel)
                {
                    content_tv.setText(item.content);
                    expand_text_id.setText("收起");
                    expand_text_id.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.icon_green_arrow_up), null);
                } else
                {
                    content_tv.setText(item.content.substring(0, 75) + "...");
                    expand_text_id.setText("全文");
                    expand_text_id.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.icon_green_arrow_down), null);
                }
                // The listener flips isSel and rewrites the text and arrow in place, mirroring the
                // two bind branches above; it acts on the item bound now.
                expand_layout.setOnClickListener((v) ->
                {
                    if (item.isSel)
                    {
                        item.isSel = false;

                        content_tv.setText(item.content.substring(0, 75) + "...");
                        expand_text_id.setText("全文");
                        expand_text_id.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.icon_green_arrow_down), null);
                    } else
                    {
                        item.isSel = true;

                        content_tv.setText(item.content);
                        expand_text_id.setText("收起");
                        expand_text_id.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.icon_green_arrow_up), null);
                    }
                });
            } else
            {
                // Null content shows as empty text.
                content_tv.setText(Strings.nullToEmpty(item.content));
                expand_layout.setVisibility(View.GONE);
            }
        }

        // 5：立即回答
        if (answer_btn != null)
        {
            answer_btn.setOnClickListener(v -> onAnswerClicked(item, v));
        }

        // 6：邀请回答
        if (invitation_btn != null)
        {
            invitation_btn.setOnClickListener(v -> onInvitationClicked(item, v));
        }

        // 7：关注、取消关注
        if (concern_btn != null)
        {
            // 判断当前问题收藏状态
            concern_btn.setSelected(item != null
                    && !TextUtils.isEmpty(item.is_collection)
                    && (
                    item.is_collection.equals("1")
                            || item.is_collection.toLowerCase().equals(String.valueOf(true)))
            );
            // 设置当前按钮文字
            concern_btn.setText(concern_btn.isSelected() ? "取消关注" : "关注");
            // Set above from is_collection: "1" or "true" in any case selects the button, e.g.
            // "TRUE" does, while "0", "false", null or empty do not; the click handler reads this
            // state.
            concern_btn.setOnClickListener(v -> onConcernClicked(item, v));
        }

        // 8：问题Item
        if (itemView != null)
        {
            // Each bind replaces these listeners, so they act on the item currently bound rather
            // than an earlier one.
            itemView.setOnClickListener(v -> onItemClicked(item, v));
            content_tv.setOnClickListener(v -> onContentClicked(item, v));
        }


    }
}
