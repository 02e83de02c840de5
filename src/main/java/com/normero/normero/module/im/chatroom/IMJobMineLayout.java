/*
 * A LinearLayout holding the job list shown in the chat's job dialog. Its layout comes from the
 * @InitParams layout id, and initViews binds mTRecyclerView with ButterKnife. The constructor sets
 * the recycler up only when mTRecyclerView is already bound. It then uses IMJobDetailsVH rows and
 * the given presenter, passes a non-empty keyword to loadMoreData, and starts loading with
 * loadMore.
 */
package com.normero.normero.module.im.chatroom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseLinearLayout;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

@InitParams(layoutId = R.layout.im_job_mime_layout)
public class IMJobMineLayout extends BaseLinearLayout {

    @BindView(R.id.tRecyclerView)
    TRecyclerView mTRecyclerView;

    private String keyword;

    public IMJobMineLayout(Context context,String keyword,IMChatPresenter presenter) {
        super(context);
        this.keyword = keyword;
        if(mTRecyclerView != null) {
            mTRecyclerView.setLoadMoreViewHolderClass(IMJobDetailsVH.class);
            mTRecyclerView.setPresenter(presenter);
            if(!TextUtils.isEmpty(keyword)) {
                mTRecyclerView.loadMoreData(keyword);
            }
            mTRecyclerView.loadMore();
        }
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews(View layout) {
        //绑定
        ButterKnife.bind(layout);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public int getDefaultWaitProgress() {
        return 0;
    }
}
