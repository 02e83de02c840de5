/*
 * Screen listing the user's saved jobs. initParams binds the views, initViews attaches the
 * presenter with this view and the model and hands it to the recycler view, and initData sets
 * MeJobCollectVH as the row holder, starts loading with refresh and wires the back arrow and
 * title. The presenter answers through showMessage, which shows a snackbar, and removeItem, which
 * may drop a row.
 */
package com.normero.normero.module.me.job_collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

@InitParams(layoutId = R.layout.me_job_collect_activity)
public class MeJobCollectActivity extends BaseActivity<MeJobCollectPresenter, MeJobCollectModel> implements MeJobCollectContract.View2 {
    private static final String TAG = "MeJobCollectActivity";

    @BindView(R.id.tRecyclerView)
    TRecyclerView mXRecyclerView;
    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;
    @BindView(R.id.title_id)
    TextView title_id;

    /**
     * Launches this screen with a plain intent carrying no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MeJobCollectActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initParams() {
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        // Attaching first means the presenter already holds this view and the model when the
        // recycler view receives it.
        presenter.attach(context, this, model);
        if (mXRecyclerView != null) {
            mXRecyclerView.setPresenter(presenter);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if(mXRecyclerView!=null){
            // The item holder class must be set before refresh: its bean loads the pages and
            // loaded rows are bound with it.
            mXRecyclerView.setLoadMoreViewHolderClass(MeJobCollectVH.class);
            mXRecyclerView.refresh();
        }

        if(title_left_arrow!=null){
            title_left_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close(v);
                }
            });
        }

        if(title_id!=null){
            title_id.setText("我的收藏");
        }
    }

    private void close(View view){
        finish();
    }

    @Override
    public void showMessage(String msg) {
        // The snackbar is anchored on the list, so nothing is shown if binding left the list null.
        if(mXRecyclerView!=null){
            Snackbar.make(mXRecyclerView, msg, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void removeItem(MeJobCollectModel model,boolean result) {
        // The flag works as keep-the-row: true, or a missing list, leaves everything unchanged,
        // and only false goes on to remove the row.
        if(result||mXRecyclerView==null){
            return;
        }
        // indexOf finds the row through the bean's equals, and a model no longer in the list
        // (index -1) is ignored, so a repeated call changes nothing; if the bean sits third, the
        // index is 2 and that row goes.
        int index = mXRecyclerView.getBeans().indexOf(model);
        if(index<0){
            return;
        }
        mXRecyclerView.removeBeanAt(index);
        // The whole adapter is notified after the removal so the list redraws without the row.
        mXRecyclerView.getAdapter().notifyDataSetChanged();
    }



    @Override
    public void showMessage(@StringRes int resId) {
        if(mXRecyclerView!=null){
            Snackbar.make(mXRecyclerView,resId,Snackbar.LENGTH_SHORT).show();
        }
    }
}
