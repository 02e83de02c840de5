/*
 * Binds one enterprise comment row and handles likes on it. onBindViewHolder fills avatar, name,
 * both descriptions, date, relation tag and like count from the model, derives the like state from
 * is_like, and wires mPraiseBtn to onPraiseClicked with the bound entity. onPraiseClicked edits
 * that same model object. It then asks the presenter, cast to JobVacantPresenter, to send the
 * request and call updateView, so a later bind shows the new count and state.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.base.Strings;

import butterknife.BindView;

public class EnterpriseInfoItemVH extends BaseViewHolder<EnterpriseInfoItemModel> {

    @Override
    public int getViewType(EnterpriseInfoItemModel entity) {
        return R.layout.enterprise_details_info_item;
    }

    @BindView(R.id.user_icon_id)
    ImageView mAvatarTV;

    @BindView(R.id.user_name_id)
    TextView mNameTV;

    @BindView(R.id.comment_one_id)
    TextView mSatisfactionTV;
    @BindView(R.id.comment_two_id)
    TextView mDisSatisfactionTV;

    @BindView(R.id.comment_three_id)
    TextView mTimeTV;

    @BindView(R.id.user_type_id)
    TextView mTagTV;

    @BindView(R.id.user_support_num_id)
    TextView mPraiseNumTV;

    @BindView(R.id.user_support_id)
    View mPraiseBtn;

    @BindView(R.id.btn_tx_id)
    TextView btn_tx_id;

    public EnterpriseInfoItemVH(View itemView) {
        super(itemView);
    }

    /**
     * Updates optimistically: the local count and is_like change before the presenter call. The
     * tap is dropped when there is no comment id, when the presenter is not
     * JobVacantPresenter, or while login is missing.
     */
    final void onPraiseClicked(EnterpriseInfoItemModel model, View view) {

        if (model == null || TextUtils.isEmpty(model.institution_comment_id)) {
            return;
        }
        BasePresenter presenter = getPresenter();
        if (presenter == null || !(presenter instanceof JobVacantPresenter) || ((JobVacantPresenter) presenter).isLoginMissing()) {
            return;
        }

        // The button's selected state stands for the current like; the model's is_like is not read
        // here.
        if (view.isSelected()) {
            // 取消点赞
            try {
                // The count never drops below zero: "0" stays "0" and "3" becomes "2". A null or
                // non-numeric count throws, is logged and stays as it was, while the state still
                // flips and the request is still sent.
                if (Integer.parseInt(model.like_count) > 0) {
                    model.like_count = String.valueOf(Integer.parseInt(model.like_count) - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            view.setSelected(false);
            btn_tx_id.setEnabled(true);
            // Stored as "false" or "true", which the check in onBindViewHolder accepts along with
            // "1".
            model.is_like = String.valueOf(false);

            ((JobVacantPresenter) presenter).unlikeComment(model.institution_comment_id);

        } else {
            // 添加点赞
            try {
                // "4" becomes "5"; a count that cannot be parsed is logged and left unchanged.
                model.like_count = String.valueOf(Integer.parseInt(model.like_count) + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            view.setSelected(true);
            btn_tx_id.setEnabled(false);
            model.is_like = String.valueOf(true);

            ((JobVacantPresenter) presenter).likeComment(model.institution_comment_id);
        }
        ((JobVacantPresenter) presenter).updateView();
    }

    @Override
    public void onBindViewHolder(View itemView, EnterpriseInfoItemModel entity) {
        if (mAvatarTV != null) {
            // login_logo is passed for both drawable arguments, and a null entity gives an empty
            // URL.
            ImageLoaderManager.getInstance().loadUrlCircle(mContext, entity == null ? "" : entity.photo,
                    R.drawable.login_logo, R.drawable.login_logo, mAvatarTV);
        }
        if (mNameTV != null) {
            mNameTV.setText(Strings.nullToEmpty(entity == null ? "" : entity.nick_name));
        }
        if (mSatisfactionTV != null) {
            mSatisfactionTV.setText(Strings.nullToEmpty(entity == null ? "" : entity.satisfy_desc));
        }
        if (mDisSatisfactionTV != null) {
            mDisSatisfactionTV.setText(Strings.nullToEmpty(entity == null ? "" : entity.no_satisfy_desc));
        }
        if (mTimeTV != null) {
            mTimeTV.setText(Strings.nullToEmpty(entity == null ? "" : entity.create_date));
        }
        if (mTagTV != null) {
            mTagTV.setText(Strings.nullToEmpty(entity == null ? "" : entity.institution_relation_desc));
        }
        if (mPraiseNumTV != null) {
            mPraiseNumTV.setText(Strings.nullToEmpty(entity == null ? "" : entity.like_count));
        }
        // btn_tx_id is disabled while the comment is liked, judged by isLike on the model, and
        // enabled otherwise, so a reused holder does not keep an old state.
        if (entity != null && entity.isLike()) {
            btn_tx_id.setEnabled(false);
        } else {
            btn_tx_id.setEnabled(true);
        }
        if (mPraiseBtn != null) {
            // Selected when is_like is "1" or "true" in any letter case, so "TRUE" selects and
            // "yes" does not; null or empty leaves it unselected.
            mPraiseBtn.setSelected(entity != null && !TextUtils.isEmpty(entity.is_like)
                    && (entity.is_like.equals("1") || entity.is_like.toLowerCase().equals(String.valueOf(true))));
            // The listener is attached only when the button view exists, and it captures this
            // bind's entity.
            mPraiseBtn.setOnClickListener(view -> onPraiseClicked(entity, view));
        }

    }
}
