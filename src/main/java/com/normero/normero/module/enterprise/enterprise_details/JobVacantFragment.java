/*
 * Shows one enterprise's detail page. The header holds its logo, name, address, domain, rating and
 * follow button, and a radio group switches between a job-position list and an enterprise-info
 * list. initViews wires the listeners, picks the enterprise to load from the fragment arguments
 * and sets up both TRecyclerViews with the presenter. The presenter then drives the screen through
 * the view callbacks below, such as showEnterpriseInfo, showEnumList and onEnumSelected.
 * enterpriseId is the shared state: it comes from the arguments, showEnterpriseInfo replaces it,
 * and the follow, unfollow, comment and job-list requests all read it. Follow and comment actions
 * go ahead only when checkLogin() returns false.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.normero.module.enterprise.enterprise_comment.EnterpriseCommentFragment;
import com.normero.normero.module.enterprise.enterprise_comment.EnterpriseCommentModel;
import com.normero.normero.module.loginguard.LoginRequiredChecker;
import com.normero.normero.module.widget.dialog.DialogFactory;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;
import com.google.common.base.Strings;
import com.roger.catloadinglibrary.CatLoadingView;

import java.util.ArrayList;

@InitParams(layoutId = R.layout.enterprise_details_fragment)
public class JobVacantFragment extends ButterKnifeFragment<JobVacantPresenter, JobVacantModule> implements JobVacantContract.JobVacantView {
    private static final String TAG = "JobVacantFragment";
    /**
     * One dialog per fragment: showEmptyView shows it under the tag "TRecycle" and finishRefresh
     * dismisses it.
     */
    private CatLoadingView loadingDialog = new CatLoadingView();

    @BindView(R.id.tRecyclerView)
    TRecyclerView mJobVacantListRV;
    @BindView(R.id.job_vacant_introd_id)
    TRecyclerView mEnterpriseInfoRV;

    @BindView(R.id.title_id)
    TextView title_id;
    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;
    @BindView(R.id.sure_id)
    TextView sureId;
    @BindView(R.id.job_vacant_company_icon_id)
    ImageView job_vacant_company_icon_id;
    @BindView(R.id.job_vacant_company_name_id)
    TextView job_vacant_company_name_id;
    @BindView(R.id.job_vacant_company_address_id)
    TextView job_vacant_company_address_id;
    @BindView(R.id.job_vacant_company_service_id)
    TextView job_vacant_company_service_id;
    @BindView(R.id.jbo_vacant_menu_id)
    RadioGroup jbo_vacant_menu_id;
    @BindView(R.id.job_vacant_line_one_id)
    TextView job_vacant_line_one_id;
    @BindView(R.id.job_vacant_line_two_id)
    TextView job_vacant_line_two_id;
    @BindView(R.id.mConcernBtn)
    TextView mConcernBtn;
    @BindView(R.id.mRatingBar)
    RatingBar mRatingBar;
    /**
     * Stays null until a non-empty argument sets it. After showEnterpriseInfo it holds the loaded
     * org_id, or "" when no model arrived.
     */
    private String enterpriseId ;
    public static JobVacantFragment newInstance() {
        return new JobVacantFragment();
    }

    /**
     * The id is stored under "enterpriseID", the key loadEnterpriseIdFromArguments reads.
     * newInstance sets no arguments, so it takes the own-enterprise path.
     */
    public static JobVacantFragment newInstanceWithEnterpriseId(String enterpriseId) {
        Bundle args = new Bundle();
        JobVacantFragment fragment = new JobVacantFragment();
        args.putString("enterpriseID", enterpriseId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A non-empty id loads that enterprise. Missing arguments or an empty id load the user's own
     * enterprise.
     */
    private void loadEnterpriseIdFromArguments() {
        Bundle args = getArguments();
        if (args != null) {
            String enterprise = args.getString("enterpriseID");
            if (!TextUtils.isEmpty(enterprise)) {
                enterpriseId = enterprise;
                presenter.loadEnterpriseInfo(enterpriseId);
            } else {
                presenter.loadEnterpriseInfo();
            }
        } else {
            presenter.loadEnterpriseInfo();
        }
    }

    @Override
    protected void onStart2() {
        presenter.attach(context3, this, model2);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding comes after super.onCreateView so the inflated view exists for the @BindView
        // lookups.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The listener is set before check() so that the check fires showMenuPage and the
        // positions tab starts visible.
        jbo_vacant_menu_id.setOnCheckedChangeListener((group, checkedId) -> showMenuPage(group, checkedId));
        jbo_vacant_menu_id.check(R.id.menu_position_id);
        title_left_arrow.setOnClickListener(v -> onBackClick(v));
        title_id.setText("企业信息");
        sureId.setVisibility(View.VISIBLE);
        sureId.setText("评论");
        sureId.setOnClickListener(v -> onCommentClick(v));
        // This runs before the lists are set up, so enterpriseId is already known when
        // mEnterpriseInfoRV loads below. Without an argument id it is still null at that point.
        loadEnterpriseIdFromArguments();

        // The header of the job list is the EnterpriseEnumListModel that showEnumList sets.
        // Position rows come later, from onEnumSelected.
        mJobVacantListRV.setPresenter(presenter)
                .setLoadMoreViewHolderClass(JobVacantVH.class)
                .setViewHolderClass(JobVacantHeadVH.class);

        // The info list requests data with the current enterpriseId. showEnterpriseInfo reloads it
        // once the real id is known.
        mEnterpriseInfoRV.setPresenter(presenter)
                .setLoadMoreViewHolderClass(EnterpriseInfoItemVH.class)
                .setViewHolderClass(EnterpriseInfoHeadVH.class)
                .loadMoreData(enterpriseId).refresh();
        mConcernBtn.setOnClickListener(v -> onConcernClick(v));
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The positions tab shows underline one and the job list; the intro tab shows underline two
     * and the info list. The underlines use INVISIBLE to keep their space, while the hidden list
     * uses GONE. Any other id changes nothing.
     */
    void showMenuPage(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.menu_position_id:
                job_vacant_line_one_id.setVisibility(View.VISIBLE);
                job_vacant_line_two_id.setVisibility(View.INVISIBLE);
                mJobVacantListRV.setVisibility(View.VISIBLE);
                mEnterpriseInfoRV.setVisibility(View.GONE);
                break;
            case R.id.menu_introd_id:
                job_vacant_line_one_id.setVisibility(View.INVISIBLE);
                job_vacant_line_two_id.setVisibility(View.VISIBLE);
                mJobVacantListRV.setVisibility(View.GONE);
                mEnterpriseInfoRV.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEnumSelected(EnterpriseEnumModel enumModel) {
        // A job query needs both a type code and an enterprise id. Without them, pull-to-refresh
        // on the job list is switched off instead.
        if (enumModel == null || TextUtils.isEmpty(enterpriseId)) {
            if (mJobVacantListRV != null) {
                mJobVacantListRV.setRefreshEnabled(false);
            }
            return;
        }
        GetJobListModel mJobModel = new GetJobListModel();
        mJobModel.pos_type1 = enumModel.code;
        mJobModel.institution_id = enterpriseId;
        // The filter travels as the model's string form. getPageAt in JobVacantModel parses data
        // strings back with Gson as GetJobListModel, so this relies on toString giving that JSON.
        mJobVacantListRV.loadMoreData(mJobModel.toString());
        mJobVacantListRV.refresh();
    }

    @Override
    public void showEnterpriseInfo(JobVacantEnterpriseModel jobVacantEnterpriseModel) {
        // Each field falls back to "" when the model or its value is null, and the logo falls back
        // to login_logo.
        ImageLoaderManager.getInstance().loadUrlCircle(_mActivity, jobVacantEnterpriseModel == null ? "" : jobVacantEnterpriseModel.org_img, R.drawable.login_logo, R.drawable.login_logo, job_vacant_company_icon_id);
        job_vacant_company_name_id.setText(jobVacantEnterpriseModel == null ? "" : Strings.nullToEmpty(jobVacantEnterpriseModel.org_name));
        job_vacant_company_address_id.setText(jobVacantEnterpriseModel == null ? "" : Strings.nullToEmpty(Strings.nullToEmpty(jobVacantEnterpriseModel.org_adress)));
        job_vacant_company_service_id.setText(jobVacantEnterpriseModel == null ? "" : Strings.nullToEmpty(jobVacantEnterpriseModel.domain));
        EnterpriseInfoHeadModel headModel = new EnterpriseInfoHeadModel(jobVacantEnterpriseModel == null ? "" : Strings.nullToEmpty(jobVacantEnterpriseModel.remarks));
        mEnterpriseInfoRV.setData(headModel);
        // A null model sets the id to "", so a later comment click shows the empty-id message.
        enterpriseId = jobVacantEnterpriseModel == null ? "" : jobVacantEnterpriseModel.org_id;
        mEnterpriseInfoRV.loadMoreData(enterpriseId).refresh();
        // The rating is display-only; the user cannot change it.
        mRatingBar.setEnabled(false);
        try {
            // For example, ins_score "4" shows 4 stars, a null model or empty score shows 5, and
            // "4.5" makes parseInt throw, so the catch shows 3.
            mRatingBar.setRating(jobVacantEnterpriseModel == null || TextUtils.isEmpty(jobVacantEnterpriseModel.ins_score) ? 5f : Integer.parseInt(jobVacantEnterpriseModel.ins_score));
        } catch (Exception e) {
            mRatingBar.setRating(3f);
        }
        // is_follow "true" in any case or "1" marks the button followed, and any other non-empty
        // value marks it not followed. An empty or null value leaves the button as it was.
        if (jobVacantEnterpriseModel != null && !TextUtils.isEmpty(jobVacantEnterpriseModel.is_follow)) {
            mConcernBtn.setSelected(jobVacantEnterpriseModel.is_follow.toLowerCase().equals(String.valueOf(true)) ||
                    jobVacantEnterpriseModel.is_follow.equals("1"));
            mConcernBtn.setText(mConcernBtn.isSelected() ? "取消关注" : "关注");
        }
    }

    @Override
    public void showMessage(String message) {
        // The Snackbar only needs some view in the hierarchy, so the title arrow serves as its
        // anchor.
        Snackbar.make(title_left_arrow, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showEnumList(ArrayList<EnterpriseEnumModel> mEnterpriseEnumLists) {
        // The tag header is set only once the list has an adapter; a list that arrives earlier is
        // dropped.
        if (mJobVacantListRV != null && mJobVacantListRV.getAdapter() != null) {
            EnterpriseEnumListModel headModel = new EnterpriseEnumListModel();
            headModel.models = mEnterpriseEnumLists;
            mJobVacantListRV.setData(headModel);
        }
    }

    @Override
    public void refreshCommentList() {
        // This only redraws the info list's current items; it requests nothing.
        if (mEnterpriseInfoRV != null) {
            mEnterpriseInfoRV.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {
        if (mJobVacantListRV != null) {
            mJobVacantListRV.setRefreshEnabled(false);
            mJobVacantListRV.refresh();
        }
    }

    @Override
    public void showEmptyView() {
        if (loadingDialog != null) {
            loadingDialog.show(getChildFragmentManager(), "TRecycle");
        }
    }

    @Override
    public void finishRefresh() {
        if (loadingDialog != null) {
            // Dismissing with state loss allowed keeps the dismissal from throwing if it happens
            // after the fragment's state has been saved.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public boolean isLoginMissing() {
        // true means the checker found the login missing, the same value that blocks follow and
        // comment below.
        return checkLogin();
    }

    private void showFollowDialog(Context context, final TextView mConcernBtn) {
        // Only the confirm button has a handler. Cancel is given null, so it does nothing beyond
        // what the dialog itself does.
        DialogFactory.createMessageDialog(context, "提　　　醒", "关注企业后，当企业有新的职位消息发布时您可以接收到相应的职位邀请！", "继续关注", (dialog, which) -> onFollowConfirmed(mConcernBtn, dialog, which), "取消", null, null, true).show();
    }
    final void onFollowConfirmed(TextView mConcernBtn,DialogInterface dialog, int which) {
        // The button shows the followed state before followEnterprise is sent; nothing here waits
        // for or checks the result.
        mConcernBtn.setText("取消关注");
        mConcernBtn.setSelected(true);
        presenter.followEnterprise(enterpriseId);
    }

    /**
     * The selected state means followed. Clicking a followed button unfollows at once, while
     * clicking an unfollowed one asks for confirmation first.
     */
    void onConcernClick(View v) {
        if (!checkLogin()) {
            if (v.isSelected()) {
                ((TextView) v).setText("关注");
                v.setSelected(false);
                presenter.unfollowEnterprise(enterpriseId);
            } else {
                showFollowDialog(v.getContext(), (TextView) v);
            }
        }
    }

    final void onBackClick(View view) {
        pop();
    }

    final void onCommentClick(View view) {
        if (!checkLogin()) {
            // Comments need an enterprise id, so the message is shown instead of opening the
            // comment page.
            if (TextUtils.isEmpty(enterpriseId)) {
                showMessage("企业参数ID为空！");
                return;
            }
            start(EnterpriseCommentFragment.newInstance(enterpriseId, (isCommentAdded, commentModel) -> onCommentAdded(isCommentAdded, commentModel)));
        }
    }

    private void addCommentItem(boolean isCommentAdded, EnterpriseCommentModel commentModel) {
        if (mEnterpriseInfoRV != null && commentModel != null) {
            // A new comment goes in at index 0 so it appears first. Only a null model stops the
            // insert; isCommentAdded is not checked.
            mEnterpriseInfoRV.getBeans().add(0, new EnterpriseInfoItemModel(commentModel));
            mEnterpriseInfoRV.getAdapter().notifyDataSetChanged();
        }
    }

    final void onCommentAdded(boolean isCommentAdded, EnterpriseCommentModel commentModel) {
        addCommentItem(isCommentAdded, commentModel);
    }

    public boolean checkLogin() {
        // A new checker is made on each call and checks against the current activity.
        return (new LoginRequiredChecker()).checkLogin(getActivity());
    }
}
