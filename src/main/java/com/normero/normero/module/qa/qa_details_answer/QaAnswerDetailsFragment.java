/*
 * Shows the details of one answer. A header row for the answer is followed by its comments in a
 * TRecyclerView, with a comment input and a send button below. The fragment is the view side of
 * QaAnswerDetailsContract: user actions go to the presenter, and the presenter calls back through
 * the view methods. headModel is the header currently shown. The praise callbacks change its
 * praise_num and is_praise in place, add it to the list again and pass it to the optional
 * AnswerSelectListener. onCommentAdded and onCollectionChanged open and close a loading dialog
 * around each request.
 */
package com.normero.normero.module.qa.qa_details_answer;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.module.loginguard.LoginRequiredChecker;
import com.normero.normero.module.qa.QAAnswerModel;
import com.normero.normero.module.widget.ContainsEmojiEditText;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;
import com.roger.catloadinglibrary.CatLoadingView;

import java.io.Serializable;

/**
 * 问答系统答案详情
 */

@InitParams(layoutId = R.layout.qa_answer_details_fragment)
public final class QaAnswerDetailsFragment extends BaseFragment<QaAnswerDetailsPresenter, QaAnswerDetailsDetailsModule> implements QaAnswerDetailsContract.AnswerDetailsView{


    //toolbar
    @BindView(R.id.title_id)
    TextView title_id;//标题文字
    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;//左箭头

    @BindView(R.id.tRecyclerView)
    TRecyclerView mTRecyclerView;
    @BindView(R.id.comment_btn)
    ContainsEmojiEditText mCommentBtn;

    @BindView(R.id.send_btn)
    TextView send_btn;
    /**
     * Copied into every header model that showAnswerHead shows, including later answers loaded
     * through the presenter.
     */
    String questionContent = "";
    /**
     * A single dialog instance is reused; onCommentAdded shows it only when it is not already
     * added.
     */
    private CatLoadingView loadingDialog = new CatLoadingView();

    //双向传值: 接口回调

    public interface AnswerSelectListener{
        void onAnswerSelected(QAAnswerModel answer);
    }
    /**
     * Optional; when null the praise callbacks still update the header but notify no one.
     */
    private AnswerSelectListener answerListener;
    /**
     * The answer is stored under the simple class name of QAAnswerModel, and initViews reads it
     * back with that same key.
     */
    public static QaAnswerDetailsFragment newInstance(QAAnswerModel model) {
        QaAnswerDetailsFragment fragment = new QaAnswerDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(QAAnswerModel.class.getSimpleName(), model);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Has no arguments, so initViews shows no header until showAnswerDetail supplies one.
     */
    public static QaAnswerDetailsFragment newEmptyInstance() {
        return new QaAnswerDetailsFragment();
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public QaAnswerDetailsFragment setAnswerListener(AnswerSelectListener listener) {
        this.answerListener = listener;
        return this;
    }

    @Override
    public void initPresenter() {
        presenter.attach(context, this, model);
    }
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
    @Override
    public void onClick(View v) {
    }

    private void onBackClick(View view) {
        pop();
    }

    QAAnswerDetailsHeadModel headModel;

    /**
     * Sends the text only when checkLogin() returns false. Empty text shows a prompt snackbar
     * instead of sending.
     */
    final void sendComment(QAAnswerDetailsHeadModel model,View view){
        if(!checkLogin()){
            //1.获取个人的信息
            UserInfo userInfo = UserInfo.getInstance(view.getContext());
            //2.拿到文字
            String content = mCommentBtn.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                // The comment is tied to the answer through model.id and model.question_id of the
                // header the send button was bound to.
                if(userInfo != null && mCommentBtn != null){
                    presenter.addComment(userInfo.user_id,
                            model.id,
                            model.question_id,
                            content
                            );
                }
            } else {
                showSnackbar("请输入内容");
            }
        }

    }

    @Override
    protected void initViews(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        title_id.setText("回答");
        // The back arrow pops this fragment.
        title_left_arrow.setOnClickListener(this::onBackClick);

        // Load-more rows use the comment holder and the main rows use the head holder.
        mTRecyclerView.setLoadMoreViewHolderClass(QAAnswerDetailsItemVH.class).setViewHolderClass(QAAnswerDetailsHeadVH.class);
        mTRecyclerView.setPresenter(presenter);

        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable bean = bundle.getSerializable(QAAnswerModel.class.getSimpleName());
            // Any other serializable under the key is ignored, leaving questionContent empty.
            if (bean != null && bean instanceof QAAnswerModel) {
                questionContent = ((QAAnswerModel) bean).question_content;
                showAnswerHead(new QAAnswerDetailsHeadModel((QAAnswerModel) bean));
            }
        }
    }


    private void showAnswerHead(QAAnswerDetailsHeadModel model){
        // Does nothing before the views are bound. Otherwise the header becomes the new headModel
        // and the send button is bound again to this model, so comments go to the answer shown
        // last.
        if(mTRecyclerView != null) {
            headModel = model;
            headModel.question_content = questionContent;
            mTRecyclerView.addBean(model);
            // Loads the comments for this answer's id.
            mTRecyclerView.loadMoreData(model.id);
            //强制刷新
            mTRecyclerView.refresh();
            //观察者
            send_btn.setOnClickListener(view -> {sendComment(model,view);});
        }
    }

    @Override
    public void showAnswerDetail(QAAnswerDetailsHeadModel info) {
        // A null result or one with an empty id shows a toast and keeps the current header.
        if (info == null || TextUtils.isEmpty(info.id)){
            Toast.makeText(context , "没有了!" ,Toast.LENGTH_SHORT ).show();
        }else{
            showAnswerHead(info);
        }
    }


    @Override
    public void showComment(QAAnswerDetailsItemModel reply) {
        if(mCommentBtn!= null){
            mCommentBtn.setText("");
            // With a reply the hint names the replied-to user; with null the hint becomes empty.
            mCommentBtn.setHint(reply == null ? "" : ("回复" + reply.user_send.user_name + ":"));
        }
    }

    @Override
    public void showMessage(String message) {
        showSnackbar(message);
        // Adds headModel to the list again after the message, so the header is shown anew after a
        // failed praise request.
        mTRecyclerView.addBean(headModel);
    }

    public void showSnackbar(String message) {
        Snackbar.make(mCommentBtn, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // The presenter calls this after a comment is added. It confirms success and refreshes the
        // list so the new comment can appear.
        showSnackbar("评论成功!");
        mTRecyclerView.refresh();
    }

    @Override
    public void showEmpty() {
        if(mCommentBtn!= null){
            mCommentBtn.setText("");
            mCommentBtn.setHint("写评论...");
        }
    }

    @Override
    public void showError() {
        //点赞的时候
        if(headModel != null){
            // The presenter calls this after a successful praise. The count is kept as a string:
            // "5" becomes "6", and an empty count becomes "1". A non-numeric count makes parseInt
            // throw.
            if(!TextUtils.isEmpty(headModel.praise_num)) {
                headModel.praise_num = (Integer.parseInt(headModel.praise_num) + 1) + "";
            }else{
                headModel.praise_num = "1";
            }
            headModel.is_praise = "true";
            //提示刷新
            mTRecyclerView.addBean(headModel);
            if(answerListener != null) {
                answerListener.onAnswerSelected(headModel);
            }
            showSnackbar("点赞成功");
        }
    }

    @Override
    public void onPraiseSuccess() {
        //取消点赞的时候
        if(headModel != null){
            if(!TextUtils.isEmpty(headModel.praise_num)) {
                // The presenter calls this after a praise is cancelled. "5" becomes "4"; an empty
                // count stays empty.
                headModel.praise_num = (Integer.parseInt(headModel.praise_num) - 1) + "";
            }
            headModel.is_praise = "false";
            //提示刷新
            mTRecyclerView.addBean(headModel);
            if (answerListener != null) {
                answerListener.onAnswerSelected(headModel);
            }
            showSnackbar("取消点赞成功");
        }
    }

    @Override
    public void onCommentAdded() {
        if (loadingDialog != null && !loadingDialog.isAdded()) {
            // executePendingTransactions commits the show at once, so isAdded() is already true if
            // another request starts before this one ends.
            loadingDialog.show(getChildFragmentManager(), "TRecycle");
            getChildFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void onCollectionChanged() {
        if (loadingDialog != null) {
            // Dismissing while allowing state loss avoids an exception when a response arrives
            // after the fragment's state has been saved.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public boolean isPraised() {
        // The presenter's isLoading() returns this value.
        return checkLogin();
    }

    public boolean checkLogin() {
        LoginRequiredChecker checker = new LoginRequiredChecker();
        return checker.checkLogin(getActivity());
    }
}
