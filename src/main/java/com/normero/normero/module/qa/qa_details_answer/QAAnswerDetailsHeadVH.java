/*
 * Binds the header of the answer-details list: the question text, the answerer's avatar, name and
 * reply time, the answer text and images, and a praise button whose colour and icon follow the
 * current praise state. Every view is null-checked first, so a layout lacking any of them still
 * binds. Clicks reach the presenter from getPresenter and act only when it is a
 * QaAnswerDetailsPresenter: previous and next ask for the neighbouring answers of the same
 * question, and praise toggles through praiseAnswer or cancelAnswerPraise. Tapping the avatar
 * opens the sender's profile.
 */
package com.normero.normero.module.qa.qa_details_answer;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.base.ImageModel;
import com.normero.normero.module.person_info.PersonInfoActivity;
import com.normero.normero.module.widget.NineImagesLayout;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

public class QAAnswerDetailsHeadVH extends BaseViewHolder<QAAnswerDetailsHeadModel> {

    ImageView question_avatar_tv;
    TextView question_name_tv;
    TextView question_time_tv;
    TextView question_content_tv;
    TextView answer_content_tv;
    NineImagesLayout answer_imagesLayout;
    View previous_btn;
    View next_btn;
    TextView praise_btn;

    public QAAnswerDetailsHeadVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType(QAAnswerDetailsHeadModel object) {
        return R.layout.qa_answer_details_head_layout;
    }

    @Override
    public void onBindViewHolder(View parent, QAAnswerDetailsHeadModel object) {

        if (question_content_tv != null) {
            question_content_tv.setText(Strings.nullToEmpty(object.question_content));
        }

        if (previous_btn != null) {
            // Each listener captures the bound model, so rebinding the holder replaces it with one
            // for the new answer.
            previous_btn.setOnClickListener(v -> onPreviousClick(object, v));
        }

        if (next_btn != null) {
            next_btn.setOnClickListener(v -> onNextClick(object, v));
        }

        if (question_avatar_tv != null) {
            // With no sender an empty URL is passed, leaving the login logo as the shown image.
            ImageLoaderManager.getInstance().loadUrlCircle(mContext, object.user_send != null ? object.user_send.user_img : "",
                    R.drawable.login_logo, R.drawable.login_logo, question_avatar_tv);
            question_avatar_tv.setOnClickListener(v -> onUserAvatarClick(object, v));
        }

        if (question_name_tv != null) {
            question_name_tv.setText(object.user_send != null ? Strings.nullToEmpty(object.user_send.user_name) : "");
        }

        if (question_time_tv != null) {
            question_time_tv.setText(Strings.nullToEmpty(object.reply_time));
        }

        if (answer_content_tv != null) {
            answer_content_tv.setText(Strings.nullToEmpty(object.reply_content));
        }

        if (answer_imagesLayout != null) {
            // Lists.transform gives a lazy view, so each image URL is parsed into a Uri only when
            // the layout reads that element; a null list is passed on as null.
            answer_imagesLayout.setImageList(object.image_list == null ? null : Lists.transform(object.image_list, QAAnswerDetailsHeadVH::toImageUri));
        }

        if (praise_btn != null) {
            // An empty or missing count shows "0".
            praise_btn.setText(object != null && !TextUtils.isEmpty(object.praise_num) ? object.praise_num : "0");
            // The comparison ignores case: "TRUE" or "True" count as praised, while "false", "1"
            // or an empty value do not.
            final boolean isPraised = object != null && !TextUtils.isEmpty(object.is_praise) && object.is_praise.toLowerCase().equals("true");
            if (isPraised) {
                praise_btn.setTextColor(mContext.getResources().getColor(R.color.color_7075af));
                praise_btn.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.b_js_zan), null, null, null);
            } else {
                praise_btn.setTextColor(mContext.getResources().getColor(R.color.color_ffa200));
                praise_btn.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.b_js_zan_on), null, null, null);
            }
            // isPraised is fixed at bind time, so a click acts on the state shown until the row is
            // bound again.
            praise_btn.setOnClickListener(v -> onPraiseClick(isPraised, object, parent, v));
        }
    }

    /**
     * The current answer's question_id and id are the anchor from which the presenter finds the
     * neighbouring answer.
     */
    final void onPreviousClick(QAAnswerDetailsHeadModel model, View view) {
        final BasePresenter presenter = getPresenter();
        if (presenter != null && presenter instanceof QaAnswerDetailsPresenter) {
            ((QaAnswerDetailsPresenter) presenter).loadPreviousAnswer(model.question_id, model.id);
        }
    }

    final void onNextClick(QAAnswerDetailsHeadModel model, View view) {
        final BasePresenter presenter = getPresenter();
        if (presenter != null && presenter instanceof QaAnswerDetailsPresenter) {
            ((QaAnswerDetailsPresenter) presenter).loadNextAnswer(model.question_id, model.id);
        }
    }

    /**
     * Opens the profile only when a sender is present, using that sender's user_id.
     */
    static void onUserAvatarClick(QAAnswerDetailsHeadModel model, View view) {
        if (model.user_send != null) {
            PersonInfoActivity.start(view.getContext(), model.user_send.user_id);
        }
    }

    static Uri toImageUri(ImageModel input) {
        return Uri.parse(input.url);
    }

    /**
     * view is the parent passed in at bind time and is used only for its Context; v is the button
     * that was clicked.
     */
    final void onPraiseClick(boolean isPraised, QAAnswerDetailsHeadModel model, View view, View v) {
        final BasePresenter presenter = getPresenter();
        if (isPraised) {
            // Cancelling needs no logged-in user, only a presenter that is not already loading,
            // which keeps repeated taps from sending duplicate requests.
            if (presenter != null && presenter instanceof QaAnswerDetailsPresenter && !((QaAnswerDetailsPresenter) presenter).isLoading()) {
                ((QaAnswerDetailsPresenter) presenter).cancelAnswerPraise(model.id);
            }
        } else {
            // The logged-in user's user_id is sent as the one giving the praise, with the answer's
            // id as the target.
            final UserInfo cUser = UserInfo.getInstance(view.getContext());
            // only a logged-in user can praise
            if (cUser != null && !TextUtils.isEmpty(cUser.user_id)
                    && presenter != null && presenter instanceof QaAnswerDetailsPresenter && !((QaAnswerDetailsPresenter) presenter).isLoading()) {
                ((QaAnswerDetailsPresenter) presenter).praiseAnswer(cUser.user_id, model.id);
            }
        }
    }
}
