/*
 * Screen that shows resume submission records in a paging list. It binds its views, attaches the
 * presenter to itself and its model, then sets the title and back arrow. Finally it configures the
 * recycler view with ResumeStatusVH rows and the presenter, and asks it to load more.
 */
package com.normero.normero.module.im.resume_status;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

@InitParams(layoutId = R.layout.resume_status_activity)
public class ResumeStatusActivity extends BaseActivity<ResumeStatusPresenter, ResumeStatusModule>
        implements ResumeStatusContract.ResumeStatusView {

    @BindView(R.id.tRecyclerView)
    TRecyclerView mXRecyclerView;
    @BindView(R.id.title_id)
    TextView title_id;

    /**
     * Starts the screen with a plain explicit intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ResumeStatusActivity.class));
    }

    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initParams() {
        // initData dereferences title_id, title_left_arrow and mXRecyclerView, so it depends on
        // this binding having run first.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_id.setText("简历状态");
        // Back navigation only finishes this activity; the click view is not used.
        title_left_arrow.setOnClickListener(this::onBackClick);

        // The holder class and presenter are set before loadMore is called, so that call runs with
        // both in place.
        mXRecyclerView
                .setLoadMoreViewHolderClass(ResumeStatusVH.class)
                .setPresenter(presenter);
        mXRecyclerView.loadMore();

    }

    @Override
    public void initViews() {
        presenter.attach(context, this, model);
    }
}
