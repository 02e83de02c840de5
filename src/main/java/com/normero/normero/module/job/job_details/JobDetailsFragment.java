/*
 * Shows one job position's details, loaded by id through JobDetailsPresenter. From this screen the
 * user can collect or uncollect the position, send a resume after a confirm dialog, chat with the
 * poster, or open the poster's profile or the institution's vacancies. initViews reads the id from
 * the arguments and asks the presenter to load it; results come back through the View2 methods,
 * where showJobDetail fills the views and rebinds the detail click listeners to the new data.
 * Listener classes reach the private handlers through the static dispatch methods, and the resume,
 * chat and collect actions first pass a login check. A successful collect or cancel, and a
 * matching login event on SafeEventBus, reload the same id.
 */
package com.normero.normero.module.job.job_details;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.accounts.LoginStatusEvent;
import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.normero.module.enterprise.enterprise_details.JobVacantFragment;
import com.normero.normero.module.job.model.JobPosition;
import com.normero.normero.module.loginguard.LoginRequiredChecker;
import com.normero.normero.module.person_info.PersonInfoActivity;
import com.normero.normero.module.widget.dialog.DialogFactory;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.normero.star.R;
import com.google.common.base.Strings;
import com.google.common.eventbus.Subscribe;
import com.roger.catloadinglibrary.CatLoadingView;

/**
 * The annotation names the layout, job_details_fragment, whose views the fields below are bound
 * to.
 */
@InitParams(layoutId = R.layout.job_details_fragment)
public class JobDetailsFragment extends ButterKnifeFragment<JobDetailsPresenter, JobDetailsModule> implements JobDetailsContract.View2 {

    /**
     * These fields are package-private so JobDetailsFragment$$ViewBinder, in the same package, can
     * assign and clear them.
     */
    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;
    @BindView(R.id.title_id)
    TextView title_id;
    @BindView(R.id.detail_position_name_id)
    TextView detail_position_name_id;
    @BindView(R.id.detail_salary_id)
    TextView detail_salary_id;
    @BindView(R.id.detail_adress_id)
    TextView detail_adress_id;
    @BindView(R.id.detail_work_year_id)
    TextView detail_work_year_id;
    @BindView(R.id.detail_qualifications_id)
    TextView detail_qualifications_id;
    @BindView(R.id.detail_state_of_office_id)
    TextView detail_state_of_office_id;
    @BindView(R.id.detail_position_temptation_id)
    TextView detail_position_temptation_id;
    @BindView(R.id.enterprise_layout)
    ViewGroup mEnterpriseLayout;
    @BindView(R.id.detail_company_icon_id)
    ImageView detail_company_icon_id;
    @BindView(R.id.detail_company_name_id)
    TextView detail_company_name_id;
    @BindView(R.id.detail_company_address_id)
    TextView detail_company_address_id;
    @BindView(R.id.detail_company_service_id)
    TextView detail_company_service_id;
    @BindView(R.id.detail_position_des_id)
    TextView detail_position_des_id;
    @BindView(R.id.detail_work_address_id)
    TextView detail_work_address_id;
    @BindView(R.id.detail_user_avatar_id)
    ImageView detail_user_avatar_id;
    @BindView(R.id.detail_user_name_id)
    TextView detail_user_name_id;
    @BindView(R.id.detail_user_position_id)
    TextView detail_user_position_id;
    @BindView(R.id.detail_user_login_time_id)
    TextView detail_user_login_time_id;
    @BindView(R.id.detail_send_resume_id)
    Button detail_send_resume_id;
    @BindView(R.id.detail_chat_id)
    Button detail_chat_id;
    @BindView(R.id.title_right_id)
    ImageView title_right_id;
    @BindView(R.id.user_info_layout)
    View mUserInfoLayout;

    /**
     * Read from the arguments in initViews and reused for every reload after a collect, a cancel
     * or a login event.
     */
    String jobId;
    /**
     * Set from the loaded detail in showJobDetail and null until then, so resume sending and the
     * callbacks have no id before the first load.
     */
    private String positionId;
    /**
     * Built once in initViews and dismissed in onDestroy if still showing.
     */
    private Dialog applyDialog;
    /**
     * Optional listener told of collect and cancel results; assigned through
     * newInstanceWithCallback or setCallback.
     */
    private Callback callback;
    /**
     * Created with the fragment and reused for every showLoading and hideLoading call.
     */
    private CatLoadingView loadingDialog = new CatLoadingView();

    /**
     * The id travels in the arguments bundle, while the callback is set directly on the instance;
     * a null callback leaves the field unset.
     */
    public static JobDetailsFragment newInstanceWithCallback(final String jobId,final Callback callback) {
        Bundle bundle = new Bundle();
        JobDetailsFragment jobDetailsFragment = new JobDetailsFragment();
        bundle.putString(JobDetailsActivity.EXTRA_JOB_ID, jobId);
        jobDetailsFragment.setArguments(bundle);
        if (callback != null) {
            jobDetailsFragment.setCallback(callback);
        }
        return jobDetailsFragment;
    }

    public static JobDetailsFragment newInstance(final String jobId) {
        return newInstanceWithCallback(jobId, null);
    }

    /**
     * Hands the presenter the context, this fragment as its view, and model.
     */
    @Override
    protected void onStart2() {
        presenter.attach(context, this, model);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Snackbar needs an attached view, so nothing is shown once getView() is null; any exception
     * from showing is swallowed.
     */
    @Override
    public void showToastRes(@StringRes int resId) {
        try {
            if(getView() != null) {
                Snackbar.make(getView(),getString(resId),Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Registration here pairs with the unregister in onDestroy. The apply dialog is built before
     * the argument checks.
     */
    @Override
    protected void initViews(final View view) {
        SafeEventBus.getInstance().register(this);
        super.initViews(view);
        initApplyDialog();

        Bundle arguments = getArguments();
        // Without arguments, or with an empty id, there is nothing to load, so the fragment pops
        // itself at once and skips the presenter call.
        if (arguments == null) {
            pop();
            return;
        }
        jobId = arguments.getString(JobDetailsActivity.EXTRA_JOB_ID);
        if (TextUtils.isEmpty(jobId)) {
            pop();
            return;
        }
        presenter.loadJobDetail(jobId);
        title_id.setText("职位详情");
        title_right_id.setVisibility(View.VISIBLE);
        // The collect icon starts in its not-collected state until showJobDetail picks the real
        // one from the favorite id.
        title_right_id.setImageResource(R.drawable.top_collection);
        title_left_arrow.setOnClickListener(BackClickListener.create(this));
    }

    /**
     * Receives the positionId of the last loaded detail after a successful collect or cancel.
     */
    public interface Callback {
        void onCollected(String positionId);
        void onCancelled(String positionId);
    }

    public void setCallback(final Callback callback) {
        this.callback = callback;
    }

    /**
     * The action listeners are cleared first, so a reload whose detail lacks position_detail or
     * create_user_info leaves those buttons inert instead of bound to the previous data.
     */
    @Override
    public void showJobDetail(final JobDetailsModule module) {
        detail_chat_id.setOnClickListener(null);
        detail_send_resume_id.setOnClickListener(null);
        mEnterpriseLayout.setOnClickListener(null);
        title_right_id.setOnClickListener(null);
        if(module == null){
            title_right_id.setOnClickListener(null);
        }else{
            final JobPosition positionDetail = module.position_detail;
            if (positionDetail != null) {
                // A null, empty or "0" favorite id means not collected; the icon collects, or
                // cancels the collect once collected.
                if(TextUtils.isEmpty(positionDetail.position_favorite_id) || positionDetail.position_favorite_id.equals("0")){
                    title_right_id.setImageResource(R.drawable.top_collection);
                }else{
                    title_right_id.setImageResource(R.drawable.top_collection_on);
                }
                // The listener captures this positionDetail, so the collect decision uses the
                // favorite id from this load; the reload after each collect or cancel refreshes
                // it.
                title_right_id.setOnClickListener(JobModelActionClickListener.create(this, positionDetail));
                detail_position_name_id.setText(Strings.nullToEmpty(positionDetail.pos_name));
                detail_salary_id.setText(Strings.nullToEmpty(positionDetail.getSalary()));
                // Province and city are joined without a separator, and a null part becomes empty:
                // province "A" with a null city shows "A".
                detail_adress_id.setText(Strings.nullToEmpty(positionDetail.province_desc)+Strings.nullToEmpty(positionDetail.city_desc));
                detail_work_year_id.setText(Strings.nullToEmpty(positionDetail.work_experience_desc));
                detail_qualifications_id.setText(Strings.nullToEmpty(positionDetail.edu_requirement_desc));
                detail_state_of_office_id.setText(Strings.nullToEmpty(positionDetail.getPosProperty()));
                // The label prefix is added only when pos_temptation is non-empty, so a missing
                // temptation shows empty text rather than a bare label.
                detail_position_temptation_id.setText(Strings.nullToEmpty(TextUtils.isEmpty(positionDetail.pos_temptation)?"":"职位诱惑:"+positionDetail.pos_temptation));
                detail_company_name_id.setText(Strings.nullToEmpty(positionDetail.institution_name));
                detail_company_address_id.setText(Strings.nullToEmpty(positionDetail.institution_address));
                detail_company_service_id.setText(positionDetail.institution_domain);
                detail_position_des_id.setText(Strings.nullToEmpty(positionDetail.pos_desc));
                // The full work address is province, city, county and street address concatenated,
                // with each null part treated as empty.
                detail_work_address_id.setText(Strings.nullToEmpty(Strings.nullToEmpty(positionDetail.province_desc)+Strings.nullToEmpty(positionDetail.city_desc)+Strings.nullToEmpty(positionDetail.county_desc)+Strings.nullToEmpty(positionDetail.work_address)));
                detail_user_name_id.setText(Strings.nullToEmpty(positionDetail.create_username));
                // The poster's role text is fixed rather than read from the data.
                detail_user_position_id.setText("HRBP");
                detail_user_login_time_id.setText(Strings.nullToEmpty(positionDetail.create_date));
                ImageLoaderManager.getInstance().loadUrl(context,positionDetail.institution_image,R.drawable.login_logo,R.drawable.login_logo,detail_company_icon_id);
                mUserInfoLayout.setOnClickListener(ModuleClickListener.create(module));
                mEnterpriseLayout.setOnClickListener(JobModelClickListener.create(this, positionDetail));
                // Stored for onApplyConfirmed and for the collect and cancel callbacks.
                positionId = positionDetail.id;
                detail_send_resume_id.setOnClickListener(FragmentClickListener.create(this));
            }
            // The avatar and chat depend on create_user_info, so without it the chat button keeps
            // the null listener set above.
            if(module.create_user_info != null){
                ImageLoaderManager.getInstance().loadUrlCircle(context,module.create_user_info.user_img,R.drawable.login_logo,R.drawable.login_logo,detail_user_avatar_id);
                detail_chat_id.setOnClickListener(FragmentModuleClickListener.create(this,module));
            }
        }
    }

    @Override
    public void showToast(final String msg) {
        try {
            if(getView() != null) {
                Snackbar.make(getView(),msg,Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onCollectStateUpdated(final boolean collected) {

    }

    @Override
    public void onCollectResult(final boolean success, final String msg) {
        // On success the icon switches to collected, the detail reloads with its favorite id (so the
        // next tap cancels) and the callback gets the stored positionId. The message is shown in
        // every case.
        if (success) {
            title_right_id.setImageResource(R.drawable.top_collection_on);
            presenter.loadJobDetail(jobId);
            if (callback != null) {
                callback.onCollected(positionId);
            }
        }
        showToast(msg);
    }

    @Override
    public void onCancelCollectResult(final boolean success, final String msg) {
        // On success the icon switches back to not collected, the detail reloads and the callback
        // is told.
        if (success) {
            title_right_id.setImageResource(R.drawable.top_collection);
            presenter.loadJobDetail(jobId);
            if (callback != null) {
                callback.onCancelled(positionId);
            }
        }
        showToast(msg);
    }

    /**
     * The same CatLoadingView instance is shown under the tag "TRecycle" in the child fragment
     * manager. Failures when showing are printed, not thrown.
     */
    @Override
    public void showLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.show(getChildFragmentManager(), "TRecycle");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        try {
            if (loadingDialog != null) {
                // dismissAllowingStateLoss still works after the fragment state has been saved,
                // where a plain dismiss would throw.
                loadingDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from BackClickListener, which can reach it because it is package-private.
     */
    final void onBackClick(final View v) {
        pop();
    }

    /**
     * Reached through dispatchApplyConfirmed. While positionId is empty, because no detail has
     * loaded yet, nothing is sent.
     */
    private void onApplyConfirmed(final DialogInterface dialog, final int which) {
        if (!TextUtils.isEmpty(positionId)) {
            presenter.sendResume(positionId);
        }
    }

    /**
     * When checkLoginRequired returns true, the action stops; the confirm dialog opens only when
     * it returns false.
     */
    private void onResumeClick(final View v) {
        if (!checkLoginRequired()) {
            showApplyDialog();
        }
    }

    /**
     * Uses the module captured when the listener was set, and passes _mActivity to the presenter
     * as the activity to start chat from.
     */
    private void onChatClick(final JobDetailsModule module, final View v) {
        if (!checkLoginRequired()) {
            presenter.startChat(_mActivity, module);
        }
    }

    /**
     * Follows the same favorite-id rule as the icon: null, empty or "0" calls collectJob, and any
     * other value calls cancelCollectJob, both with position.id.
     */
    private void onCollectClick(final JobPosition position, final View v) {
        if (!checkLoginRequired()) {
            if (TextUtils.isEmpty(position.position_favorite_id) || position.position_favorite_id.equals("0")) {
                presenter.collectJob(position.id);
            } else {
                presenter.cancelCollectJob(position.id);
            }
        }
    }


    /**
     * Opens the institution's vacancy list by institution_id, with no login check.
     */
    private void onInstitutionClick(final JobPosition position, final View v) {
        start(JobVacantFragment.newInstanceWithEnterpriseId(position.institution_id));
    }

    // Entry points for the listener classes, which cannot reach the private handlers above.
    static void dispatchApplyConfirmed(JobDetailsFragment fragment, DialogInterface dialog, int which) {
        fragment.onApplyConfirmed(dialog, which);
    }

    static void dispatchChatClick(JobDetailsFragment fragment, JobDetailsModule module, View v) {
        fragment.onChatClick(module, v);
    }

    static void dispatchCollectClick(JobDetailsFragment fragment, JobPosition position, View v) {
        fragment.onCollectClick(position, v);
    }

    static void dispatchResumeClick(JobDetailsFragment fragment, View v) {
        fragment.onResumeClick(v);
    }

    static void dispatchInstitutionClick(JobDetailsFragment fragment, JobPosition position, View v) {
        fragment.onInstitutionClick(position, v);
    }

    /**
     * Delegates to LoginRequiredChecker with the host activity; callers go ahead only when it
     * returns false.
     */
    public boolean checkLoginRequired() {
        return new LoginRequiredChecker().checkLogin(getActivity());
    }

    /**
     * Static because it needs only the module and the clicked view; a missing create_user_info
     * passes "" as the user id to PersonInfoActivity.
     */
    static void onAvatarClick(final JobDetailsModule module, final View v) {
        PersonInfoActivity.start(v.getContext(), module.create_user_info == null ? "" : module.create_user_info.user_id);
    }

    /**
     * The dialog is created once and reused; the listener from DialogClickListener.create(this) is
     * the only non-null listener handed to the dialog factory.
     */
    private void initApplyDialog() {
        DialogInterface.OnClickListener listener = DialogClickListener.create(this);
        applyDialog = DialogFactory.createMessageDialog(_mActivity, "确认发送", "发送不可撤回，确认发送?", "立即发送", listener, "再考虑下", null, null, true);
    }

    /**
     * The isShowing check stops a second tap from showing the dialog again while it is open.
     */
    private void showApplyDialog() {
        if (applyDialog != null && !applyDialog.isShowing()) {
            applyDialog.show();
        }
    }

    /**
     * Unregisters from the bus so no events reach a destroyed fragment, and dismisses a still-open
     * dialog before its window goes away.
     */
    @Override
    public void onDestroy() {
        SafeEventBus.getInstance().unregister(this);
        if (applyDialog != null && applyDialog.isShowing()) {
            applyDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Any BaseEventModel posted on the bus arrives here; only a LoginStatusEvent whose
     * getCommond() is 0 triggers a reload of jobId.
     */
    @Subscribe
    public void onEventBus(final BaseEventModel model) {
        if(model != null){
            if(model instanceof LoginStatusEvent && model.getCommond() == 0){
                presenter.loadJobDetail(jobId);
            }
        }
    }
}
