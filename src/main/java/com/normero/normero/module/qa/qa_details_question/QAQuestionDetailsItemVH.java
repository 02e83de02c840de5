/*
 * Binds one answer row in a question's detail list: the sender's avatar, name, time, praise count
 * and reply text. Avatar clicks open the sender's profile through ItemClickListener. Row clicks go
 * through ItemVhClickListener to openAnswer, which forwards to the presenter.
 */
package com.normero.normero.module.qa.qa_details_question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.person_info.PersonInfoActivity;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.base.Strings;

public class QAQuestionDetailsItemVH extends BaseViewHolder<QAQuestionDetailsItemModel> {

	ImageView mAvatarTV;
	TextView mPraiseNumTV;
	TextView mTimeTV;
	TextView mNameTV;
	TextView mContentTV;

	public QAQuestionDetailsItemVH(View itemView) {
		super(itemView);
	}

	@Override
	public int getViewType(QAQuestionDetailsItemModel observableField) {
		return R.layout.qa_question_details_item_layout;
	}

	@Override
	public void onBindViewHolder(View itemView, QAQuestionDetailsItemModel model) {

		if (mAvatarTV != null) {
			// Requires a non-null model and user_send, because both are dereferenced here without
			// a check, as they are again for the name.
			ImageLoaderManager.getInstance().loadUrlCircle(mAvatarTV.getContext(), model.user_send.user_img, R.drawable.login_logo, R.drawable.login_logo, mAvatarTV);
			mAvatarTV.setOnClickListener( ItemClickListener.create(model) );
		}

		if (mTimeTV != null){
			mTimeTV.setText(Strings.nullToEmpty(model.reply_time));
		}

		if (mPraiseNumTV != null){
			mPraiseNumTV.setText(Strings.nullToEmpty(model.praise_num));
		}

		if (mNameTV != null){
			mNameTV.setText(Strings.nullToEmpty(model.user_send.user_name));
		}

		if (mContentTV != null){
			mContentTV.setText(Strings.nullToEmpty(model.reply_content));
		}

		if (itemView != null){
			// The whole row is clickable, while the avatar keeps its own profile listener.
			itemView.setOnClickListener( ItemVhClickListener.create(this,model) );
		}
	}

	/**
	 * The model must be non-null, but a missing sender is ignored.
	 */
	static void openUserProfile(QAQuestionDetailsItemModel model, View v){
		if (model.user_send != null){
			PersonInfoActivity.start(v.getContext(),model.user_send.user_id);
		}
	}

	/**
	 * Forwards only when the presenter is a QuestionDetailsPresenterImpl; otherwise the click does
	 * nothing.
	 */
	final void openAnswer(QAQuestionDetailsItemModel model, View v){
		BasePresenter presenter = getPresenter();
		if (presenter != null && presenter instanceof QuestionDetailsPresenterImpl){
			( (QuestionDetailsPresenterImpl)presenter ).openAnswer(model);
		}
	}

}
