/*
 * Binds ButterKnife fields when the base class calls initViews and releases them in onDestroyView
 * before the base teardown.
 */
package com.normero.normero.module.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;

public abstract class ButterKnifeFragment<T extends BasePresenter,E extends BaseModelCreate> extends BaseFragment<T,E>{

    private Unbinder unbinder;

    @Override
    protected void initViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    public void onDestroyView() {
        // Null when initViews never ran; exceptions from unbind, such as a second unbind, are
        // ignored so super.onDestroyView still runs.
        if (this.unbinder != null) {
            try {
                unbinder.unbind();
            } catch (Exception localException) {
                ;
            }
        }
        super.onDestroyView();
    }
}
