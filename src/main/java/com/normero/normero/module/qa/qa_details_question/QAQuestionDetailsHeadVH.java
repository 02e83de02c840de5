/*
 * Binds a question's header row: the sender's avatar and name, time, content, domain tags, images,
 * and the invite, add-answer and follow buttons. Every view reference is null-checked before use,
 * and a null model renders empty text. Button clicks go to listener objects created with this
 * holder and the model. Those listeners call back into the instance methods here, which forward to
 * the presenter only when it is a QuestionDetailsPresenterImpl. Following toggles the button, the
 * model's is_collection, the server call and an app-wide QAMainUpdateItemEvent, all in one step.
 */
package com.normero.normero.module.qa.qa_details_question;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.base.ImageModel;
import com.normero.normero.module.person_info.PersonInfoActivity;
import com.normero.normero.module.qa.QADomainModel;
import com.normero.normero.module.qa.QAQuestionModel;
import com.normero.normero.module.qa.qa_main.QAMainUpdateItemEvent;
import com.normero.normero.module.widget.NineImagesLayout;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

public class QAQuestionDetailsHeadVH extends BaseViewHolder<QAQuestionDetailsHeadModel> {

    ImageView mAvatarTV;
    TextView mNameTV;
    TextView mTimeTV;
    TextView mContentTV;
    GeoloTagGroup mTagGroup;
	NineImagesLayout mImagesLayout;

    ImageView mJSMore;

    View mInvitationBtn;
    View mAddAnswerBtn;
    TextView mConcernBtn;

    public QAQuestionDetailsHeadVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType(QAQuestionDetailsHeadModel observableField) {
        return R.layout.qa_question_details_head_layout;
    }

    @Override
    public void onBindViewHolder(View itemView, QAQuestionDetailsHeadModel model) {
        //head
        if (mAvatarTV != null) {
            // When the model or its sender is missing, an empty URL is passed and the login_logo
            // drawable is supplied to the loader.
            ImageLoaderManager.getInstance().loadUrlCircle(mContext, (model != null && model.user_send != null) ? model.user_send.user_img : "", R.drawable.login_logo, R.drawable.login_logo, mAvatarTV);
            mAvatarTV.setOnClickListener(HeadModelClickListener.create(model));
        }

        //domain
        if (mTagGroup != null) {
           // Tags are set only for a non-empty domain list; otherwise the tag group is not
           // touched. mJSMore is used without a null check, so it must be bound whenever mTagGroup
           // is.
           if (model != null && model.question_follow_domain != null && model.question_follow_domain.size() > 0){
               // Lists.transform returns a lazily mapped view that runs each domain through
               // DomainModelFunction as it is read.
               mTagGroup.setTags(Lists.transform(model.question_follow_domain, DomainModelFunction.getInstance()));
               mJSMore.setVisibility(View.GONE);
               mJSMore.setOnClickListener(HeadActionClickListener.getInstance());
           }
        }

        // content
        if (mContentTV != null) {
            mContentTV.setText(model == null ? "" : Strings.nullToEmpty(model.content));
        }

		// image
		if (mImagesLayout != null) {
			// With no image list, all child views are removed, so a recycled holder shows no
			// leftover images.
			if (model != null && model.image_url != null) {
				mImagesLayout.setImageList(Lists.transform(model.image_url, ImageModelFunction.getInstance()));
			} else {
				mImagesLayout.removeAllViews();
			}
		}

        //name
        if (mNameTV != null) {
            mNameTV.setText(model != null && model.user_send != null ? Strings.nullToEmpty(model.user_send.user_name) : "");
        }

        //time
        if (mTimeTV != null) {
            mTimeTV.setText(model == null ? "" : Strings.nullToEmpty(model.elite_time));
        }

        if (mInvitationBtn != null){
            mInvitationBtn.setOnClickListener( HeadVhPrimaryClickListener.create(this,model) );
        }
        if (mAddAnswerBtn != null){
            mAddAnswerBtn.setOnClickListener( HeadVhSecondaryClickListener.create(this,model) );
        }
        if (mConcernBtn != null){
            // Follow state is on when is_collection is "true" in any letter case, or "1". For
            // example, "TRUE" selects the button, while "0" or "false" leaves it unselected. The
            // label is then taken from that selected state.
            mConcernBtn.setSelected( model != null && !TextUtils.isEmpty(model.is_collection)  &&
                    (model.is_collection.toLowerCase().equals(String.valueOf(true)) || model.is_collection.equals("1")) );
            mConcernBtn.setText(mConcernBtn.isSelected() ? "取消关注" : "关注");
            mConcernBtn.setOnClickListener( HeadVhTertiaryClickListener.create( this,model ));
        }

    }

    /**
     * Does nothing for a null model or a presenter of any other type.
     */
    final void inviteToQuestion(QAQuestionDetailsHeadModel model,View v){
		BasePresenter presenter = getPresenter();
        if (model != null && presenter != null && presenter instanceof QuestionDetailsPresenterImpl){
            ( (QuestionDetailsPresenterImpl)presenter ).inviteToQuestion((QAQuestionModel) model);
        }
    }

    final void editQuestion(QAQuestionDetailsHeadModel model,View v){
        BasePresenter presenter = getPresenter();
        if (model != null && presenter != null && presenter instanceof QuestionDetailsPresenterImpl){
            ( (QuestionDetailsPresenterImpl)presenter ).editQuestion(model);
        }
    }

    /**
     * Unless the presenter asks for login, flips the button's current selected state (not the
     * model's), then updates the label, the model and the server. v must be a TextView because of
     * the cast.
     */
    final void toggleConcern(QAQuestionDetailsHeadModel model,View v){
        BasePresenter presenter = getPresenter();
        if (presenter != null && presenter instanceof QuestionDetailsPresenterImpl){
            if (((QuestionDetailsPresenterImpl)presenter).requiresLogin()) return;
            // Selected means currently followed. That case unfollows: the button becomes
            // unselected, its label becomes "关注", is_collection becomes "false" and
            // unfavoriteQuestion is called.
            if (v.isSelected()){
                v.setSelected(false);
                ( (TextView)v ).setText("关注");
                if (model != null){
                    model.is_collection = String.valueOf(false);
                    ( (QuestionDetailsPresenterImpl)presenter ).unfavoriteQuestion(model.id);
                    // The posted event carries the updated model and the new state to other
                    // subscribers, such as the main list. It is skipped when the model is null,
                    // even though the button still flips.
                    SafeEventBus.getInstance().postEvent(new QAMainUpdateItemEvent(model,false));
                }
            }else{
                v.setSelected(true);
                ( (TextView)v ).setText("取消关注");
                if (model != null){
                    model.is_collection = String.valueOf(true);
                    ( (QuestionDetailsPresenterImpl)presenter ).favoriteQuestion(model.id);
                    SafeEventBus.getInstance().postEvent(new QAMainUpdateItemEvent(model,true));
                }
            }
        }
    }


    /**
     * No-op that matches the View-callback shape of the other static handlers.
     */
    static void doNothing(View v){}
    /**
     * Opens the sender's profile; a null model or sender is ignored.
     */
    static void openUserProfile(QAQuestionDetailsHeadModel model , View v){
        if (model != null && model.user_send != null){
            PersonInfoActivity.start(v.getContext(),model.user_send.user_id);
        }
    }

    /**
     * No null check: a null domain model throws NullPointerException.
     */
    static String domainName(QADomainModel model){
        return model.domain_name;
    }

    static Uri imageUri(ImageModel model){
        return Uri.parse(model.url);
    }

}
