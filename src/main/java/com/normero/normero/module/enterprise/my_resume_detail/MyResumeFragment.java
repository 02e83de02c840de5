/*
 * Shows a resume either as the user's own editable resume or as a read-only view, and sends every
 * edit back through the presenter. The arguments set in the factory methods decide, in onStart2,
 * whether a resume is loaded and whether editable is true. initViews then shows or hides the edit
 * controls based on that flag. A loaded resume arrives through showResume, which keeps it as
 * resumeDetail and rebuilds every section from it. Each editor screen started from here calls back
 * into an add, save or remove method, or into updateTags. Each of these changes that shared model
 * and then calls refreshResume, which redraws the sections and asks the presenter to persist the
 * model behind a loading indicator. Finishing the save leads to onUpdateSuccess or showError.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.normero.module.enterprise.my_resume_edit.MyApplyTargetEditFragment;
import com.normero.normero.module.enterprise.my_resume_edit.MyEducationEditFragment;
import com.normero.normero.module.enterprise.my_resume_edit.MyResumeEditFragment;
import com.normero.normero.module.enterprise.my_resume_edit.MyWorkEditFragment;
import com.normero.normero.module.job.model.JobEnumItem;
import com.normero.normero.module.job.technology_label.JobGetSearchPositionModel;
import com.normero.normero.module.job.technology_label.TechLabelMultiFragment;
import com.normero.normero.module.widget.dialog.DialogFactory;
import com.normero.lib.account.UserInfo;
import com.normero.lib.thirdutils.permission.PermissionListener;
import com.normero.lib.thirdutils.permission.PermissionRequestBuilder;
import com.normero.lib.thirdutils.upload_file.ImageUploader;
import com.normero.lib.thirdutils.upload_file.TokenModel;
import com.normero.lib.thirdutils.upload_file.UploadFileModel;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.star.R;
import com.common.log.Logger;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.roger.catloadinglibrary.CatLoadingView;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * &#064;description 我的简历
 */
@InitParams(layoutId = R.layout.enterprise_my_resume_activity)
public class MyResumeFragment extends ButterKnifeFragment<ResumeDetailPresenter, ResumeDetailModel> implements View.OnClickListener, MyResumeDetailContract.ResumeDetailView {
    private static final String TAG = "MyResumeFragment";
    /**
     * The bound fields are package-private and are assigned by MyResumeFragment$$ViewBinder. Each
     * ID here must match the one used there.
     */
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.title_id)
    TextView title_id;
    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;
    /**
     * Fields typed as plain View are only shown or hidden. They are never read or written as text.
     */
    @BindView(R.id.add_avatar_layout_id)
    View mAddAvatarTag;
    @BindView(R.id.resume_avatar_id)
    ImageView mAvatarIV;
    @BindView(R.id.resume_avatar_change_id)
    View mChangeAvatarTV;

    @BindView(R.id.base_info_tag_id)
    View mBaseInfoTagTV;
    @BindView(R.id.technology_tag_id)
    View mTechTagTV;

    @BindView(R.id.degree_tag_id)
    View mDegreeTagTV;
    @BindView(R.id.edu_tag_id)
    View mEduTagTV;
    @BindView(R.id.resume_tag_id)
    View mResumeTagTV;


    @BindView(R.id.my_enterprise_name_id)
    TextView mUserNameET;

    @BindView(R.id.my_enterprise_sex_id)
    TextView mUserSexTV;

    @BindView(R.id.my_enterprise_degree_id)
    TextView mUserDegreeET;
    @BindView(R.id.my_enterprise_work_year_id)
    TextView mUserWorkYearET;

    @BindView(R.id.my_enterprise_service_situation_id)
    TextView mServiceSituationTV;

    @BindView(R.id.my_enterprise_city_id)
    TextView mUserCityET;

    @BindView(R.id.my_enterprise_phone_id)
    TextView mUserPhoneET;
    @BindView(R.id.my_enterprise_email_id)
    TextView mUserEmailET;

    @BindView(R.id.my_enterprise_introduction_id)
    TextView mIntroductionET;

    /**
     * The tags are drawn by showTechnologies from resumeDetail.tags.
     */
    @BindView(R.id.my_enterprise_technology_id)
    GeoloTagGroup mTechnologyTagGroup;
    @BindView(R.id.my_enterprise_degree_layout_id)
    LinearLayout mWorkExpLayout;
    @BindView(R.id.my_enterprise_teach_layout_id)
    LinearLayout mEducationExpLayout;
    @BindView(R.id.my_enterprise_resume_layout_id)
    LinearLayout mApplyTargetLayout;

    @BindView(R.id.my_enterprise_name_edit_id)
    TextView mUserBaseInfoEditBtn;
    @BindView(R.id.my_enterprise_technology_edit_id)
    TextView mUserTechnologyEditBtn;
    @BindView(R.id.my_enterprise_degree_edit_id)
    TextView mUserWorkExpEditBtn;
    @BindView(R.id.my_enterprise_teach_edit_id)
    TextView mUserEductionEditBtn;
    @BindView(R.id.my_enterprise_resume_edit_id)
    TextView mUserApplyTargetEditBtn;

    /**
     * The one resume model that every show, edit and save path reads and changes. It stays null
     * until showResume receives a resume or getOrCreateResume creates an empty one.
     */
    private ResumeDetailModel resumeDetail = null;
    /**
     * Starts as true, so a fragment with no arguments, or with arguments that match neither branch
     * in onStart2, is editable.
     */
    private boolean editable = true;
    /*loadingIndicatorView菊花*/
    private CatLoadingView loadingDialog;

    /**
     * No arguments are set, so onStart2 takes the editable branch and makes no load call.
     */
    public static MyResumeFragment newInstance() {
        return new MyResumeFragment();
    }

    /**
     * 查看简历条目，不能编辑的
     */
    public static MyResumeFragment newResumeItemInstance(String resumeItemID) {
        // The ID is read back under the same "resumeItemID" key in onStart2. A non-empty ID loads
        // that resume and makes the view read-only.
        MyResumeFragment pageImageFragment = new MyResumeFragment();
        Bundle args = new Bundle();
        args.putString("resumeItemID", resumeItemID);
        pageImageFragment.setArguments(args);
        return pageImageFragment;
    }

    /**
     * 查看指定用户的简历，不是自己的简历时不能编辑
     */
    public static MyResumeFragment newOtherUserInstance(@NonNull String userID, int position) {
        // Only the user ID is stored, under "otherUserID"; the position argument is not put into
        // the bundle.
        MyResumeFragment pageImageFragment = new MyResumeFragment();
        Bundle args = new Bundle();
        args.putString("otherUserID", userID);
        pageImageFragment.setArguments(args);
        return pageImageFragment;
    }

    /**
     * The presenter is attached before any load call, because the loads below go through it. This
     * sets editable, which initViews then reads.
     */
    @Override
    public void onStart2() {
        //绑定presenter
        presenter.attach(context3, this, model2);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String resumeItemID = bundle.getString("resumeItemID");
            // The resume item ID is checked first, so when both keys are present the item ID wins
            // and the user ID is ignored.
            if (!TextUtils.isEmpty(resumeItemID)) {
                presenter.loadResume(resumeItemID);
                editable = false;
            } else {
                String userID = bundle.getString("otherUserID");
                if (!TextUtils.isEmpty(userID)) {
                    // Compares the requested ID with the logged-in user's ID. A match keeps the
                    // view editable and no load is issued here. A missing login or a different
                    // user triggers loadResumeById and read-only mode.
                    UserInfo userInfo = UserInfo.getInstance(_mActivity);
                    //自己的简历
                    if (userInfo != null && userID.equals(userInfo.user_id)) {
                        editable = true;
                    }//他人和未登录，只返回简历
                    else {
                        presenter.loadResumeById(userID);
                        editable = false;
                    }
                }
            }
        } else {
            editable = true;
        }
    }

    @Override
    protected void initViews(View rootView) {
        // The base class is called first. The fields below are only used after that call, since
        // they come from view binding.
        super.initViews(rootView);
        loadingDialog = new CatLoadingView();
        title_left_arrow.setOnClickListener(this);
        // The avatar and section edit listeners are attached only in editable mode. In read-only
        // mode, tapping the avatar does nothing and the edit controls are hidden with GONE, so
        // they take no space.
        if(editable){
            title_id.setText("我的简历");
            mChangeAvatarTV.setVisibility(View.VISIBLE);
            mAvatarIV.setOnClickListener(this);
            mUserBaseInfoEditBtn.setOnClickListener(this);
            mUserTechnologyEditBtn.setOnClickListener(this::onTechEditClick);
            mUserWorkExpEditBtn.setOnClickListener(this::onWorkEditClick);
            mUserEductionEditBtn.setOnClickListener(this::onEducationEditClick);
            mUserApplyTargetEditBtn.setOnClickListener(this::onApplyTargetEditClick);

        }else{
            // These setVisibility calls only hide views; they attach no listeners. Per-item edit
            // buttons are hidden separately in each show method.
            title_id.setText("简历详情");
            mAddAvatarTag.setVisibility(View.GONE);
            mBaseInfoTagTV.setVisibility(View.GONE);
            mTechTagTV.setVisibility(View.GONE);
            mDegreeTagTV.setVisibility(View.GONE);
            mEduTagTV.setVisibility(View.GONE);
            mResumeTagTV.setVisibility(View.GONE);
            mChangeAvatarTV.setVisibility(View.GONE);

            mUserBaseInfoEditBtn.setVisibility(View.GONE);
            mUserTechnologyEditBtn.setVisibility(View.GONE);
            mUserWorkExpEditBtn.setVisibility(View.GONE);
            mUserEductionEditBtn.setVisibility(View.GONE);
            mUserApplyTargetEditBtn.setVisibility(View.GONE);
        }


    }

    @Override
    public void showResume(ResumeDetailModel resume) {
        // A null resume is ignored, so the previous content and resumeDetail stay as they were.
        if (resume != null) {
            // The object is stored, not copied. Later edits change this same instance, and it is
            // what saveResume passes on.
            resumeDetail = resume;
            loadAvatar(resumeDetail.img);
            bindResumeFields(resumeDetail);
            showTechnologies(resumeDetail.tags);
            showWorkExperiences(resumeDetail.work_exp);
            showEducations(resume.education_exp);
            showApplyTargets(resume.apply_target);
        }
    }

    @Override
    public void showError(String reason) {
        Logger.a(TAG, "简历更新失败!!!!,  reason:" + reason);
        showMessage("简历更新失败!!!!");
        // Dismisses the indicator that saveResume opened, so it closes on failure too.
        hideLoading();
    }

    @Override
    public void showFriendState(boolean isFriend) {

    }

    /**
     * Redraws, then saves. Editor callbacks use this, so any change shows right away, even before
     * the save finishes.
     */
    public void refreshResume(ResumeDetailModel resume) {
        if (resume != null) {
            showResume(resume);
            // saveResume does nothing when presenter is null or the resume is null, so nothing is
            // sent in those cases.
            saveResume();
        }
    }

    @Override
    public void showLoading() {
        // Errors while showing the dialog are swallowed, for example when no fragment manager is
        // available. In that case the indicator is simply not shown.
        try {
            if (this.loadingDialog != null) {
                // The dialog is shown under the tag "TRecycle" on the fragment manager.
                this.loadingDialog.show(getFragmentManager(), "TRecycle");
            }
        } catch (Exception e){

        }
    }

    @Override
    public void hideLoading() {
        try {
            if (this.loadingDialog != null) {
                // dismissAllowingStateLoss also works after the host has saved its state, where a
                // plain dismiss would throw.
                this.loadingDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e){

        }
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void onUpdateSuccess() {
        // The save-success callback: it dismisses the indicator and copies the avatar and name of
        // the saved resume into the cached UserInfo.
        Logger.a(TAG, "简历更新成功!!!!");
        showMessage("简历更新成功!!!!");
        hideLoading();
        // Only non-empty values from resumeDetail overwrite the cached user, and the cache is
        // written back only when at least one field changed.
        UserInfo userInfo = UserInfo.getInstance(_mActivity);
        if (userInfo != null) {
            boolean isUpdate = false;
            // resumeDetail is read without a null check here. This relies on saveResume only
            // sending a save when resumeDetail is non-null.
            if (!TextUtils.isEmpty(resumeDetail.img)) {
                userInfo.user_img = resumeDetail.img;
                isUpdate = true;
            }
            if (!TextUtils.isEmpty(resumeDetail.name)) {
                userInfo.user_name = resumeDetail.name;
                isUpdate = true;
            }
            if (isUpdate) {
                UserInfo.updateUserBean(_mActivity, userInfo);
            }
        }
    }

    @Override
    public void onAddContactSuccess() {
        showMessage("好友申请已发送");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 233 is the request code that pickPhoto passes to the picker, so other results are
        // ignored. The data must be present to carry the chosen paths.
        if (resultCode == Activity.RESULT_OK && requestCode == 233 && data != null) {
            // The list may hold several paths, but uploadAvatar uses only the first.
            ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            uploadAvatar(photos);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_arrow: {//返回
                // Pops this fragment and then finishes the host activity, so leaving this screen
                // closes its activity.
                pop();
                getActivity().finish();
                break;
            }
            case R.id.resume_avatar_id: {//更换头像
                // From API 23 on, storage and camera access must be granted at runtime before the
                // picker opens. Below that, the picker starts directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    // The picker opens only from onPermissionGranted. A denial shows a message and
                    // the avatar stays unchanged.
                    new PermissionRequestBuilder(_mActivity).setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            pickPhoto();
                        }

                        @Override
                        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                            showMessage("没有SD卡权限，无法获取相册和拍照!");
                        }
                    }).setDeniedMessage("请设置SD卡读取权限.[Setting] > [Permission]")
                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).check();
                } else {
                    pickPhoto();
                }
            }
            break;
            case R.id.my_enterprise_name_edit_id: {//基本资料编辑
                // The editor gets the current resumeDetail, which may be null if no resume has
                // been loaded.
                MyResumeEditFragment saveFragment = MyResumeEditFragment.newInstance(resumeDetail);
                start(saveFragment);
                // The listener is set after start. When the editor saves, refreshResume redraws
                // and saves the resume it returns.
                saveFragment.setSaveListener(this::refreshResume);
                break;
            }
        }
    }


    /**
     * 展示期望申请的工作
     */
    private void showApplyTargets(ArrayList<ResumeDetailModel.ApplyTarget> applyTargets) {
        // Old rows are removed first, so calling this again does not duplicate them. A null or
        // empty list leaves the section empty.
        if (mApplyTargetLayout != null) {
            mApplyTargetLayout.removeAllViews();
        }
        if (mApplyTargetLayout != null && applyTargets != null && !applyTargets.isEmpty()) {
            for (ResumeDetailModel.ApplyTarget applyTarget : applyTargets) {
                // A null parent is passed when inflating, so the row takes its layout params when
                // addView attaches it.
                View resumeItemView = LayoutInflater.from(_mActivity).inflate(R.layout.resume_item_layout, null);
                //设置职位性质和薪资
                TextView timeTV = (TextView) resumeItemView.findViewById(R.id.resume_item_time_id);
                // Joins position type and salary with a slash. For example, a type of A and a
                // salary of B show as "A/B".
                timeTV.setText(applyTarget.getPosProperty() + "/" + applyTarget.getSalary());
                //设置职位
                TextView nameTV = (TextView) resumeItemView.findViewById(R.id.resume_item_name_id);
                nameTV.setText(Strings.nullToEmpty(applyTarget.post));
                //设置城市
                TextView skillTV = (TextView) resumeItemView.findViewById(R.id.resume_item_content_id);
                skillTV.setText(Strings.nullToEmpty(applyTarget.getTargetCity()));

                // Read-only mode hides each row's edit button. Editable mode binds it to this
                // row's object, so edits go to the same instance held by the list.
                if (!editable) {
                    resumeItemView.findViewById(R.id.edit_btn).setVisibility(View.GONE);
                } else {
                    resumeItemView.findViewById(R.id.edit_btn).setOnClickListener(view -> onApplyTargetItemEdit(applyTarget, view));
                }
                mApplyTargetLayout.addView(resumeItemView);
            }
        }
    }

    /**
     * 把工作经验添加到view中
     */
    private void showWorkExperiences(ArrayList<ResumeDetailModel.WorkExperience> experiences) {
        if (mWorkExpLayout != null) {
            mWorkExpLayout.removeAllViews();
        }
        // Same clear-then-inflate pattern as the apply-target section. Each row shows time,
        // institution and content, with null text shown as empty.
        if (mWorkExpLayout != null && experiences != null && !experiences.isEmpty()) {
            for (ResumeDetailModel.WorkExperience workExperience : experiences) {
                View resumeItemView = LayoutInflater.from(_mActivity).inflate(R.layout.resume_item_layout, null);
                //设置时间
                TextView timeTV = (TextView) resumeItemView.findViewById(R.id.resume_item_time_id);
                // getTimeContent builds the time range; nullToEmpty turns a null result into an
                // empty label.
                timeTV.setText(Strings.nullToEmpty(workExperience.getTimeContent()));
                //设置公司名
                TextView companyTV = (TextView) resumeItemView.findViewById(R.id.resume_item_name_id);
                companyTV.setText(Strings.nullToEmpty(workExperience.institution_name));
                //设置工作内容
                TextView skillTV = (TextView) resumeItemView.findViewById(R.id.resume_item_content_id);
                skillTV.setText(Strings.nullToEmpty(workExperience.content));
                if (!editable) {
                    resumeItemView.findViewById(R.id.edit_btn).setVisibility(View.GONE);
                } else {
                    resumeItemView.findViewById(R.id.edit_btn).setOnClickListener(view -> onWorkItemEdit(workExperience, view));
                }
                mWorkExpLayout.addView(resumeItemView);
            }
        }
    }

    /**
     * 把教育经历添加到view中
     */
    private void showEducations(ArrayList<ResumeDetailModel.EducationExperience> educationExperiences) {
        if (mEducationExpLayout != null) {
            mEducationExpLayout.removeAllViews();
        }
        if (mEducationExpLayout != null && educationExperiences != null && !educationExperiences.isEmpty()) {
            for (ResumeDetailModel.EducationExperience educationExperience : educationExperiences) {
                View resumeItemView = LayoutInflater.from(_mActivity).inflate(R.layout.resume_item_layout, null);
                //设置时间
                TextView timeTV = (TextView) resumeItemView.findViewById(R.id.resume_item_time_id);
                // The graduation time is followed by the suffix "年毕业". These education fields are
                // not passed through nullToEmpty, unlike the other sections.
                timeTV.setText(educationExperience.graduate_time + "年毕业");
                //设置学校名
                TextView nameTV = (TextView) resumeItemView.findViewById(R.id.resume_item_name_id);
                nameTV.setText(educationExperience.school_name);
                //设置学历和专业
                TextView skillTV = (TextView) resumeItemView.findViewById(R.id.resume_item_content_id);
                // Level and speciality are joined with a dot. For example, level X and speciality
                // Y show as "X.Y".
                skillTV.setText(educationExperience.getUserLevel() + "." + educationExperience.speciality);
                if (!editable) {
                    resumeItemView.findViewById(R.id.edit_btn).setVisibility(View.GONE);
                } else {
                    resumeItemView.findViewById(R.id.edit_btn).setOnClickListener(view -> onEducationItemEdit(educationExperience, view));
                }
                mEducationExpLayout.addView(resumeItemView);
            }
        }
    }

    /**
     * A message needs the fragment's root view. When it has none, for example after the view is
     * destroyed, the message is dropped, and any error from Snackbar is swallowed.
     */
    private void showMessage(String message) {
        try {
            if (getView() != null) {
                Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * 显示简历的技能
     */
    private void showTechnologies(ArrayList<ResumeDetailModel.TechnologyLabel> jobLabels) {
        if (mTechnologyTagGroup != null) {
            mTechnologyTagGroup.removeAllViews();
        }
        // Keeps only non-null labels with non-empty names. For example, the list [A, null, a label
        // with an empty name] gives the tags ["A"].
        ArrayList<String> tags = new ArrayList<>();
        if (jobLabels != null && !jobLabels.isEmpty()) {
            for (ResumeDetailModel.TechnologyLabel label : jobLabels) {
                if (label != null && !TextUtils.isEmpty(label.name)) {
                    tags.add(label.name);
                }
            }
        }
        // With no usable tags, setTags is skipped, so the group stays cleared from the
        // removeAllViews call above.
        if (!tags.isEmpty()) {
            mTechnologyTagGroup.setTags(tags);
        }
    }

    /**
     * 更新简历基本资料
     */
    private void bindResumeFields(ResumeDetailModel resumeDetail) {
        // Each view is null-checked and each value goes through nullToEmpty, so a missing field
        // shows an empty label instead of "null".
        if (resumeDetail != null) {
            if (mUserNameET != null) {
                mUserNameET.setText(Strings.nullToEmpty(resumeDetail.name));
            }
            if (mUserSexTV != null) {
                mUserSexTV.setText(Strings.nullToEmpty(resumeDetail.getUserSex()));
            }
            if (mUserDegreeET != null) {
                mUserDegreeET.setText(Strings.nullToEmpty(resumeDetail.education));
            }
            if (mUserWorkYearET != null) {
                mUserWorkYearET.setText(Strings.nullToEmpty(resumeDetail.work_years));
            }
            if (mServiceSituationTV != null) {
                mServiceSituationTV.setText(Strings.nullToEmpty(resumeDetail.getUserServeStatus()));
            }
            if (mUserCityET != null) {
                mUserCityET.setText(Strings.nullToEmpty(resumeDetail.city));
            }
            if (mUserPhoneET != null) {
                mUserPhoneET.setText(Strings.nullToEmpty(resumeDetail.phone));
            }
            if (mUserEmailET != null) {
                mUserEmailET.setText(Strings.nullToEmpty(resumeDetail.mail));
            }
            if (mIntroductionET != null) {
                mIntroductionET.setText(Strings.nullToEmpty(resumeDetail.remark));
            }
        }
    }

    /**
     * 加载用户头像
     */
    private void loadAvatar(String userAvatarPath) {
        // Loads the URL into mAvatarIV with a circular crop, passing login_logo for both drawable
        // arguments.
        ImageLoaderManager.getInstance().loadUrlCircle(context3, userAvatarPath, R.drawable.login_logo, R.drawable.login_logo, mAvatarIV);
    }

    /**
     * 父类ActivityResult获取的图片数据
     */
    private void uploadAvatar(ArrayList<String> photos) {
        // A null or empty selection does nothing. Only the first selected path is uploaded.
        if (photos != null && !photos.isEmpty()) {
            String localPicturePath = photos.get(0);
            final TokenModel model = new TokenModel();
            // The token request runs first. flatMap then starts the upload with that token, so the
            // upload never starts without one. The work runs on the io scheduler, and results come
            // back on the main thread so the UI can be updated.
            model.getToken(new ApiClientConfig())
                    .flatMap(tokenModel -> uploadImage(localPicturePath, tokenModel))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                            Logger.e("UploadFile", "上传文件，全部结束");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e("UploadFile", "上传文件，出现错误", e);
                            showMessage("头像上传失败");
                        }

                        @Override
                        public void onNext(Object o) {
                            // Each emission is cast to UploadFileModel, since the stream is
                            // untyped.
                            UploadFileModel fileModel = (UploadFileModel) o;
                            onUploadResult(fileModel);
                        }

                        public void onUploadResult(UploadFileModel fileModel) {
                            if (fileModel != null) {
                                Logger.e("UploadFile", "上传文件onNext , 当前的localPath:" + fileModel.localPath + ",urlPath:" + fileModel.urlPath);
                                // When no resume is loaded yet, the new URL only updates the
                                // image. refreshResume then does nothing because it gets null.
                                if(resumeDetail!=null){
                                    resumeDetail.img=fileModel.urlPath;
                                }
                                loadAvatar(fileModel.urlPath);
                                // Saves the resume that now holds the new image URL, so the avatar
                                // change is persisted along with the rest of the resume.
                                refreshResume(resumeDetail);
                            }
                        }
                    });
        }
    }

    Observable uploadImage(String localPicturePath, TokenModel model) {
        ArrayList<UploadFileModel> fileModels = new ArrayList<>();
        UploadFileModel fileModel = new UploadFileModel();
        // A single-item list, marked not yet uploaded, holding only the local path. uploadFiles
        // receives it along with the token model.
        fileModel.isSuccessUpload = false;
        fileModel.localPath = localPicturePath;
        fileModels.add(fileModel);
        return ImageUploader.uploadFiles(context3, model, fileModels);
    }

    /**
     * 调用系统拍照组件
     */
    private void pickPhoto() {
        // Starts the picker for result with request code 233, the same value onActivityResult
        // checks.
        PhotoPicker.builder().a(1).b(true).a(false).c(false).start(_mActivity, 233);
    }

    /**
     * 技能编辑
     */
    void onTechEditClick(View v) {
        openTechEditor();
    }

    /**
     * 获取简历，没有时新建一个
     */
    private ResumeDetailModel getOrCreateResume() {
        // Creates an empty model on first use, so the add methods work even when no resume has
        // been loaded.
        if (this.resumeDetail == null) {
            this.resumeDetail = new ResumeDetailModel();
        }
        return resumeDetail;
    }

    private void saveResume() {
        // The indicator shown here is closed by hideLoading, which both onUpdateSuccess and
        // showError call.
        if (presenter != null && resumeDetail != null) {
            showLoading();
            presenter.onResumeLoaded(resumeDetail);
        }
    }

    /**
     * 打开技能编辑界面
     */
    private void openTechEditor() {
        // Does nothing until a resume exists. A null tag list becomes empty, so the transform
        // below always has a list.
        if (resumeDetail != null) {
            if (resumeDetail.tags == null) {
                resumeDetail.tags = new ArrayList<>();
            }
            // Lists.transform gives a lazy view that converts each label with toJobLabel when it
            // is read. The editor reports its choice through updateTags.
            start(TechLabelMultiFragment.newInstance(Lists.transform(resumeDetail.tags, MyResumeFragment::toJobLabel), false, this::updateTags));
        }
    }

    /**
     * 点击其他工作的编辑按钮
     */
    void onWorkItemEdit(ResumeDetailModel.WorkExperience workExperience, View v) {
        editWorkExperience(workExperience);
    }

    /**
     * A null item opens nothing. Otherwise the editor gets the item itself and reports back
     * through saveWorkExperience or removeWorkExperience.
     */
    private void editWorkExperience(ResumeDetailModel.WorkExperience workExperience) {
        if (workExperience != null) {
            start(MyWorkEditFragment.newEditInstance(workExperience, this::saveWorkExperience, this::removeWorkExperience));
        }
    }

    /**
     * 点击其他教育经历的编辑按钮
     */
    void onEducationItemEdit(ResumeDetailModel.EducationExperience educationExperience, View v) {
        editEducation(educationExperience);
    }

    private void editEducation(ResumeDetailModel.EducationExperience educationExperience) {
        if (educationExperience != null) {
            start(MyEducationEditFragment.newEditInstance(educationExperience, this::saveEducation, this::removeEducation));
        }
    }

    /**
     * 点击希望申请工作的编辑按钮
     */
    void onApplyTargetItemEdit(ResumeDetailModel.ApplyTarget applyTarget, View v) {
        editApplyTarget(applyTarget);
    }

    private void editApplyTarget(ResumeDetailModel.ApplyTarget applyTarget) {
        if (applyTarget != null) {
            start(MyApplyTargetEditFragment.newEditInstance(applyTarget, this::saveApplyTarget, this::removeApplyTarget));
        }
    }


    /**
     * 添加工作经历
     */
    private void addWorkExperience(ResumeDetailModel.WorkExperience workExperience) {
        // Creates the list when it is missing, appends the new entry, then redraws and saves
        // through refreshResume.
        if (getOrCreateResume().work_exp == null) {
            getOrCreateResume().work_exp = new ArrayList<>();
        }
        getOrCreateResume().work_exp.add(workExperience);
        refreshResume(getOrCreateResume());
    }

    /**
     * 保存工作经验
     */
    void saveWorkExperience(ResumeDetailModel.WorkExperience workExperience) {
        // The argument is not read. The resume is redrawn and saved as it now stands in
        // resumeDetail.
        refreshResume(getOrCreateResume());
    }

    /**
     * 删除了工作经历
     */
    void removeWorkExperience(ResumeDetailModel.WorkExperience workExperience) {
        if (workExperience != null) {
            // Removes by equals and expects work_exp to be non-null. The same pattern is used for
            // the education and apply-target removals below.
            getOrCreateResume().work_exp.remove(workExperience);
            refreshResume(getOrCreateResume());
        }
    }

    /**
     * 添加教育经历
     */
    private void addEducation(ResumeDetailModel.EducationExperience educationExperience) {
        if (getOrCreateResume().education_exp == null) {
            getOrCreateResume().education_exp = new ArrayList<>();
        }
        getOrCreateResume().education_exp.add(educationExperience);
        refreshResume(getOrCreateResume());
    }

    /**
     * 保存教育经历
     */
    void saveEducation(ResumeDetailModel.EducationExperience educationExperience) {
        refreshResume(getOrCreateResume());
    }

    /**
     * 删除教育经历
     */
    void removeEducation(ResumeDetailModel.EducationExperience educationExperience) {
        if (educationExperience != null) {
            getOrCreateResume().education_exp.remove(educationExperience);
            refreshResume(getOrCreateResume());
        }
    }

    /**
     * 添加期望工作
     */
    private void addApplyTarget(ResumeDetailModel.ApplyTarget applyTarget) {
        if (getOrCreateResume().apply_target == null) {
            getOrCreateResume().apply_target = new ArrayList<>();
        }
        getOrCreateResume().apply_target.add(applyTarget);
        refreshResume(getOrCreateResume());
    }

    /**
     * 保存期望工作信息
     */
    void saveApplyTarget(ResumeDetailModel.ApplyTarget applyTarget) {
        refreshResume(getOrCreateResume());
    }

    /**
     * 删除期望工作的位置
     */
    void removeApplyTarget(ResumeDetailModel.ApplyTarget applyTarget) {
        if (applyTarget != null) {
            getOrCreateResume().apply_target.remove(applyTarget);
            refreshResume(getOrCreateResume());
        }
    }

    /**
     * 把TechnologyLabel转换为JobGetSearchPositionModel
     */
    private static JobGetSearchPositionModel toJobLabel(ResumeDetailModel.TechnologyLabel techLabel) {
        // A null label gives a model with default id, code and label instead of null.
        JobGetSearchPositionModel pos = new JobGetSearchPositionModel();
        if (techLabel != null) {
            pos.id = techLabel.id;
            pos.code = techLabel.code;
            pos.label = techLabel.name;
        }
        return pos;
    }

    void updateTags(List jobPositions) {
        // Ignored when no resume is loaded or the list is null.
        if (resumeDetail != null && jobPositions != null) {
            if (resumeDetail.tags == null) {
                resumeDetail.tags = new ArrayList<>();
            }
            // The old tags are replaced, not merged. An empty list clears all tags, and that empty
            // set is then saved.
            resumeDetail.tags.clear();
            for (Object entry : jobPositions) {
                // Every entry must be a JobEnumItem; any other type makes this cast throw.
                JobEnumItem jobPosition = (JobEnumItem) entry;
                ResumeDetailModel.TechnologyLabel label = new ResumeDetailModel.TechnologyLabel();
                label.id = jobPosition.id;
                label.code = jobPosition.code;
                label.name = jobPosition.label;
                resumeDetail.tags.add(label);
            }
            // Redraws the tag group and saves the new tags.
            refreshResume(resumeDetail);
        }
    }

    /**
     * 添加工作经历
     */
    void onWorkEditClick(View v) {
        openWorkEditor();
    }

    private void openWorkEditor() {
        // The create editor gets only an add callback. A new entry reaches the resume through
        // addWorkExperience, which appends it and saves.
        start(MyWorkEditFragment.newCreateInstance(this::addWorkExperience));
    }

    /**
     * 添加教育经历
     */
    void onEducationEditClick(View v) {
        openEducationEditor();
    }

    private void openEducationEditor() {
        start(MyEducationEditFragment.newInstanceWithListener(this::addEducation));
    }

    /**
     * 添加期望申请的工作
     */
    void onApplyTargetEditClick(View v) {
        openApplyTargetEditor();
    }

    private void openApplyTargetEditor() {
        start(MyApplyTargetEditFragment.newInstance(this::addApplyTarget));
    }

    /**
     * 申请联系人
     */
    private void addContact(String contactUserID) {
        // The EditText is placed inside the dialog. Its text becomes the request message when the
        // user confirms.
        final EditText resultET = new EditText(context3);
        DialogFactory.createViewWithButtonsDialog(context3,
                "申请加" + resumeDetail.name + "为好友", resultET,
                "确认", (dialog, which) -> sendContactRequest(contactUserID, resultET, dialog, which),
                "取消", null
                , null, false).show();
    }

    /**
     * 确认发出他人申请添加好友的请求确认框，输入的回调
     */
    final void sendContactRequest(String contactUserID, EditText resultET, DialogInterface dialog, int which) {
        // Sends whatever text was typed, which may be empty, to the presenter along with the
        // target user's ID.
        String message = resultET.getText().toString();
        presenter.addContact(contactUserID, message);
    }
}
