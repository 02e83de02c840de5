/*
 * Hosts the person-information screen: it binds views, attaches the presenter and loads
 * PersonInfoFragment into fl_container. The two start overloads open it either with no user or
 * with a userID extra. initData reads that extra back to choose which fragment factory to use.
 */
package com.normero.normero.module.person_info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.person_info_activity)
public final class PersonInfoActivity extends BaseActivity<PersonInfoPresenter, PersonInfoModule> {
    private Unbinder unbinder;

    public static void start(@NonNull Context context) {
        final Intent intent = new Intent();
        intent.setClass(context, PersonInfoActivity.class);

        context.startActivity(intent);
    }

    public static void start(@NonNull Context context,String userId) {
        final Intent intent = new Intent();
        intent.setClass(context, PersonInfoActivity.class);
        // The key "userID" must match the one initData reads.
        intent.putExtra("userID",userId);
        context.startActivity(intent);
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
    public void initData(Bundle savedInstanceState) {
        // Loading happens only on a fresh start, so a recreated activity does not create the root
        // fragment a second time.
        if (savedInstanceState == null) {
            if(getIntent()!=null && !TextUtils.isEmpty(getIntent().getStringExtra("userID")))
                loadRootFragment(R.id.fl_container, PersonInfoFragment.newInstanceForUser(getIntent().getStringExtra("userID")));
            else
                loadRootFragment(R.id.fl_container, PersonInfoFragment.newInstance());
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null if initParams never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
