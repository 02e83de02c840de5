/*
 * A fragment screen for editing a resume's basic information. newInstance stores the model under
 * "data". initViews builds the degree picker, sets up the title bar, wires the click handlers,
 * loads the model (or a new one) into resume and the form, and builds the sex and
 * service-situation dialogs. Clicks open pickers whose callbacks write back into the views; the
 * city and service-situation callbacks also write into resume at once. On save, submit validates
 * the form, copies it into resume and hands resume to the save listener before popping. Without a
 * listener, nothing happens and the screen stays.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.normero.module.cityselect.CitySelectLayout;
import com.normero.normero.module.enterprise.my_resume_detail.ResumeDetailModel;
import com.normero.normero.module.widget.dialog.DatePickerHelper;
import com.normero.normero.module.widget.dialog.DegreePicker;
import com.normero.normero.module.widget.dialog.DialogFactory;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.star.R;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.Calendar;

/**
 * The layout named here must contain every view id bound in this class.
 */
@InitParams(layoutId = R.layout.me_resume_base_info_edit_fragment)
public class MyResumeEditFragment extends ButterKnifeFragment {

    private static final String TAG = "MyResumeEditFragment";

    /**
     * Receives resume after validateAndFill has written the form into it.
     */
    public interface OnResumeSaveListener {
        void onSave(ResumeDetailModel resumeDetailModel);
    }

    /**
     * Set only through setSaveListener. While it is null, submit skips validation and returns
     * false.
     */
    private OnResumeSaveListener saveListener;

    /**
     * The title-bar confirm view doubles as the save button; initViews gives it its label and
     * makes it visible.
     */
    @BindView(R.id.sure_id)
    TextView mSaveBtn;

    @BindView(R.id.title_id)
    TextView title_id;

    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;

    @BindView(R.id.base_info_name_id)
    EditText mUserNameET;//用户姓名

    @BindView(R.id.base_info_sex_id)
    TextView mUserSexTV;//性别

    @BindView(R.id.base_info_birthday_id)
    TextView mUserBirthdayET;//出生日期

    @BindView(R.id.base_info_degree_id)
    TextView mUserDegreeET;//学历

    @BindView(R.id.base_info_work_year_id)
    EditText mUserWorkYearET;//工作年限

    @BindView(R.id.base_info_service_situation_id)
    TextView mServiceSituationTV;//在职情况

    @BindView(R.id.base_info_mobile_id)
    EditText mUserPhoneET;//手机

    @BindView(R.id.base_info_email_id)
    EditText mUserEmailET;//邮箱

    @BindView(R.id.base_info_address_id)
    TextView mWorkAddressET;//意向的工作地点

    @BindView(R.id.base_info_introd_id)
    TextView mIntroductionET;//自我介绍

    @BindView(R.id.base_info_id)
    EditText mUserReasonET;//应聘说明

    @BindView(R.id.city_select_layout_id)
    CitySelectLayout city_select_layout_id;

    /**
     * Created in initViews with mUserDegreeET as its target view, and shown from onClick.
     */
    DegreePicker degreePicker;

    /**
     * Non-null once readArguments has run. The city and service-situation callbacks and
     * createServiceSituationDialog read it, so they rely on initViews having run first.
     */
    private ResumeDetailModel resume=null;
    /**
     * Both dialogs are built once in initViews and reused. The show helpers skip them when they
     * are null or already showing.
     */
    private Dialog sexDialog;
    private Dialog serviceSituationDialog;

    public static MyResumeEditFragment newInstance(ResumeDetailModel model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", model);
        MyResumeEditFragment fragment = new MyResumeEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // 出生日期必须早于今天
    final void onBirthdaySet(int year, int month, int day, String birthday) {
        if (year > Calendar.getInstance().get(Calendar.YEAR)) {
            showMessage("出生日期不能够大于等于当前时间");
        } else if (year == Calendar.getInstance().get(Calendar.YEAR) && month > Calendar.getInstance().get(Calendar.MONTH)) {
            showMessage("出生日期不能够大于等于当前时间");
        } else if (year == Calendar.getInstance().get(Calendar.YEAR)
                && month == Calendar.getInstance().get(Calendar.MONTH) &&
                day >= Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) {
            showMessage("出生日期不能够大于等于当前时间");
        } else {
            mUserBirthdayET.setText(birthday);
        }
    }

    private boolean isBlank(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * Each array holds a display name at index 0 and an id at index 1, for province, city and
     * county in that order. The names are joined with no separator, and the same text goes to the
     * view and to resume.city.
     */
    final void onCitySelected(String[] strings, String[] strings1, String[] strings2) {
        mWorkAddressET.setText(strings[0] + strings1[0] + strings2[0]);
        resume.city=strings[0] + strings1[0] + strings2[0];
        resume.provinceId=strings[1];
        resume.cityId=strings1[1];
        resume.countyId=strings2[1];
    }

    /**
     * which indexes resume.serviceSituationStr, the array the dialog lists, so positions line up.
     * The model is updated only while the view is bound.
     */
    final void onServiceSituationSelected(DialogInterface dialog, int which) {
        if (mServiceSituationTV != null) {
            if (mServiceSituationTV != null) {
                mServiceSituationTV.setText(resume.serviceSituationStr[which]);
            }
            resume.setUserServeStatus(which);
        }
    }

    /**
     * Positions 0 and 1 match the two labels in createSexDialog. Only the view changes here; the
     * model gets the sex later through setUserSex in validateAndFill.
     */
    final void onSexSelected(DialogInterface dialog, int which) {
        if (mUserSexTV != null) {
            if (which == 0) {
                mUserSexTV.setText("男");
            } else if (which == 1) {
                mUserSexTV.setText("女");
            }
        }
    }

    /**
     * Each view is null-checked before use, and nullToEmpty keeps null model fields out of
     * setText. A null model leaves the form as it is.
     */
    private void fillFields(ResumeDetailModel model) {
        if (model != null) {
            if (mUserNameET != null) {
                mUserNameET.setText(Strings.nullToEmpty(model.name));
            }
            if (mUserSexTV != null) {
                mUserSexTV.setText(Strings.nullToEmpty(model.getUserSex()));
            }
            if (mUserBirthdayET != null) {
                mUserBirthdayET.setText(Strings.nullToEmpty(model.birthday));
            }
            if (mUserDegreeET != null) {
                mUserDegreeET.setText(Strings.nullToEmpty(model.education));
            }
            if (mUserWorkYearET != null) {
                mUserWorkYearET.setText(Strings.nullToEmpty(model.work_years));
            }
            if (mWorkAddressET != null) {
                mWorkAddressET.setText(Strings.nullToEmpty(model.city));
            }
            if (mUserPhoneET != null) {
                mUserPhoneET.setText(Strings.nullToEmpty(model.phone));
            }
            if (mUserEmailET != null) {
                mUserEmailET.setText(Strings.nullToEmpty(model.mail));
            }
            if (mUserReasonET != null) {
                mUserReasonET.setText(Strings.nullToEmpty(model.remark));
            }
            if (mServiceSituationTV != null) {
                mServiceSituationTV.setText(Strings.nullToEmpty(model.getUserServeStatus()));
            }
        }
    }

    /**
     * Exceptions from showing the Snackbar are swallowed, and nothing shows when the fragment has
     * no view.
     */
    private void showMessage(String str) {
        try {
            if (getView() != null) {
                Snackbar.make(getView(), str, Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * All these clicks go through onClick, which dispatches by view id. The city picker's result
     * is wired separately in initViews.
     */
    private void bindListeners() {
        title_left_arrow.setOnClickListener(this);
        mSaveBtn.setOnClickListener(this);

        mWorkAddressET.setOnClickListener(this);
        mUserSexTV.setOnClickListener(this);
        mUserBirthdayET.setOnClickListener(this);
        mUserDegreeET.setOnClickListener(this);

        mServiceSituationTV.setOnClickListener(this);
    }

    /**
     * Reads every view first, then checks the fields in order and stops at the first blank one.
     * Birthday and email are not required. For example, with name and phone both blank, only the
     * name message shows and the model is not touched.
     */
    private boolean validateAndFill(@NonNull ResumeDetailModel resumeDetailModel) {
        String name = mUserNameET.getText().toString();
        String sex = mUserSexTV.getText().toString();
        String birthday = mUserBirthdayET.getText().toString();
        String degree = mUserDegreeET.getText().toString();
        String workYear = mUserWorkYearET.getText().toString();
        String phone = mUserPhoneET.getText().toString();
        String email = mUserEmailET.getText().toString();
        String address = mWorkAddressET.getText().toString();
        String reason = mUserReasonET.getText().toString();

        boolean flag = false;

        //认证数据
        if (isBlank(name)) {
            showMessage("用户姓名不能为空!");
        } else if (isBlank(sex)) {
            showMessage("性别不能为空!");
        } else if (isBlank(degree)) {
            showMessage("学历不能为空!");
        } else if (isBlank(workYear)) {
            showMessage("工作年限不能为空!");
        } else if (isBlank(phone)) {
            showMessage("手机号码不能为空!");
        } else if (isBlank(address)) {
            showMessage("城市不能为空!");
        } else if (isBlank(reason)) {
            showMessage("应聘理由不能为空!");
        } else {
            // Fields are written only after every check passes, so a failed save leaves resume as
            // the pickers left it.
            resumeDetailModel.name = name;
            resumeDetailModel.setUserSex(sex);
            resumeDetailModel.birthday = birthday;
            resumeDetailModel.education = degree;
            resumeDetailModel.work_years = workYear;
            resumeDetailModel.phone = phone;
            resumeDetailModel.mail = email;
            resumeDetailModel.city = address;
            resumeDetailModel.remark = reason;
            flag = true;
        }
        return flag;
    }

    /**
     * Bad or missing data falls through to a new empty model, so resume is never null afterwards.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            Serializable data = args.getSerializable("data");
            if (data != null && data instanceof ResumeDetailModel) {
                resume = (ResumeDetailModel) data;
            }
        }
        if (resume == null) {
            resume = new ResumeDetailModel();
        }
    }

    /**
     * 校验表单数据，通过后执行相应的监听
     */
    private boolean submit() {
        boolean flag = false;
        // Validation and saving happen only when a listener is set. Success is what lets onClick
        // pop the screen.
        if (saveListener != null) {
            flag = validateAndFill(resume);
            if (flag) {
                saveListener.onSave(resume);
            }
        }
        return flag;
    }

    private void createSexDialog() {
        DialogInterface.OnClickListener listener = this::onSexSelected;
        String[] strings = new String[]{"男", "女"};
        // Built once from the two fixed labels; onSexSelected receives the picked position.
        sexDialog = DialogFactory.createItemsDialog(getContext(), "", strings, listener, null, true);
    }

    private void showSexDialog() {
        if (sexDialog != null) {
            if (!sexDialog.isShowing()) {
                sexDialog.show();
            }
        }
    }

    private void createServiceSituationDialog() {
        DialogInterface.OnClickListener listener  = this::onServiceSituationSelected;
        // Needs resume to be set, so this must run after readArguments. The same array is indexed
        // again in onServiceSituationSelected.
        serviceSituationDialog = DialogFactory.createItemsDialog(getContext(), "", resume.serviceSituationStr, listener, null, true);
    }

    private void showServiceSituationDialog() {
        if (serviceSituationDialog != null) {
            if (!serviceSituationDialog.isShowing()) {
                serviceSituationDialog.show();
            }
        }
    }

    @Override
    protected void onStart2() {
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        degreePicker=new DegreePicker();
        // The picker must exist before a degree click reaches onClick.
        degreePicker.showDegreeChoices(_mActivity,mUserDegreeET);

        mSaveBtn.setText("保存");
        mSaveBtn.setVisibility(View.VISIBLE);
        title_id.setText("基础信息");
        bindListeners();
        // readArguments must come before fillFields and createServiceSituationDialog, since both
        // read resume.
        readArguments();
        fillFields(resume);
        createSexDialog();
        createServiceSituationDialog();

        // The city picker reports through onCitySelected, not through onClick.
        city_select_layout_id.setOnCitySelectListener(this::onCitySelected);

        // The birthday row is hidden after being filled; validateAndFill still copies its text
        // into the model.
        mUserBirthdayET.setVisibility(View.GONE);
    }

    public void setSaveListener(OnResumeSaveListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void onClick(View view) {
        // Each case matches a view wired in bindListeners, and unknown ids are ignored.
        switch (view.getId()) {
            case R.id.title_left_arrow:
                pop();
                break;
            case R.id.sure_id:
                // pop runs only when submit returns true, so a failed check or a missing listener
                // keeps the form open.
                if (submit()) {
                    pop();
                }
                break;
            case R.id.base_info_sex_id:
                showSexDialog();
                break;
            case R.id.base_info_birthday_id:
                // The current birthday text is passed as the picker's starting value, or an empty
                // string if the view has no text.
                String date=mUserBirthdayET.getText() != null?mUserBirthdayET.getText().toString():"";
                DatePickerHelper dateHelper=new DatePickerHelper(_mActivity);
                dateHelper.show("请选择出生日期", date, this::onBirthdaySet);
                break;
            case R.id.base_info_degree_id:
                degreePicker.show();
                break;
            case R.id.base_info_service_situation_id:
                showServiceSituationDialog();
                break;
            case R.id.base_info_address_id:
                // Only reveals the city layout; the choice arrives later through onCitySelected.
                city_select_layout_id.setVisibility(View.VISIBLE);
                break;
        }
    }
}
