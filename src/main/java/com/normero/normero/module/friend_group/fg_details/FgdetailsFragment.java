/*
 * Fragment showing one friend-group post with its comments and a reply box. initViews reads the
 * post, either a full model or an id, from the arguments and sets up the TRecyclerView with a
 * header holder and comment holders. It also keeps the id as eliteId for sending and sharing.
 * onStart2 attaches the presenter with a CommentCallback; through it the presenter switches the
 * input between a new comment and a reply, shows errors, reloads the list and dismisses the
 * loading dialog. The input's tag carries the comment being answered, and onSendClick reads it to
 * address the reply.
 */
package com.normero.normero.module.friend_group.fg_details;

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
import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.friend_group.FgBaseModel;
import com.normero.normero.module.loginguard.LoginRequiredChecker;
import com.normero.normero.module.widget.ContainsEmojiEditText;
import com.normero.lib.account.UserInfo;
import com.normero.lib.friendship.FriendshipModule;
import com.normero.lib.friendship.FriendshipPresenter;
import com.normero.lib.friendship.EmptyFriendshipView;
import com.normero.lib.friendship.entity.FriendshipAddCommentModel;
import com.normero.lib.friendship.entity.FriendshipCommentModel;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;
import com.roger.catloadinglibrary.CatLoadingView;

import java.io.Serializable;

/**
 * fg详情
 */
@InitParams(layoutId = R.layout.fg_details_fragment)
public final class FgdetailsFragment extends BaseFragment<FriendshipPresenter,FriendshipModule>{

    @BindView(R.id.title_id)
    TextView title_id;

    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;

    @BindView(R.id.title_right_id)
    ImageView mTopRightTV;

    @BindView(R.id.tRecyclerView)
    TRecyclerView mTRecyclerView;

    @BindView(R.id.comment_et)
    ContainsEmojiEditText mCommentET;

    @BindView(R.id.send_btn)
    TextView send_btn;

    /**
     * Post id, set in initViews and used both as elite_id for new comments and in the share link.
     * It stays null until initViews gets past the argument checks.
     */
    private String eliteId;
    private CommentCallback commentListener;

    FgBaseModel baseModel;

    private Unbinder unbinder;
    private CatLoadingView loadingDialog = new CatLoadingView();

    /**
     * All three factories use the FgBaseModel simple class name as the argument key, holding
     * either a model or an id string. initViews tells the two apart by type.
     */
    public static FgdetailsFragment newInstance(@NonNull FgBaseModel data){
        FgdetailsFragment fragment=new FgdetailsFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable(FgBaseModel.class.getSimpleName(),data);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static FgdetailsFragment newInstance(@NonNull FgBaseModel data, boolean scollComment){
        FgdetailsFragment fragment = new FgdetailsFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable(FgBaseModel.class.getSimpleName(),data);
        // Only this factory sets the flag that scrollToComment reads.
        bundle.putBoolean("isScollComment",scollComment);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static FgdetailsFragment newInstance(@NonNull String id){
        FgdetailsFragment fragment=new FgdetailsFragment();
        Bundle bundle=new Bundle();
        bundle.putString(FgBaseModel.class.getSimpleName(),id);
        fragment.setArguments(bundle);
        return fragment;
    }

    private boolean scrolledToComment;

    /**
     * 有评论需要滚动到评论区域
     */
    void scrollToComment(Bundle bundle, int status){
        // Acts at most once per fragment instance. The flag is set even when the layout manager is
        // not linear, so no later attempt is made. Position 1 is the first row after the header,
        // and it is placed at the top with zero offset.
        if(!scrolledToComment && bundle.getBoolean("isScollComment",false)){
            if(mTRecyclerView.getLayoutManager() != null
                    && mTRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) mTRecyclerView.getLayoutManager())
                        .scrollToPositionWithOffset(1, 0);
            }
            scrolledToComment = true;
        }
    }

    final void onSendClick(View v){
        // Sending goes ahead only when checkLogin returns false.
        if(!checkLogin()){
            String message = mCommentET.getText().toString();

            if(!TextUtils.isEmpty(message)) {
                String commentId = null;

                String toUserId = null;
                // When the tag is a FGDetailsCommentModel with a sender, the message becomes a
                // reply to that sender. With no tag it is a plain comment on the post.
                if(mCommentET.getTag() != null && mCommentET.getTag() instanceof FGDetailsCommentModel
                        &&((FGDetailsCommentModel)mCommentET.getTag()).user_send != null){//回复评论
                    toUserId = ((FGDetailsCommentModel)mCommentET.getTag()).user_send.user_id;
                }

                FriendshipAddCommentModel addCommentVo = new FriendshipAddCommentModel();
                addCommentVo.elite_id = eliteId;
                addCommentVo.comment_id = commentId;
                addCommentVo.reply_content = message;
                addCommentVo.reply_user_id = toUserId;
                presenter.addComment(addCommentVo);
            }else if(commentListener != null){
                commentListener.showError("请输入内容");
            }
        }
    }

    final void onShareClick(View v){
        String name = "分享";
        // The title is the word for share, then the author's name and a possessive when the name
        // is known, then the word for post. The image passed is the current user's user_img from
        // UserInfo, and the content falls back to "" without a model.
        if(baseModel != null && baseModel.user_send != null && !TextUtils.isEmpty(baseModel.user_send.user_name)){
            name = name+baseModel.user_send.user_name+"的";
        }
        UserInfo info = UserInfo.getInstance(getContext());
        ShareDialog.launch(name+"动态",
                "http://share.example/admin/share/detail.html?id="+eliteId,
                baseModel != null ? baseModel.content : "",info.user_img,getActivity());
    }

    final void onBackClick(View v){
        pop();
    }

    @Override
    public void onStart2() {
        // Each start attaches the presenter again with a new CommentCallback, then gives it a
        // fresh ApiClientConfig.
        commentListener = new CommentCallback();
        presenter.attach(context3,commentListener,model2);
        presenter.setApiConfig(new ApiClientConfig());
    }

    @Override
    protected void initViews(View mContentView) {
        unbinder = ButterKnife.bind(this,mContentView);
        title_id.setText("动态详情");
        title_left_arrow.setOnClickListener(this::onBackClick);
        mTopRightTV.setImageResource(R.drawable.b_js_icon_share_on);
        mTopRightTV.setVisibility(View.VISIBLE);
        mTopRightTV.setOnClickListener(this::onShareClick);

        final Bundle bundle = getArguments();
        // Arguments from the id factory hold a String under this key. getSerializable returns that
        // too, since String is Serializable.
        Serializable data = bundle.getSerializable(FgBaseModel.class.getSimpleName());
        if(data == null){
            pop();
            return;
        }

        String mid = "";

        if(data instanceof FgBaseModel){
            FgBaseModel mFgBaseModel = (FgBaseModel) data;
            mid = mFgBaseModel.id;
            baseModel = mFgBaseModel;
            // With a full model, the header is added locally from it, not fetched, and the
            // arguments bundle goes to FgdetailsItemListener as the completion listener.
            mTRecyclerView.setViewHolderClass(FGDetailsHeadVH.class)
                    .setLoadMoreViewHolderClass(FGDetailsCommentVH.class)
                    .loadMoreData(mid)
                    .setCompleteListener(FgdetailsItemListener.create(this, bundle)).refresh();
            // The header bean is a copy, so reassigning its fields does not change the argument
            // model.
            mTRecyclerView.addBean(new FGDetailsHeadModel(mFgBaseModel));
        }else if(data instanceof String){
            mid = (String) data;
            // With only an id, no header is added locally; the id is passed to setData and is also
            // used for the comment pages.
            mTRecyclerView.setViewHolderClass(FGDetailsHeadVH.class)
                    .setLoadMoreViewHolderClass(FGDetailsCommentVH.class)
                    .setData(mid)
                    .loadMoreData(mid)
                    .refresh();
        }else{
            pop();
            return;
        }
        eliteId = mid;

        mTRecyclerView.setPresenter(presenter);


        send_btn.setOnClickListener(this::onSendClick);
    }

    public boolean checkLogin(){
        return new LoginRequiredChecker().checkLogin(getActivity());
    }

    @Override
    public void onClick(View v) {

    }

    private class CommentCallback extends EmptyFriendshipView{
        @Override
        public void showComment(FriendshipCommentModel data) {
            if(mCommentET != null){
                mCommentET.setText("");
                // The hint names the chosen comment's sender. data.user_send is read without a
                // check, so it must be non-null whenever data is.
                mCommentET.setHint(data == null ? "" : "回复"+data.user_send.user_name+":");
                mCommentET.setTag(data);
            }
        }

        @Override
        public void showEmpty() {
            if(mCommentET != null){
                mCommentET.setText("");
                mCommentET.setHint("写评论...");
                mCommentET.setTag(null);
            }
        }

        @Override
        public void showCommentLikeState(FriendshipCommentModel data, boolean isLike) {
            if(mTRecyclerView != null){
                // A like change reloads the whole list rather than one row.
                mTRecyclerView.refresh();
            }
        }

        @Override
        public void showError(String s) {
            // The Snackbar is anchored to the input view, so this needs the views to be bound.
            Snackbar.make(mCommentET, s, Snackbar.LENGTH_SHORT).show();
        }

        @Override
        public void hideLoading() {
            if(loadingDialog != null){
                // dismissAllowingStateLoss does not throw if this runs after the fragment's state
                // has been saved.
                loadingDialog.dismissAllowingStateLoss();
            }
        }

        @Override
        public void dismissDialog() {
            if(loadingDialog != null){
                loadingDialog.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the views bound in initViews. This unbinder may be used only once.
        if(unbinder != null){
            unbinder.unbind();
        }
    }
}
