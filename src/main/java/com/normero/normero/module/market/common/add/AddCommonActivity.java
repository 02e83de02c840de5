/*
 * Hosts one AddCommonFragment in R.id.fl_container and passes the int "type" extra given to start
 * on to the fragment's arguments. The activity only binds views and leaves its view callbacks
 * empty, so the screen content and the back handling live in the fragment.
 */
package com.normero.normero.module.market.common.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.activity_common_detail)
public final class AddCommonActivity extends BaseActivity<AddCommonPresenter, AddCommonModule> implements AddCommonContract.View2 {

    /**
     * Builds an explicit intent that carries the type the fragment should show, for example 0 or
     * 2.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(context, AddCommonActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void initParams() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The fragment is loaded only on a fresh start; after recreation the fragment manager
        // restores the earlier fragment, so loading again would stack a second root.
        if (savedInstanceState == null) {
            if(getIntent() != null && getIntent().getExtras() != null){
                loadRootFragment(R.id.fl_container, AddCommonFragment.newInstance(getIntent().getExtras().getInt("type")));
            }else{
                // With no extras the fragment falls back to type 0.
                loadRootFragment(R.id.fl_container, AddCommonFragment.newInstance(0));
            }
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
