/*
 * Hosts the comment fragment as a standalone screen. start puts the institution id into an intent
 * extra, and initData passes it into the fragment it loads into the container.
 */
package com.normero.normero.module.enterprise.enterprise_comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.enterprise_comment_activity)
public final class EnterpriseCommentActivity extends BaseActivity<EnterpriseCommentPresenterImpl, EnterpriseCommentModule> {

    /**
     * Launches with a plain Intent; the "institution_id" key must match the one read back in
     * initData.
     */
    public static void start(@NonNull Context context, @NonNull String institutionId) {
        Intent intent = new Intent();
        intent.setClass(context, EnterpriseCommentActivity.class);
        intent.putExtra("institution_id", institutionId);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Loads only on a fresh start, because after recreation the fragment manager restores the
        // earlier fragment itself; no callback is passed, so results reach only the fragment.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, EnterpriseCommentFragment.newInstance(getIntent().getStringExtra("institution_id"), null));
        }
    }

    private Unbinder unbinder;

    @Override
    public void initParams() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        // Attaches with a null view; the fragment's initPresenter supplies the fragment as the
        // view that receives results.
        presenter.attach(this, null, model);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }
}
