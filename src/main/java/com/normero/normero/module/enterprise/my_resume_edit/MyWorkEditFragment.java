/*
 * Screen for entering or editing one work-experience entry of a resume. newEditInstance passes an
 * existing entry in the arguments along with the edit flag; initViews reads them, fills the inputs
 * and chooses which save control to show. Dates are kept in startDate and endDate as
 * yyyyMMdd-style numbers with a zero-based month, so each new pick can be checked against the
 * other end. Saving copies the inputs into the entry, validates them, notifies the listeners and
 * pops the screen; confirming a delete notifies the delete listener and pops.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.normero.module.enterprise.my_resume_detail.ResumeDetailModel;
import com.normero.normero.module.widget.dialog.DatePickerHelper;
import com.normero.normero.module.widget.dialog.DialogFactory;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.star.R;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.Calendar;

@InitParams(layoutId = R.layout.me_resume_work_edit_fragment)
public class MyWorkEditFragment extends ButterKnifeFragment {

    @BindView(R.id.title_id)
    TextView title_id;

    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;

    @BindView(R.id.sure_id)
    TextView sure_id;

    @BindView(R.id.save_btn)
    View mSaveBtn;

    @BindView(R.id.work_company_name_id)
    EditText work_company_name_id;

    @BindView(R.id.work_position_name_id)
    EditText work_position_name_id;

    @BindView(R.id.work_time_id)
    TextView work_time_id;

    @BindView(R.id.redundancy_time_id)
    TextView redundancy_time_id;

    @BindView(R.id.work_content_id)
    EditText work_content_id;

    @BindView(R.id.delete_btn)
    View mDeleteBtn;

    @BindView(R.id.btn_layout)
    View mLayoutBtn;

    DatePickerHelper pickerDialog;

    /**
     * The entry being edited. In create mode it is null until the first save attempt creates one,
     * which later attempts then reuse.
     */
    private ResumeDetailModel.WorkExperience workExperience;
    private boolean editMode = false;
    /**
     * Start and end as comparable numbers. The defaults 0 and 9999999999 let the first pick on
     * either side pass the order check before the other side is known.
     */
    private long startDate = 0L;
    private long endDate = 9999999999L;

    /**
     * These are set by the factory methods and kept only in these fields, not in the arguments
     * Bundle. Any of them may be null, and each call site checks first.
     */
    private WorkSaveListener saveListener;
    private WorkUpdateListener updateListener;
    private WorkDeleteListener deleteListener;

    /**
     * The entry goes into the arguments under data, and isEditStatus is set to true. The update
     * and delete listeners are attached directly to the instance.
     */
    public static MyWorkEditFragment newEditInstance(ResumeDetailModel.WorkExperience workExperience, WorkUpdateListener updateListener, WorkDeleteListener deleteListener) {
        Bundle args = new Bundle();
        args.putSerializable("data", workExperience);
        args.putBoolean("isEditStatus", true);
        MyWorkEditFragment fragment = new MyWorkEditFragment();
        fragment.setArguments(args);
        fragment.setUpdateListener(updateListener);
        fragment.setDeleteListener(deleteListener);
        return fragment;
    }

    /**
     * No arguments are set, so readArguments finds none and editMode stays false.
     */
    public static MyWorkEditFragment newCreateInstance(WorkSaveListener workSaveListener) {
        return new MyWorkEditFragment().setSaveListener(workSaveListener);
    }

    @Override
    protected void onStart2() {

    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        // The open-ended default; readArguments below replaces it with the entry's end date.
        redundancy_time_id.setText("至今");

        //1. 接收参数
        readArguments();

        title_id.setText("工作经历");
        title_left_arrow.setOnClickListener(this);

        // editMode is only known after readArguments above, so this branch has to stay below it.
        // Create mode shows the title-bar save action and hides the button row; edit mode wires
        // the save button inside that row.
        if (!editMode) {
            sure_id.setText("保存");
            sure_id.setVisibility(View.VISIBLE);
            sure_id.setOnClickListener(this);
            mLayoutBtn.setVisibility(View.GONE);
        } else {
            mSaveBtn.setOnClickListener(this);
            mLayoutBtn.setVisibility(View.VISIBLE);
        }

        work_time_id.setOnClickListener(this);

        redundancy_time_id.setOnClickListener(this);

        pickerDialog = new DatePickerHelper(_mActivity);

        work_position_name_id.setVisibility(View.GONE);

        mDeleteBtn.setOnClickListener(WorkEditClickListener.create(this));
    }

    /**
     * Missing arguments, or a data value of another type, leave the fields empty. isEditStatus
     * defaults to false when absent.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            Serializable data = args.getSerializable("data");
            if (data != null && data instanceof ResumeDetailModel.WorkExperience) {
                ResumeDetailModel.WorkExperience workExperience = (ResumeDetailModel.WorkExperience) data;
                fillFields(workExperience);
            }

            editMode = args.getBoolean("isEditStatus");
        }
    }

    /**
     * Besides filling the inputs, this seeds startDate and endDate so later picks are checked
     * against the stored dates.
     */
    private void fillFields(ResumeDetailModel.WorkExperience workExperience) {
        if (workExperience != null) {
            this.workExperience = workExperience;

            work_company_name_id.setText(Strings.nullToEmpty(workExperience.institution_name));
            work_time_id.setText(Strings.nullToEmpty(workExperience.time_begin));
            // The fixed date 2099-01-01 marks an ongoing job and shows as 至今.
            redundancy_time_id.setText("2099-01-01".equals(workExperience.time_end) ? "至今" : Strings.nullToEmpty(workExperience.time_end));
            work_content_id.setText(Strings.nullToEmpty(workExperience.content));
            startDate = toDateNumber(workExperience.time_begin, startDate);
            endDate = toDateNumber(workExperience.time_end, endDate);
        }
    }

    /**
     * Keeps only the digits and accepts exactly eight. For example, 2020-05-17 becomes 20200517
     * and then 20200417. Null, 至今 or a partial date returns fallback unchanged.
     */
    private static long toDateNumber(String text, long fallback) {
        String digits = Strings.nullToEmpty(text).replaceAll("\\D", "");
        if (digits.length() != 8) {
            return fallback;
        }
        // The picker counts months from 0, so the written month is stored one less.
        return Long.parseLong(digits) - 100;
    }

    /**
     * Both save controls share one path and leave the screen only when validation passes. The date
     * labels pass their current text to the picker.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_arrow:
                pop();
                break;
            case R.id.work_time_id:
                pickerDialog.show("请选择入职时间", work_time_id.getText() != null ? work_time_id.getText().toString() : "", WorkPickerCallbackListener.create(this));
                break;
            case R.id.redundancy_time_id:
                pickerDialog.show("请选择离职时间", redundancy_time_id.getText() != null ? redundancy_time_id.getText().toString() : "", WorkPickerResultListener.create(this));
                break;
            case R.id.save_btn://编辑状态下保存
            case R.id.sure_id:
                if (save()) {
                    pop();
                }
                break;
            default:
                break;
        }
    }

    /**
     * With a zero-based month, the values 2021, 2, 5 give 20210205. A start equal to the end is
     * accepted.
     */
    final void setEndDate(int year, int month, int day, String dateAsText) {
        //设置结束时间
        long pickedEnd = year * 10000 + month * 100 + day;
        // The label and endDate change only when start is not after end.
        if (startDate > pickedEnd) {
            showMessage("入职时间大于离职时间");
        } else {
            endDate = pickedEnd;
            redundancy_time_id.setText(dateAsText);
        }
    }

    /**
     * The listener is called only when both it and the entry exist, but the screen is popped in
     * every case.
     */
    final void onDeleteConfirmed(DialogInterface dialog, int which) {
        if (deleteListener != null && workExperience != null) {
            deleteListener.onDelete(workExperience);
        }
        pop();
    }

    /**
     * Rejects today or any later date, comparing month against Calendar.MONTH, which is also
     * zero-based. Otherwise the start must not exceed endDate, so after 2099-01-01 is loaded as
     * the end, any past start passes.
     */
    final void setStartDate(int year, int month, int day, String dateAsText) {
        long pickedStart = year * 10000 + month * 100 + day;
        if (year > Calendar.getInstance().get(Calendar.YEAR) || (year == Calendar.getInstance().get(Calendar.YEAR) && month > Calendar.getInstance().get(Calendar.MONTH)) ||
                (year == Calendar.getInstance().get(Calendar.YEAR) && month == Calendar.getInstance().get(Calendar.MONTH) && day >= Calendar.getInstance().get(Calendar.DAY_OF_MONTH))) {
            showMessage("入职时间不能够大于等于当前时间");
        } else {
            if (pickedStart > endDate) {
                showMessage("入职时间大于离职时间");
            } else {
                startDate = pickedStart;
                work_time_id.setText(dateAsText);
            }
        }
    }

    /**
     * The setters return this so a factory can chain them, as newCreateInstance does.
     */
    public MyWorkEditFragment setUpdateListener(WorkUpdateListener updateListener) {
        this.updateListener = updateListener;
        return this;
    }

    public MyWorkEditFragment setSaveListener(WorkSaveListener saveListener) {
        this.saveListener = saveListener;
        return this;
    }

    public MyWorkEditFragment setDeleteListener(WorkDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
        return this;
    }

    /**
     * Only the confirm button gets a handler, from WorkDialogClickListener; the ignore button is
     * given null.
     */
    void showDeleteDialog(View v) {
        DialogFactory.createMessageDialog(context3, "", "确定要删除工作经历吗？", "确定", WorkDialogClickListener.create(this), "忽略", null, null, true).show();
    }

    /**
     * Shows nothing once the view is gone, and any exception from Snackbar is caught so a failed
     * message does not propagate.
     */
    private void showMessage(String msg) {
        try {
            if (getView() != null) {
                Snackbar.make(getView(), msg, Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The inputs are written into workExperience before any check, so even a rejected save leaves
     * the typed values on that object. The checks run in the order company, start, end, content,
     * and only the first empty field is reported.
     */
    private boolean validateAndSave() {
        boolean isValidate = false;
        if (workExperience == null) {
            workExperience = new ResumeDetailModel.WorkExperience();
        }

        String instName = work_company_name_id.getText().toString();
        String beginTime = work_time_id.getText().toString();
        String endTime = redundancy_time_id.getText().toString();

        workExperience.institution_name = instName;
        workExperience.time_begin = beginTime;

        // 至今 is stored as 2099-01-01, the same marker fillFields turns back into 至今.
        if (!TextUtils.isEmpty(endTime) && endTime.equals("至今")) {
            endTime = "2099-01-01";
        }

        workExperience.time_end = endTime;
        workExperience.content = work_content_id.getText().toString();

        if (isTextEmpty(workExperience.institution_name)) {
            showMessage("就职公司名称不能为空!");
        } else if (isTextEmpty(workExperience.time_begin)) {
            showMessage("入职时间不能为空!");
        } else if (isTextEmpty(workExperience.time_end)) {
            showMessage("离职时间不能为空!");
        } else if (isTextEmpty(workExperience.content)) {
            showMessage(" 工作内容不能为空!");
        } else {
            // Both listeners are called when set; the edit factory sets only update, and the
            // create factory sets only save.
            isValidate = true;
            if (saveListener != null) {
                saveListener.onSave(workExperience);
            }
            if (updateListener != null) {
                updateListener.onUpdate(workExperience);
            }
        }

        return isValidate;
    }

    private boolean save() {
        return validateAndSave();
    }

    /**
     * True for null or zero length; whitespace-only text counts as filled.
     */
    private boolean isTextEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Callbacks receive the same workExperience object this screen edits.
     */
    public interface WorkUpdateListener {
        void onUpdate(ResumeDetailModel.WorkExperience workExperience);
    }

    public interface WorkSaveListener {
        void onSave(ResumeDetailModel.WorkExperience workExperience);
    }

    public interface WorkDeleteListener {
        void onDelete(ResumeDetailModel.WorkExperience workExperience);
    }
}
