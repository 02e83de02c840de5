/*
 * Hosts the question details screen, which is one fragment placed in a container. The static start
 * helpers build an explicit Intent that carries a "model" extra, a "questionID" extra, or nothing.
 * On first creation, initData reads those extras and chooses how to build the fragment. A model
 * takes precedence over an id. With neither, no fragment is loaded. The ButterKnife binding made
 * in initParams is released in onDestroy.
 */
package com.normero.normero.module.qa.qa_details_question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.module.qa.QAQuestionModel;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.qa_details_activity)
public final class QAQuestionDetailsActivity extends BaseActivity<QuestionDetailsPresenterImpl, QaQuestionDetailsModule> {

    /**
     * Puts no extras in the Intent, so initData finds nothing to load and the container stays
     * empty.
     */
    public static void start(@NonNull Context context) {
        Intent intent = new Intent();
        (intent).setClass(context, QAQuestionDetailsActivity.class);
        context.startActivity(intent);
    }

    public static void startWithQuestionId(@NonNull Context context,String id) {
        Intent intent = new Intent();
        intent.putExtra("questionID",id);
        (intent).setClass(context, QAQuestionDetailsActivity.class);
        context.startActivity(intent);
    }

    public static void startWithModel(@NonNull Context context, QAQuestionModel model) {
        Intent intent = new Intent();
        intent.putExtra("model",model);
        (intent).setClass(context, QAQuestionDetailsActivity.class);
        context.startActivity(intent);
    }

    private Unbinder unbinder;

    @Override
    public void initParams() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        presenter.attach(this, null, model);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When state is being restored the bundle is non-null, and no new root fragment is loaded.
        if (savedInstanceState == null) {
            if (getIntent() != null && getIntent().getExtras() != null){
                // A present model wins even if a questionID is also set. An empty or missing id
                // falls through with nothing loaded.
                if (getIntent().getExtras().get("model") != null){
                    loadRootFragment(R.id.fl_container, QaQuestionDetailsFragment.newInstanceFromModel((QAQuestionModel) getIntent().getExtras().get("model")));
                }else if (!TextUtils.isEmpty(getIntent().getExtras().getString("questionID"))){
                    loadRootFragment(R.id.fl_container, QaQuestionDetailsFragment.newInstanceFromId(getIntent().getExtras().getString("questionID")));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running without initParams having bound any views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
