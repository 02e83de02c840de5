/*
 * Hosts the answer-details screen. BaseActivity uses the layout named in the annotation, initData
 * places the details fragment in its container, initParams binds views with ButterKnife and
 * initViews attaches the presenter to this activity and its model. The fragment is added only when
 * savedInstanceState is null, so a recreated activity does not stack a second fragment over the
 * restored one.
 */
package com.normero.normero.module.qa.qa_details_answer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.qa_answer_details_activity)
public final class QAAnswerDetailsActivity extends BaseActivity<QaAnswerDetailsPresenter, QaAnswerDetailsDetailsModule> {

    private Unbinder unbinder;

    /**
     * Starts the screen without any extras, and the fragment it loads is created empty.
     */
    public static void start(@NonNull Context context) {
        Intent intent = new Intent();
        intent.setClass(context, QAAnswerDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, QaAnswerDetailsFragment.newEmptyInstance());
        }
    }

    @Override
    public void initParams() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        presenter.attach(this, null, model);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null if initParams never ran, so the guard avoids unbinding nothing.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
