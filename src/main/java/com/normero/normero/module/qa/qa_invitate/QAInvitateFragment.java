/*
 * Shows the people who can be invited to answer a question and lets the user search and invite
 * them. The question arrives as a serialized QAQuestionModel argument, and its id is kept in
 * questionId and sent with every list load and invite. Typing in the search box reloads the list
 * through the presenter, whose result comes back through showInvitateList; row button taps come
 * back through inviteUser.
 */
package com.normero.normero.module.qa.qa_invitate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.module.qa.QAQuestionModel;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

import java.io.Serializable;
import java.util.ArrayList;

@InitParams(layoutId = R.layout.qa_invitate_fragment)
public final class QAInvitateFragment extends BaseFragment<QAInvitatePresenter, QAInvitateModule> implements QAInvitateContract.InvitateView {
    private Unbinder unbinder;

    @BindView(R.id.title_id)
    TextView title_id;
    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;
    @BindView(R.id.tRecyclerView)
    TRecyclerView mTRecyclerView;
    @BindView(R.id.mSearchET)
    EditText mSearchET;

    private String questionId;

    /**
     * Stores the model under its class simple name, the key loadQuestionArguments reads; a null
     * model leaves nothing usable there and the fragment closes itself on load.
     */
    public static QAInvitateFragment newInstance(QAQuestionModel qAQuestionModel) {
        QAInvitateFragment fragment = new QAInvitateFragment();
        Bundle args = new Bundle();
//        入参
        args.putSerializable(QAQuestionModel.class.getSimpleName(),qAQuestionModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {

    }

    void onBackClick(View v){
        pop();
    }


    @Override
    protected void initViews(View view) {
        // Binding must come first because every following line uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        title_id.setText("邀请回答");
        title_left_arrow.setOnClickListener(this::onBackClick);
        mTRecyclerView.setLoadMoreViewHolderClass(QAInvitateVH.class);
        mTRecyclerView.setPresenter(presenter);
        // Pull-to-refresh is off; the list reloads only from the initial load and from search
        // edits.
        mTRecyclerView.setRefreshEnabled(false);
        // Runs before the watcher is added, so questionId is set before any search can be sent.
        loadQuestionArguments();
        mSearchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit fires a fresh request: clearing the box sends null, so search_content
                // is omitted, while typing "li" sends li as search_content.
                String str = s.toString();
                if(TextUtils.isEmpty(str)) {
                    presenter.loadInvitateList(questionId,null);
                } else {
                    presenter.loadInvitateList(questionId,str);
                }
            }
        });
    }

    private void loadQuestionArguments(){
        Bundle bundle = getArguments();
        if(bundle != null){
            Serializable bean = bundle.getSerializable(QAQuestionModel.class.getSimpleName());
            // A missing bundle, a missing entry or another type closes the screen, since without a
            // question id there is nothing to load or invite to.
            if(bean != null && bean instanceof QAQuestionModel){
                questionId = ((QAQuestionModel)bean).id;
                presenter.loadInvitateList(questionId,null);
            } else {
                pop();
            }
        }else{
            pop();
        }
    }

    @Override
    public void onStart2() {
        presenter.attach(context, this, model);
    }

    @Override
    public void inviteUser(@NonNull String inviteUserId) {
        UserInfo userInfo = UserInfo.getInstance(context);
        // Skips the request when no user is stored or the stored id is empty.
        if(userInfo != null && !TextUtils.isEmpty(userInfo.user_id)) {
            presenter.inviteUser(userInfo.user_id,inviteUserId,questionId);
        }
    }

    @Override
    public void showInvitateList(ArrayList<QAInvitateModel> qaQuestionModel) {
        // Null after unbind, so a response arriving after destroy is ignored instead of crashing.
        if(mTRecyclerView != null) {
            mTRecyclerView.setBeans(qaQuestionModel);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

}
