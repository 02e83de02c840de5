/*
 * Hosts the edit layout as an activity. initParams binds the views and sets a fixed title,
 * initViews attaches the presenter with a null view, and onDestroy unbinds.
 */
package com.normero.normero.module.qa.qa_edit;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.qa_edit_activity)
public final class QAEditActivity extends BaseActivity<QaeditPresenter, QaeditModule> {
    private Unbinder unbinder;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void initParams() {
        // This must run before the next line, or tv_title would still be null.
        this.unbinder = ButterKnife.bind(this);
        this.tv_title.setText("hello, the new one");
    }

    @Override
    public void initViews() {
        ((QaeditPresenter) this.presenter).attach(this, null, this.model);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unbinder is null when initParams never ran.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }
}
