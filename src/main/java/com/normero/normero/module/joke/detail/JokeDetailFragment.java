/*
 * Shows one joke in detail: a header row built from the joke and a paged comment list in a
 * TRecyclerView, with a comment box below. The fragment is created with either a full JokeModel or
 * just its id under one argument key; initViews configures the list from it and pops the fragment
 * for anything else. Presenter callbacks adjust the count strings on the shared headModel and
 * re-add it to the list, and the reply target travels in the EditText's tag.
 */
package com.normero.normero.module.joke.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.common.share.ShareDialog;
import com.normero.normero.module.joke.JokeModel;
import com.normero.normero.module.loginguard.LoginRequiredChecker;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

import java.io.Serializable;

@InitParams(layoutId = R.layout.activity_joke_detail)
public final class JokeDetailFragment extends BaseFragment<JokeDetailPresenter, JokeDetailModule>
        implements JokeDetailContract.JokeDetailView {
    @BindView(R.id.title_id)
    TextView title_id;
    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;
    @BindView(R.id.tRecyclerView)
    TRecyclerView mTRecyclerView;
    @BindView(R.id.comment_et)
    EditText mCommentET;
    @BindView(R.id.send_btn)
    TextView send_btn;
    /**
     * Set in initViews from either argument form; it is the id sent with each comment and appended
     * to the share link.
     */
    private String jokeId;//爱看图文id
    /**
     * Only set when a full JokeModel was passed, so it stays null for the id-only form.
     */
    JokeModel jokeModel;
    /**
     * Shown as a child dialog under the tag "TRecycle" by showLoading.
     */
    private com.roger.catloadinglibrary.CatLoadingView loadingDialog = new com.roger.catloadinglibrary.CatLoadingView();
    /**
     * Starts as an empty model so the counter callbacks have something to update; the JokeModel
     * path replaces it with a copy, while the id path keeps the empty one, whose blank counts read
     * as "0".
     */
    JokeDetailsHeadModel headModel = new JokeDetailsHeadModel();
    private Unbinder unbinder;

    /**
     * Stores the model under JokeModel's simple name, the same key initViews reads back.
     */
    public static JokeDetailFragment newInstance(final @NonNull JokeModel jokeDetailsModel) {
        JokeDetailFragment fragment = new JokeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(JokeModel.class.getSimpleName(), jokeDetailsModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds the "isScollComment" flag read by scrollToComment; both keys must match exactly.
     */
    public static JokeDetailFragment newInstanceWithScroll(final @NonNull JokeModel jokeDetailsModel, boolean isScroll) {
        JokeDetailFragment fm = new JokeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(JokeModel.class.getSimpleName(), jokeDetailsModel);
        bundle.putBoolean("isScollComment", isScroll);
        fm.setArguments(bundle);
        return fm;
    }

    /**
     * Acts only when the flag is true and a LinearLayoutManager is set, then puts adapter position
     * 1 at the top.
     */
    void scrollToComment(Bundle getArguments, int position) {
        boolean isComment = getArguments.getBoolean("isScollComment", false);
        if (isComment) {
            if (mTRecyclerView.getLayoutManager() != null) {
                if (mTRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) mTRecyclerView.getLayoutManager()).scrollToPositionWithOffset(1, 0);
                }
            }
        }
    }

    /**
     * Stores the bare id under the same key; initViews tells the forms apart with instanceof.
     */
    public static JokeDetailFragment newInstanceById(final @NonNull String id) {
        JokeDetailFragment fragment = new JokeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(JokeModel.class.getSimpleName(), id);
        fragment.setArguments(bundle);
        return fragment;
    }

    void onSendClick(View v) {
        // Sending goes ahead only when isLoginRequired returns false; empty text shows a prompt
        // instead.
        if (!isLoginRequired()) {
            String comment = mCommentET.getText().toString();
            if (!TextUtils.isEmpty(comment)) {
                // The reply target comes from the tag set by showReplyTarget: after tapping a
                // comment whose sender has user_id "u1", toUserId is "u1", otherwise null.
                String toUserId = null;
                if (mCommentET.getTag() != null && mCommentET.getTag() instanceof JokeDetailsCommentModel) {
                    if (((JokeDetailsCommentModel) mCommentET.getTag()).user_send != null) {
                        toUserId = ((JokeDetailsCommentModel) mCommentET.getTag()).user_send.user_id;
                    }
                }
                presenter.submitComment(jokeId, null, comment, toUserId);
            } else {
                showMessage("请输入内容");
            }
        }
    }

    //标题栏
    void onBackClick(View v) {
        pop();
    }

    @Override
    public void initPresenter() {
        presenter.attach(context, this, model);
    }

    @Override
    protected void initViews(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        title_id.setText("笑个痛快");
        title_left_arrow.setOnClickListener(JokeDetailClickListener.of(this));
        Bundle arguments = getArguments();
        Serializable serializable = arguments.getSerializable(JokeModel.class.getSimpleName());
        // Without an argument under the key there is nothing to show, so the fragment closes
        // before touching the list.
        if (serializable == null) {
            pop();
            return;
        }
        // Full-model path: the joke id becomes load-more data, which
        // JokeDetailsCommentModel.getPageAt needs as a String for elite_id.
        if (serializable instanceof JokeModel) {
            JokeModel jokeModel = (JokeModel) serializable;
            jokeId = jokeModel.id;
            this.jokeModel = jokeModel;
            mTRecyclerView
                    .setViewHolderClass(JokeDetailsHeadVH.class)
                    .setLoadMoreViewHolderClass(JokeDetailsCommentVH.class)
                    .loadMoreData(jokeModel.id)
                    .setCompleteListener(PageLoadListener.of(this, arguments))
                    .refresh();
            // The header copies the passed counts, so praise and reply updates start from the
            // values already shown.
            headModel = new JokeDetailsHeadModel(jokeModel);
            mTRecyclerView.addBean(headModel);
        } else if (serializable instanceof String) {
            // Id-only path: the id also becomes list data, which JokeDetailsHeadModel.getPageAt
            // uses to fetch the details.
            jokeId = (String) serializable;
            //默认传递的数据模型
            mTRecyclerView
                    .setViewHolderClass(JokeDetailsHeadVH.class)
                    .setLoadMoreViewHolderClass(JokeDetailsCommentVH.class)
                    .setData(jokeId)
                    .loadMoreData(jokeId)
                    .refresh();
        } else {
            pop();
            return;
        }
        // View holders such as JokeDetailsCommentVH read this presenter through getPresenter and
        // ignore clicks while it is null.
        mTRecyclerView.setPresenter(presenter);
        send_btn.setOnClickListener(ReplyClickListener.of(this));//底栏评论事件
    }

    @Override
    public void showReplyTarget(JokeDetailsCommentModel data) {
        if (mCommentET != null) {
            mCommentET.setText("");
            // A sender named "Tom" gives the hint "回复Tom:"; null data or a missing sender gives an
            // empty hint.
            mCommentET.setHint(data == null || data.user_send == null ? "" : "回复" + data.user_send.user_name + ":");
            // onSendClick reads this tag to pick the reply target.
            mCommentET.setTag(data);
        }
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(mCommentET, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showDeleteStatus(boolean success) {
        showMessage("onDeleteCommentStatus : " + success);
    }

    @Override
    public void onCommentSubmitted(boolean success, JokeDetailsCommentModel data) {
        // On failure only a message is shown and the counts stay as they were.
        if (!success) {
            showMessage("提交失败");
            return;
        }
        if (headModel == null) headModel = new JokeDetailsHeadModel();
        // reply_num is a decimal string where empty counts as "0", so "" becomes "1" and "4"
        // becomes "5"; other non-numeric text makes Integer.valueOf throw.
        String commentCount = headModel.reply_num;
        if (TextUtils.isEmpty(commentCount)) {
            commentCount = "0";
        }
        int count = Integer.valueOf(commentCount) + 1;
        headModel.reply_num = count + "";
        mTRecyclerView.addBean(headModel);
        showMessage("提交成功");
        mTRecyclerView.refresh();
    }

    @Override
    public void onPraiseAdded(boolean success) {
        if (success) {
            if (headModel == null) headModel = new JokeDetailsHeadModel();
            String praise_num = headModel.praise_num;
            if (TextUtils.isEmpty(praise_num)) {
                praise_num = "0";
            }
            // Same string counter as replies: the first praise on an empty count yields "1".
            int count = Integer.valueOf(praise_num) + 1;
            headModel.praise_num = count + "";
            mTRecyclerView.addBean(headModel);
        }
    }

    @Override
    public void onLoadEmpty() {
    }

    @Override
    public void onPraiseRemoved(boolean success) {
        if (success) {
            if (headModel == null) headModel = new JokeDetailsHeadModel();
            String praise_num = headModel.praise_num;
            if (TextUtils.isEmpty(praise_num)) {
                praise_num = "0";
            }
            // There is no lower bound, so "0" becomes "-1".
            int count = Integer.valueOf(praise_num) - 1;
            headModel.praise_num = count + "";
            mTRecyclerView.addBean(headModel);
        }
    }

    @Override
    public void resetComment() {
        if (mCommentET != null) {
            mCommentET.setText("");
            mCommentET.setHint("写评论...");
            mCommentET.setTag(null);
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show(getChildFragmentManager(), "TRecycle");
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // dismissAllowingStateLoss also works after the state has been saved, where dismiss
            // would throw.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void share() {
        String title = "分享";
        if (jokeModel != null && !TextUtils.isEmpty(jokeModel.content)) {
            title = "分享" + jokeModel.content;
        }
        UserInfo userinfo = UserInfo.getInstance(getContext());
        String url = "";
        if ("YR".equals("YR")) {
            url = "http://company-site.example/admin/share/detail.html?id=";
        } else if ("YR".equals("GLD")) {
            url = "http://share-site.example/detail.html?id=";
        }
        // The link is the base URL plus jokeId; the content is empty without a model, and the icon
        // is the current user's image.
        ShareDialog.launch(title,
                url + jokeId//分享链接
                , jokeModel != null ? jokeModel.content : ""//分享内容
                , userinfo.user_img//分享图标
                , getActivity());
    }

    public boolean isLoginRequired() {
        // A new checker is made on each call; onSendClick stops when its result is true.
        LoginRequiredChecker mLoginRequiredChecker = new LoginRequiredChecker();
        return mLoginRequiredChecker.checkLogin(getActivity());
    }

    @Override
    public void onClick(View v) {
    }

    //ButterKnife
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Unbinding clears the five bound view fields; the null check covers views that were never
        // bound.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
