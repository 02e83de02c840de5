/*
 * Shows the paged list of followed enterprises and acts as the presenter's view. initViews binds
 * the views, wires the list to EnterpriseConcernVH and the presenter, hooks the list's loading
 * callbacks to a cat loading dialog and requests the first page. onStart2 attaches the presenter,
 * which later calls back into removeItem, openDetail, showMessage and the loading methods. The
 * loaded flag lets onHiddenChanged reload the list each time the fragment becomes visible again
 * after that first load.
 */
package com.normero.normero.module.enterprise.enterprise_concern;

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

import com.normero.normero.module.enterprise.enterprise_details.JobVacantFragment;
import com.normero.normero.module.enterprise.model.EnterpriseModel;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

@InitParams(layoutId = R.layout.enterprise_concern_fragment)
public final class EnterpriseConcernFragment extends BaseFragment<EnterpriseConcernPresenter, EnterpriseConcernModule> implements EnterpriseConcernContract.EnterpriseConcernView {

    public static EnterpriseConcernFragment newInstance() {
        return new EnterpriseConcernFragment();
    }

    @BindView(R.id.title_id)
    TextView title_id;
    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;
    @BindView(R.id.tRecyclerView)
    TRecyclerView tRecyclerView;

    private Unbinder unbinder;
    private com.roger.catloadinglibrary.CatLoadingView loadingDialog;

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onStart2() {
        presenter.attach(context3, this, model2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        title_id.setText("我关注的企业");
        title_left_arrow.setOnClickListener(v -> onBackClick(v));

        // The list builds rows from EnterpriseConcernVH and gives them this presenter, which the
        // row click handlers fetch to call unfollow and openDetail.
        tRecyclerView.setLoadMoreViewHolderClass(EnterpriseConcernVH.class)
                .setPresenter(presenter)
                .setTag(this);

        // The page index passed to each callback is ignored, so every page start shows the dialog,
        // and both completion and first load close it.
        tRecyclerView
                .setLoadingListener(pageIndex -> showLoadingDialog(pageIndex))
                .setCompleteListener(pageIndex -> dismissLoadingQuietly(pageIndex))
                .setFirstLoadListener(pageIndex -> dismissLoading(pageIndex));


        // Created before loadMore so that the loading callback finds a dialog to show for the
        // first page; with a null field the check would skip it.
        loadingDialog = new com.roger.catloadinglibrary.CatLoadingView();

        tRecyclerView.loadMore();
        // Set only after the first load is requested, so a visibility change before initViews does
        // not refresh an unconfigured list.
        loaded = true;
    }

    private boolean loaded = false;

    @Override
    public final void removeItem(EnterpriseConcernModel element) {
        // indexOf relies on the model's equals; an element that is already gone gives -1, and
        // nothing is removed.
        int index = tRecyclerView.getBeans().indexOf(element);
        if(index >= 0) {
            tRecyclerView.removeBeanAt(index);
        }
    }

    @Override
    public final void openDetail(EnterpriseModel item) {
        start(JobVacantFragment.newInstanceWithEnterpriseId(item.org_id));
    }

    final void showLoadingDialog(int pageIndex) {
        try {
            if(loadingDialog != null) {
                // This is the same dialog and tag that showLoading uses, so paging and presenter
                // calls drive one dialog.
                loadingDialog.show(getFragmentManager(), "TRecycle");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void dismissLoadingQuietly(int pageIndex) {

        try {
            if(loadingDialog != null) {
                // dismissAllowingStateLoss closes the dialog even after the fragment's state was
                // saved, where a plain dismiss would throw.
                loadingDialog.dismissAllowingStateLoss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void dismissLoading(int pageIndex) {
        try {
            if(loadingDialog != null) {
                loadingDialog.dismissAllowingStateLoss();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String message) {
        // The back arrow only serves as the anchor from which the Snackbar finds a parent layout.
        Snackbar.make(title_left_arrow, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showLoading() {
        if(loadingDialog != null) {
            loadingDialog.show(getFragmentManager(), "TRecycle");
        }
    }

    @Override
    public void hideLoading() {
        if(loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    private void onBackClick(View view) {
        pop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        com.common.log.Logger.e("EnterpriseListFragment", "onHiddenChanged , hidden ： " + hidden);
        if(!hidden && loaded && tRecyclerView != null) {
            tRecyclerView.refresh();
        }
    }
}
