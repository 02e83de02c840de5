/*
 * Hosts the search screen. The static start method launches it with an explicit intent. On a fresh
 * creation it loads a QASearchFragment, with empty label and domain, into fl_container. View
 * binding is set up in initParams and released in onDestroy.
 */
package com.normero.normero.module.qa.qa_search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

/**
 * 搜索Activity
 */
@InitParams(layoutId = R.layout.qa_search_activity)
public final class QASearchActivity extends BaseActivity<QASearchPresenterImpl, QASearchModule> implements QASearchContract.QASearchView {

    private Unbinder unbinder ;

    /**
     * 跳转到搜索页面
     * @param context
     */
    public static void start(@NonNull Context context){
        Intent intent= new Intent();
        intent.setClass(context,QASearchActivity.class);
        context.startActivity(intent);
    }

    @Override public void initData(Bundle savedInstanceState) {


        // This runs only on a fresh start. When state is being restored, savedInstanceState is
        // non-null and the root fragment is not loaded again.
        if(savedInstanceState == null){
            loadRootFragment(R.id.fl_container, QASearchFragment.newInstance("" , ""));
        }
    }

    @Override public void initParams() {
        unbinder = ButterKnife.bind(this);
    }

    @Override public void initViews() {
        // The activity is passed twice, once as the context and once as the view.
        presenter.attach(this,this,model) ;
    }

    @Override public void onEmpty() {
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // The unbinder is null if initParams never ran, hence the check before unbinding.
        if(unbinder != null){
            unbinder.unbind();
        }
    }

}
