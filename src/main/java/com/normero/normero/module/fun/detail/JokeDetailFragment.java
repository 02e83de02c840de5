/*
 * Shows one joke with its comments and lets the user like it, reply to it and share it. A factory
 * stores either a full JokeModel or a bare id under the JokeModel simple-name key. initViews reads
 * that value, sets up the TRecyclerView with a head row and paged comment rows, and hands the
 * presenter to the list. User actions go to the presenter, which answers through the DetailView
 * callbacks here; these update headModel's counters, re-add it to the list and post it on
 * SafeEventBus. The comment input's tag carries the reply target between setReplyTarget,
 * submitComment and resetCommentInput.
 */
package com.normero.normero.module.fun.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.common.share.ShareDialog;
import com.normero.normero.module.fun.JokeResumeEvent;
import com.normero.normero.module.fun.imagetext.FunHotItemEvent;
import com.normero.normero.module.joke.JokeModel;
import com.normero.normero.module.loginguard.LoginRequiredChecker;
import com.normero.normero.module.widget.ContainsEmojiEditText;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;
import com.roger.catloadinglibrary.CatLoadingView;

import java.io.Serializable;

@InitParams(layoutId = R.layout.activity_joke_detail)
public final class JokeDetailFragment extends BaseFragment<JokeDetailPresenter, JokeDetailModule> implements JokeDetailContract.DetailView {

    private Unbinder unbinder;
    /**
     * Used by share(); it stays null when the fragment was opened by id.
     */
    JokeModel jokeModel;

    public static JokeDetailFragment newInstance(@NonNull JokeModel m) {
        Bundle args = new Bundle();
        args.putSerializable(JokeModel.class.getSimpleName(), m);
        JokeDetailFragment fragment = new JokeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 滚动到评论的位置
     */
    public static JokeDetailFragment newInstanceScrollToComment(@NonNull JokeModel m, boolean isScollComment) {
        // scrollToComment reads the "isScollComment" key back; newInstance leaves it unset, and an
        // unset key reads as false.
        Bundle args = new Bundle();
        args.putSerializable(JokeModel.class.getSimpleName(), m);
        args.putBoolean("isScollComment", isScollComment);
        JokeDetailFragment fragment = new JokeDetailFragment();
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Acts only when the flag is set and the list uses a LinearLayoutManager. It places adapter
     * position 1, the row after position 0, at the very top with offset 0.
     */
    void scrollToComment( Bundle bundle ,  int positionStart) {

        boolean isScollComment =  bundle.getBoolean("isScollComment",false);
        if(isScollComment) {

            if (mTRecyclerView.getLayoutManager()!= null   && mTRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mTRecyclerView.getLayoutManager();
                linearLayoutManager.scrollToPositionWithOffset(1, 0);
            }
        }
    }
    /**
     * With an id only, initViews has no local model to build the head row from, so jokeModel stays
     * null.
     */
    public static JokeDetailFragment newInstanceById(@NonNull String jokeId) {
        Bundle args = new Bundle();
        args.putString(JokeModel.class.getSimpleName(), jokeId);
        JokeDetailFragment fragment = new JokeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.title_id)
    TextView title_id;
    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;
    @BindView(R.id.tRecyclerView)
    TRecyclerView mTRecyclerView;
    @BindView(R.id.comment_et)
    ContainsEmojiEditText mCommentET;
    @BindView(R.id.send_btn)
    TextView send_btn;

    /**
     * showLoading and hideLoading show and dismiss this on the child fragment manager.
     */
    private CatLoadingView loadingDialog = new CatLoadingView();

    private String jokeId;

    //详情头部数据
    JokeDetailsHeadModel headModel = new JokeDetailsHeadModel();


    /**
     * Sends non-empty input as a comment. If the input's tag holds a JokeDetailsCommentModel set
     * by setReplyTarget, that comment's sender user_id becomes the reply target; otherwise it
     * stays null and the comment is top-level. Empty input only shows a prompt.
     */
    void submitComment(View v) {

        boolean isLoginMissing = isLoginMissing();
        // A true result stops the send before the input is read.
        if (isLoginMissing) {
            return;
        }
        String content = mCommentET.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            String tocommentId = null;
            if (mCommentET.getTag() != null && mCommentET.getTag() instanceof JokeDetailsCommentModel) {
                if (((JokeDetailsCommentModel) mCommentET.getTag()).user_send != null) {
                    tocommentId = ((JokeDetailsCommentModel) mCommentET.getTag()).user_send.user_id;

                }
            }
            presenter.addComment(jokeId, null, content, tocommentId);
        } else {
            showToast("请输入内容");
        }
    }

    void onBackClick(View v) {
        pop();
    }

    @Override
    protected void initViews(final View view) {

        // onDestroy releases the unbinder kept here.
        unbinder = ButterKnife.bind(this, view);
        title_id.setText("笑个痛快");
        title_left_arrow.setOnClickListener(this::onBackClick);

        Bundle bundle = getArguments();
        //1.得到数据
        Serializable arguments = bundle.getSerializable(JokeModel.class.getSimpleName());
        // No value under the key leaves nothing to show, so the fragment pops itself before the
        // list is set up.
        if (arguments == null) {
            pop();
            return;
        } else if (arguments instanceof JokeModel) {
            JokeModel m = (JokeModel) arguments;
            jokeId = m.id;
            jokeModel = m;
            // With a full model the head row is built locally, so only comments are loaded by id.
            // The page listener applies the scroll-to-comment flag once comments have loaded.
            mTRecyclerView.setViewHolderClass(JokeDetailsHeadVH.class)
                    .setLoadMoreViewHolderClass(JokeDetailsCommentVH.class)
                    .loadMoreData(m.id).setCompleteListener(JokeDetailFragmentPageListener.create(this, bundle)).refresh();

            // Copies the passed model, so counter changes alter headModel and not the caller's
            // JokeModel.
            headModel = new JokeDetailsHeadModel(m);
            mTRecyclerView.addBean(headModel);
        } else if (arguments instanceof String) {
            // Both the head row and the comment rows get the id, and headModel stays the empty
            // instance the field was created with.
            jokeId = (String) arguments;
            mTRecyclerView.setViewHolderClass(JokeDetailsHeadVH.class)
                    .setLoadMoreViewHolderClass(JokeDetailsCommentVH.class)
                    .setData(jokeId)
                    .loadMoreData(jokeId)
                    .refresh();

        } else {
            //错误

            pop();
            return;
        }
        // View holders fetch this presenter back through getPresenter, as JokeDetailsCommentVH
        // does for reply taps.
        mTRecyclerView.setPresenter(presenter);


        //统一处理提交的内容
        send_btn.setOnClickListener(this::submitComment);
    }

    /**
     * 绑定 P 层
     */
    @Override
    public void onStart2() {
        // Gives the presenter the context, this fragment as its view and the model module.
        presenter.attach(context, this, model);
    }

    @Override
    public void setReplyTarget(JokeDetailsCommentModel commentToReply) {
        if (mCommentET != null) {
            mCommentET.setText("");
            // A non-null target must carry user_send, whose user_name forms the hint; a null
            // target clears the hint. submitComment reads the tag set here.
            mCommentET.setHint(commentToReply == null ? "" : "回复" + commentToReply.user_send.user_name + ":");
            mCommentET.setTag(commentToReply);
        }
    }

    @Override
    public void showToast(String msg) {
        // Anchored on the comment input, so it needs the bound view.
        Snackbar.make(mCommentET, msg, Snackbar.LENGTH_SHORT).show();
    }


    @Override
    public void showDeleteResult(boolean delete) {
        showToast("onDeleteCommentStatus : " + delete);
    }

    @Override
    public void onCommentSubmitted(boolean isSuccess, JokeDetailsCommentModel c) {
        if (!isSuccess) {
            showToast("提交失败");
            return;
        }
        if (headModel == null) {
            headModel = new JokeDetailsHeadModel();
        }
        // reply_num is kept as a string and an empty value counts as 0, so "" becomes "1" and "7"
        // becomes "8". Re-adding the bean refreshes the head row, and per the contract c is
        // non-null on success.
        headModel.reply_num = (Integer.valueOf(TextUtils.isEmpty(headModel.reply_num) ? "0" : headModel.reply_num) + 1) + "";
        mTRecyclerView.addBean(headModel);
        headModel.reply_content = c.reply_content;
        postResumeEvents();

        showToast("提交成功");
        // Reloads the list so the submitted comment arrives with the rest.
        mTRecyclerView.refresh();

    }

    @Override
    public void onLikeResult(boolean isSuccess) {
        if (isSuccess) {
            if (headModel == null) {
                headModel = new JokeDetailsHeadModel();
            }
            // The same string-counter step as for replies: "3" becomes "4".
            headModel.praise_num = (Integer.valueOf(TextUtils.isEmpty(headModel.praise_num) ? "0" : headModel.praise_num) + 1) + "";
            mTRecyclerView.addBean(headModel);
            postResumeEvents();
        }
    }

    @Override
    public void onEmptyResult() {

    }

    @Override
    public void onUnlikeResult(boolean b) {
        if (b) {
            if (headModel == null) {
                headModel = new JokeDetailsHeadModel();
            }
            // Decrements with an empty value taken as 0, so "4" becomes "3" and "" becomes "-1".
            headModel.praise_num = (Integer.valueOf(TextUtils.isEmpty(headModel.praise_num) ? "0" : headModel.praise_num) - 1) + "";
            mTRecyclerView.addBean(headModel);
            postResumeEvents();
        }
    }

    @Override
    public void resetCommentInput() {
        if (mCommentET != null) {
            mCommentET.setText("");
            mCommentET.setHint("写评论...");
            // Clearing the tag makes the next submitComment a top-level comment.
            mCommentET.setTag(null);
        }
    }


    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            // The tag lets the dialog be found in the child fragment manager.
            loadingDialog.show(getChildFragmentManager(), "TRecycle");
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // Allowing state loss avoids the exception a plain dismiss throws once the fragment's
            // state has been saved.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void share() {
        String title = "分享";
        // The title is the label followed by the joke text, when a model with content is present.
        if (jokeModel != null && !TextUtils.isEmpty(jokeModel.content)) {
            title += jokeModel.content;
        }
        // The share image is the current user's avatar from UserInfo, not an image from the joke.
        UserInfo userInfo = UserInfo.getInstance(getContext());
        String url = "";



        //按版本选择分享地址
        if ("YR".equals("YR")) {
            url = "http://portal.example/admin/share/detail.html?id=";
        } else if ("YR".equals("GLD")) {
            url = "http://viewer.example/detail.html?id=";
        }

        // The link is the base URL plus jokeId. The share text
        // falls back to "" without a model.
        ShareDialog.launch(title,
                url + jokeId, jokeModel != null ? jokeModel.content : "", userInfo.user_img, getActivity());
    }

    @Override
    public boolean checkLogin() {
        // Returns true when the login is missing, the same as isLoginMissing.
        return isLoginMissing();
    }

    public boolean isLoginMissing() {
        return new LoginRequiredChecker().checkLogin(getActivity());
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is set only once initViews has run; the check covers a fragment destroyed
        // before then.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * Runs after each successful like, unlike or comment. It posts the updated headModel twice: as
     * the data of a JokeResumeEvent built with 0, and inside a FunHotItemEvent.
     */
    public void postResumeEvents() {
        JokeResumeEvent jokeResumeEvent = new JokeResumeEvent(0);
        jokeResumeEvent.data = headModel;
        SafeEventBus.getInstance().post(jokeResumeEvent);
        SafeEventBus.getInstance().post(new FunHotItemEvent(headModel));
    }
}
