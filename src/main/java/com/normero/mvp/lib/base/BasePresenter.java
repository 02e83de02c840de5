/*
 * Base presenter holding a model, a view and a context set by attach, plus an RxManager for its
 * subscriptions; each lifecycle hook is an empty default for subclasses.
 */
package com.normero.mvp.lib.base;

import android.content.Context;
import android.os.Bundle;

import com.normero.mvp.lib.base.rx.RxManager;
import com.normero.mvp.lib.view.MvpView;

public abstract class BasePresenter<E,T> {
    public E model;
    public T view;
    public Context context;
    protected MvpView mvpView;

    public RxManager rxManager = new RxManager();

    public void attach(Context context, T view, E model) {
        this.context = context;
        this.view = view;
        this.model = model;
    }

    public void setApiConfig(MvpView mvpView) {
        this.mvpView = mvpView;
    }

    public void onCreate2(Bundle savedInstanceState) {
    }

    public void onStart2() {
    }

    public void onResume2() {
    }

    public void onRestart() {
    }


    public void onPause2() {
    }

    public void onStop2() {
    }


    /**
     * Subclasses overriding this must call super, or the RxManager's subscriptions are left in
     * place.
     */
    public void onDestroy2(){
        rxManager.clear();
    }
}
