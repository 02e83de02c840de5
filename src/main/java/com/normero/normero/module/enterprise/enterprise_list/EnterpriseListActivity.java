/*
 * Hosts the enterprise list screen. start opens this activity through an explicit intent, and on
 * first creation it loads EnterpriseListFragment into fl_container as the root fragment. Its own
 * presenter is attached with this context and no view, and its ButterKnife bindings are released
 * after super.onDestroy.
 */
package com.normero.normero.module.enterprise.enterprise_list;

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
 *  企业列表页面
 */
@InitParams(layoutId = R.layout.enterprise_list_activity)
public final class EnterpriseListActivity
  extends BaseActivity<EnterpriseListPresenter, EnterpriseListModule>
{
  private Unbinder unbinder;
  
  public EnterpriseListActivity() {}
  
  public static void start(@NonNull Context paramContext)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(paramContext, EnterpriseListActivity.class);
    paramContext.startActivity(localIntent);
  }
  
  @Override
  public void initData(Bundle paramBundle)
  {
    // A non-null Bundle means the activity is being recreated and its fragments come back from
    // saved state. Loading the root again would add a second list fragment.
    if (paramBundle == null) {
      loadRootFragment(R.id.fl_container, EnterpriseListFragment.newInstance());
    }
  }
  
  @Override
  public void initParams()
  {
    unbinder = ButterKnife.bind(this);
  }
  
  @Override
  public void initViews()
  {
    ((EnterpriseListPresenter)presenter).attach(this, null, model);
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    if (unbinder != null) {
      unbinder.unbind();
    }
  }
}
