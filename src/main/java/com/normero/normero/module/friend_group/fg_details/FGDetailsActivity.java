/*
 * Hosts the friend-group post detail screen. start puts a post into the launch intent under the
 * FgBaseModel simple class name, and initData reads it back under the same key and loads a
 * FgdetailsFragment as root into fl_container. ButterKnife is bound in initParams and released in
 * onDestroy, and initViews attaches the presenter to this activity with the model.
 */
package com.normero.normero.module.friend_group.fg_details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.module.friend_group.FgBaseModel;
import com.normero.lib.friendship.FriendshipModule;
import com.normero.lib.friendship.FriendshipPresenter;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

import java.io.Serializable;

@InitParams(layoutId = R.layout.fg_details_activity)
public final class FGDetailsActivity extends BaseActivity<FriendshipPresenter, FriendshipModule>{

    private Unbinder unbinder;

    public static void start(@NonNull Context mContext, @NonNull FgBaseModel mFgBaseModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(FgBaseModel.class.getSimpleName(), mFgBaseModel);

        Intent intent = new Intent();
        intent.setClass(mContext, FGDetailsActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs only when savedInstanceState is null, so the root fragment is added on a fresh
        // launch and not again when the activity is recreated.
        if(savedInstanceState == null){
            if(null == getIntent()){
                finish();
                return;
            }
            Bundle bundle = getIntent().getExtras();
            if(null == bundle){
                finish();
                return;
            }
            Serializable data = bundle.getSerializable(FgBaseModel.class.getSimpleName());
            // A missing payload returns without finishing, so the activity stays open with nothing
            // loaded. A missing intent or bundle finishes it.
            if(data == null) return;
            if(data instanceof FgBaseModel) {
                FgBaseModel mFgBaseModel = (FgBaseModel) data;
                loadRootFragment(R.id.fl_container, FgdetailsFragment.newInstance(mFgBaseModel));
            }else if(data instanceof String){
                String id = (String) data;
                loadRootFragment(R.id.fl_container, FgdetailsFragment.newInstance(id));
            }else{
                finish();
            }
        }
    }

    @Override
    public void initParams() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        presenter.attach(this,null,model);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(unbinder != null){
            unbinder.unbind();
        }
    }
}
