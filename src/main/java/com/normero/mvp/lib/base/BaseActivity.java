/*
 * Base activity that fixes the order of screen setup and forwards the activity lifecycle to a
 * presenter. onCreate sets the layout and runs the subclass hooks initParams, initViews and
 * initData in that order. Only then does it call the presenter's onCreate2, so the presenter can
 * rely on views and data being ready. Each later lifecycle callback calls the matching presenter
 * hook after the superclass method, and skips it while presenter is null.
 */
package com.normero.mvp.lib.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;

import com.normero.mvp.lib.util.TypeUtil;

public abstract class BaseActivity<T extends BasePresenter, E extends BaseModelCreate> extends AbsBaseActivity implements ProgressView {
    protected Context context;

    /**
     * Final, so subclasses shape setup only through the three abstract hooks; context is assigned
     * after initParams, so initParams still sees it as null.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        initParams();
        context = this;
        // presenter and model are created from the generic type arguments of the subclass
        presenter = (T) TypeUtil.newInstance(this, 0);
        model = (E) TypeUtil.newInstance(this, 1);
        initViews();
        initData(savedInstanceState);
        if (presenter != null) {
            presenter.onCreate2(savedInstanceState);
        }
    }


    public abstract void initParams();

    public abstract void initViews();

    public abstract void initData(Bundle savedInstanceState);

    protected T presenter;

    protected E model;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy2();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause2();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (presenter != null) {
            presenter.onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume2();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart2();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop2();
        }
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

    /**
     * Final: subclasses may call it but cannot override it, so the call in onCreate always reaches
     * the superclass.
     */
    @Override
    public final void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
    }
}
