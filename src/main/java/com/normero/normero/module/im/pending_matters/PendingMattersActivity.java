/*
 * Lists pending contact requests. The ButterKnife binding in initParams fills the view fields, so
 * it must run before initData uses them. initViews attaches the presenter to this view and the
 * model. initData sets the title, wires the back arrow and starts list loading with
 * PendingMattersVH as the row holder. The presenter calls refreshList after loads and audit
 * results.
 */
package com.normero.normero.module.im.pending_matters;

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
import com.normero.mvp.lib.util.ClassUtils;
import com.normero.star.R;

@InitParams(layoutId =  R.layout.pending_matters_activity)
public class PendingMattersActivity extends BaseActivity<PendingMattersPresenter, PendingMattersModel> implements PendingMattersContract.PendingMattersView {
    @BindView(R.id.tRecyclerView)
    TRecyclerView mXRecyclerView;
    @BindView(R.id.title_id)
    TextView title_id;
    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;

    public static void start(Context context) {
        Intent intent = new Intent(context, PendingMattersActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    public void initParams() {
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        presenter.attach(context, this, model);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_id.setText("待处理事项");
        title_left_arrow.setOnClickListener(BackClickListener.create(this));

        mXRecyclerView.setLoadMoreViewHolderClass(ClassUtils.forName(PendingMattersVH.class.getName()));
        mXRecyclerView.loadMore();
    }

    @Override
    public void refreshList() {
        // Redraws the rows from the adapter's current data; no new list is passed in.
        mXRecyclerView.getAdapter().notifyDataSetChanged();
    }

    void onBackClick(View view) {
        finish();
    }

}
