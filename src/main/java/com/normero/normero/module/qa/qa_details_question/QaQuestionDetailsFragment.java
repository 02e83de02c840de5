/*
 * Screen that shows one question with its answers in a recycler list, driven by the presenter
 * through the QuestionDetailsView methods. It can start from a full question model or from a
 * question id; initViews binds the views, wires the list to the presenter and then loads data.
 * Screens it opens report back through listener objects that call updateAnswer or prependAnswer,
 * and a login event on the shared event bus reloads the list for the current question id.
 */
package com.normero.normero.module.qa.qa_details_question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.module.accounts.LoginStatusEvent;
import com.normero.normero.module.loginguard.LoginRequiredChecker;
import com.normero.normero.module.qa.QAAnswerModel;
import com.normero.normero.module.qa.QAQuestionModel;
import com.normero.normero.module.qa.qa_details_answer.QaAnswerDetailsFragment;
import com.normero.normero.module.qa.qa_edit.QaeditFragment;
import com.normero.normero.module.qa.qa_invitate.QAInvitateFragment;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;
import com.google.common.eventbus.Subscribe;

import java.io.Serializable;

@InitParams(layoutId = R.layout.qa_question_details_fragment)
public final class QaQuestionDetailsFragment extends BaseFragment<QuestionDetailsPresenterImpl, QaQuestionDetailsModule> implements QaQuestiondetailsContract.QuestionDetailsView {

    @BindView(R.id.title_id)
    TextView title_id;
    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;
    @BindView(R.id.tRecyclerView)
    TRecyclerView mTRecyclerView;

    /**
     * Question shown at the top; set from the argument model at once, or later when the detail
     * request for an id emits, and null until then.
     */
    private QAQuestionDetailsHeadModel headModel;
    String questionId;
    private Unbinder unbinder;

    public interface QuestionSelectionCallback {
        void onQuestionSelected(QAQuestionModel model);
    }

    /**
     * Stores the model under the class's simple name; initData reads the same key, so both must
     * stay in step.
     */
    public static QaQuestionDetailsFragment newInstanceFromModel(QAQuestionModel questionModel) {
        QaQuestionDetailsFragment qaQuestionDetailsFragment = new QaQuestionDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(QAQuestionModel.class.getSimpleName(), questionModel);
        qaQuestionDetailsFragment.setArguments(bundle);
        return qaQuestionDetailsFragment;
    }
    /**
     * The id goes under "questionID", the key initData falls back to when no model argument is
     * present.
     */
    public static QaQuestionDetailsFragment newInstanceFromId(String questionId) {
        QaQuestionDetailsFragment qaQuestionDetailsFragment = new QaQuestionDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("questionID", questionId);
        qaQuestionDetailsFragment.setArguments(bundle);
        return qaQuestionDetailsFragment;
    }

    /**
     * Finds the list entry equal to the returned answer, by the model's equals, and copies only
     * its praise flag and count; the list is redrawn even when no entry matched, and a null answer
     * does nothing.
     */
    void updateAnswer(QAAnswerModel answerModel) {
        if (answerModel != null) {
            int index = mTRecyclerView.getBeans().indexOf(answerModel);
            if (index >= 0) {
                ((QAAnswerModel) mTRecyclerView.getBeans().get(index)).is_praise = answerModel.is_praise;
                ((QAAnswerModel) mTRecyclerView.getBeans().get(index)).praise_num = answerModel.praise_num;
            }
            mTRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Inserts the new answer as an item at position 0, but only for a header with a non-empty id;
     * any failure during the insert or redraw is printed and swallowed.
     */
    final void prependAnswer(QAQuestionDetailsHeadModel detailsHeadModel, QAAnswerModel answerModel) {
        if (detailsHeadModel != null && !TextUtils.isEmpty(detailsHeadModel.id)) {
            try {
                mTRecyclerView.getBeans().add(0, new QAQuestionDetailsItemModel(answerModel));
                mTRecyclerView.getAdapter().notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initPresenter() {

        presenter.attach(context, this, model);
    }

    @Override
    protected void initViews(View view) {
        // Registered here and unregistered in onDestroy, so onEventBus receives login events while
        // the fragment lives.
        SafeEventBus.getInstance().register(this);
        // Binding must happen before the view fields below are touched, since they are null until
        // then.
        unbinder = ButterKnife.bind(this, view);
        title_id.setText("问题详情");
        title_left_arrow.setOnClickListener(BackClickListener.create(this));
        mTRecyclerView.setLoadMoreViewHolderClass(QAQuestionDetailsItemVH.class)
                .setViewHolderClass(QAQuestionDetailsHeadVH.class);
        mTRecyclerView.setPresenter(presenter);
        initData();
    }

    void goBack(View view) {
        pop();
    }

    /**
     * Two start paths. With a model argument the header is built at once and the list loads
     * answers for its id; otherwise a non-empty "questionID" string starts an async detail request
     * whose result is appended as the header, while answer loading starts at once without waiting
     * for it. With neither, nothing loads.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable(QAQuestionModel.class.getSimpleName());
            if (serializable != null && (serializable instanceof QAQuestionModel)) {
                headModel = new QAQuestionDetailsHeadModel((QAQuestionModel) serializable);
                mTRecyclerView.setData(headModel);
                mTRecyclerView.loadMoreData(headModel.id);
                mTRecyclerView.refresh();
            } else {
                String questionIDs = bundle.getString("questionID");
                if (!TextUtils.isEmpty(questionIDs)) {
                    questionId = questionIDs;
                    // Errors from the detail request are only printed, leaving headModel null.
                    model.getQuestionDetail(questionId).subscribe(head -> {
                        headModel = head;
                        mTRecyclerView.addBean(head);
                    }, ErrorAction.getInstance());
                    mTRecyclerView.loadMoreData(questionId);
                    mTRecyclerView.refresh();
                }
            }
        }
    }

    @Override
    public void onHeadClicked(QAQuestionDetailsHeadModel model) {
    }

    @Override
    public boolean requiresLogin() {
        return isLoginRequired();
    }
    /**
     * Creates a fresh checker on each call and returns its checkLogin result for the current
     * activity; the open methods below go ahead only when this is false.
     */
    public boolean isLoginRequired() {
        return new LoginRequiredChecker().checkLogin(getActivity());
    }

    @Override
    public void openEditQuestion(QAQuestionDetailsHeadModel model) {
        if (model != null && !isLoginRequired()) {
            // The edit screen gets a listener holding this header, so a posted answer comes back
            // through prependAnswer.
            start(QaeditFragment.newAnswerFragment(model, EditResultListener.create(this, model)));
        }
    }

    @Override
    public void openAnswerDetail(QAQuestionDetailsItemModel itemModel) {
        if (itemModel != null) {
            // headModel is the question shown above (from the model, or loaded by id), so the
            // answer screen gets its id and content.
            if (headModel != null) {
                itemModel.question_id = headModel.id;
                itemModel.question_content = headModel.content;
            }
            // The listener lets praise changes made on the answer screen come back through
            // updateAnswer.
            start(QaAnswerDetailsFragment.newInstance(itemModel).setAnswerListener(AnswerResultListener.create(this)));
        }
    }

    @Override
    public void openInvite(QAQuestionModel questionModel) {
        if (!isLoginRequired()) {
            start(QAInvitateFragment.newInstance(questionModel));
        }
    }

    @Override
    public void onDataLoaded() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        SafeEventBus.getInstance().unregister(this);
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Reacts only to a LoginStatusEvent whose command is 0. When started from a model questionId
     * is empty, so the header's id is taken and kept; the list is then given that id as new data.
     * An empty id leaves the list untouched.
     */
    @Subscribe
    public void onEventBus(BaseEventModel baseEventModel) {
        if (baseEventModel != null && (baseEventModel instanceof LoginStatusEvent) && baseEventModel.getCommond() == 0) {
            if (TextUtils.isEmpty(questionId) && headModel != null) {
                questionId = headModel.id;
            }
            if (!TextUtils.isEmpty(questionId)) {
                mTRecyclerView.setData(questionId);
            }
        }
    }
}
