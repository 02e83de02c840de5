/*
 * Shows the hot-enterprise list: a title bar with a back arrow and a "更多" action above a
 * TRecyclerView of HotEnterpriseVH rows that the EnterpriseListPresenter drives. initPresenter
 * attaches the presenter with this fragment as its view. initViews binds the views, wires the list
 * and its listeners, creates the CatLoadingView and starts the first load. Through the
 * EnterpriseListView methods the presenter then shows or hides that dialog, posts Snackbar
 * messages and pushes JobVacantFragment for a chosen enterprise. After setup, the list refreshes
 * each time the fragment becomes visible again.
 */
package com.normero.normero.module.enterprise.enterprise_list;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.module.enterprise.enterprise_all.EnterpriseAllListActivity;
import com.normero.normero.module.enterprise.enterprise_details.JobVacantFragment;
import com.normero.normero.module.enterprise.model.EnterpriseModel;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;
import com.common.log.Logger;
import com.roger.catloadinglibrary.CatLoadingView;

/**
 * 热门企业列表。
 */
@InitParams(layoutId = R.layout.enterprise_list_fragment)
public final class EnterpriseListFragment
    extends BaseFragment<EnterpriseListPresenter, EnterpriseListModule>
    implements EnterpriseListContract.EnterpriseListView
{
  private Unbinder unbinder;
  @BindView(R.id.title_id)
  TextView title_id;
  @BindView(R.id.title_left_arrow)
  ImageView title_left_arrow;
  @BindView(R.id.tRecyclerView)
  TRecyclerView tRecyclerView;
  @BindView(R.id.sure_id)
  TextView sure_id;

  private CatLoadingView loadingDialog;

  /**
   * Set true only at the end of initViews. onHiddenChanged checks it so that a visibility change
   * before setup never calls refresh.
   */
  private boolean initialized = false;

  public EnterpriseListFragment() {}

  /**
   * Back-arrow handler that pops this fragment. The view argument is unused.
   */
  void goBack(View paramView)
  {
    pop();
  }

  /**
   * Dismisses the loading dialog if it exists. The int argument is ignored, and any exception from
   * dismissing is printed rather than thrown.
   */
  void dismissLoadingDialog(int paramInt)
  {
    try
    {
      if (loadingDialog != null) {
        loadingDialog.dismissAllowingStateLoss();
      }
    }
    catch (Exception localObject)
    {
      localObject.printStackTrace();
    }
  }

  /**
   * Same steps as dismissLoadingDialog.
   */
  void dismissLoadingDialogQuietly(int paramInt)
  {
    try
    {
      if (loadingDialog != null) {
        loadingDialog.dismissAllowingStateLoss();
      }
    }
    catch (Exception localObject)
    {
      localObject.printStackTrace();
    }
  }

  /**
   * Shows the dialog under the tag "TRecycle", the same tag showLoading uses. It does nothing
   * before initViews has created the dialog.
   */
  void showLoadingDialog(int paramInt)
  {
    try
    {
      if (loadingDialog != null) {
        loadingDialog.show(getFragmentManager(), "TRecycle");
      }
    }
    catch (Exception localObject)
    {
      localObject.printStackTrace();
    }
  }

  void openAllEnterprises(View v)
  {
    EnterpriseAllListActivity.start(getActivity());
  }

  public static EnterpriseListFragment newInstance()
  {
    return new EnterpriseListFragment();
  }

  @Override
  public void initPresenter()
  {
    ((EnterpriseListPresenter)presenter)
            .attach(context, this, model);
  }

  @Override
  protected void initViews(View paramView)
  {
    unbinder = ButterKnife.bind(this, paramView);
    title_id.setText("热门企业");
    sure_id.setVisibility(View.VISIBLE);
    sure_id.setText("更多");
    // The "更多" action opens the full enterprise list through openAllEnterprises.
    sure_id.setOnClickListener(SeeMoreClickListener.create(this));
      title_left_arrow.setOnClickListener(ListFragmentClickListener.newInstance(this));
    tRecyclerView.setLoadMoreViewHolderClass(HotEnterpriseVH.class).setTag(this);

    // The list receives the same presenter that initPresenter attached to this fragment.
    tRecyclerView.setPresenter(presenter);
    tRecyclerView.setLoadingListener(ItemPositionListener.newInstance(this)).setCompleteListener(ItemActionListener.newInstance(this)).setFirstLoadListener(ItemSelectionListener.newInstance(this));

    // The dialog is created here, so showLoading and hideLoading do nothing if they are called
    // earlier.
    loadingDialog = new CatLoadingView();
    // The first load is requested before initialized is set, so onHiddenChanged cannot refresh
    // until this setup is complete.
    tRecyclerView.loadMore();
    initialized = true;
  }

  @Override
  public void openEnterpriseDetail(EnterpriseModel enterpriseModel)
  {
    // Opens the vacancies page keyed by the enterprise's org_id. A null enterpriseModel throws
    // here.
    start(JobVacantFragment.newInstanceWithEnterpriseId(enterpriseModel.org_id));
  }

  @Override
  public void showMessage(String msg)
  {
    // The Snackbar is anchored on the back arrow, so the views must already be bound.
    Snackbar.make(title_left_arrow, msg, Snackbar.LENGTH_SHORT).show();
  }

  @Override
  public void onLoadComplete() {

  }

  @Override
  public void showLoading()
  {
    if (loadingDialog != null) {
      loadingDialog.show(getFragmentManager(), "TRecycle");
    }
  }

  @Override
  public void hideLoading()
  {
    if (loadingDialog != null) {
      loadingDialog.dismissAllowingStateLoss();
    }
  }

  @Override
  public void onClick(View paramView) {}

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    ButterKnife.bind(this, localView);
    return localView;
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    Logger.e("EnterpriseListFragment", "onHiddenChanged , hidden ： " + hidden );
    // The initialized and null checks stop a visibility change that arrives before initViews from
    // refreshing.
    if (hidden || !initialized || tRecyclerView == null) return;//隐藏时不刷新界面数据
    tRecyclerView.refresh();//恢复时刷新界面数据
  }

}
