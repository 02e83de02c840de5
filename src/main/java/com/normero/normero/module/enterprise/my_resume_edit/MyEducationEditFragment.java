/*
 * A fragment screen for adding or editing one education entry of a resume: graduation year,
 * school, speciality and level. The factory decides the mode. newEditInstance passes an entry, an
 * edit flag, and update and delete listeners. newInstanceWithListener sets only a save listener
 * and no arguments. initViews builds the degree picker, loads the arguments into the form and into
 * education, and then wires either the title-bar confirm (add mode) or the bottom button row (edit
 * mode). A save click runs validateAndSave, which copies the form into education, checks the
 * fields in order and calls the registered listeners; the screen is popped only on success.
 * Deletion goes through a confirm dialog that reports the loaded entry.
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
import com.normero.normero.module.widget.dialog.DegreePicker;
import com.normero.normero.module.widget.dialog.DialogFactory;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.star.R;
import com.google.common.base.Strings;

import java.io.Serializable;

/**
 * The layout named here must contain every view id bound in this class.
 */
@InitParams(layoutId = R.layout.me_resume_education_edit_fragment)
public class MyEducationEditFragment extends ButterKnifeFragment {

    /**
     * Receives the entry loaded from the arguments, once the user confirms the delete dialog.
     */
    public interface OnEducationDeleteListener {
        void onDelete(ResumeDetailModel.EducationExperience educationExperience);
    }

    /**
     * Receives education after all four fields pass validation; it is set by
     * newInstanceWithListener.
     */
    public interface OnEducationSaveListener {
        void onSave(ResumeDetailModel.EducationExperience educationExperience);
    }

    /**
     * Receives education after validation in the edit flow. If both a save and an update listener
     * are set, both are called.
     */
    public interface OnEducationUpdateListener {
        void onUpdate(ResumeDetailModel.EducationExperience educationExperience);
    }

    @BindView(R.id.title_id)
    TextView title_id;

    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;

    @BindView(R.id.sure_id)
    TextView sure_id;

    @BindView(R.id.save_btn)
    View mSaveBtn;

    @BindView(R.id.graduated_year_id)
    EditText graduated_year_id;

    @BindView(R.id.graduated_school_id)
    EditText graduated_school_id;

    @BindView(R.id.graduated_professionals_id)
    EditText graduated_professionals_id;

    @BindView(R.id.graduated_level_id)
    TextView graduated_level_id;

    /**
     * Created in initViews with graduated_level_id as its target view, and shown when that view is
     * clicked.
     */
    DegreePicker degreePicker;

    @BindView(R.id.delete_btn)
    View mDeleteBtn;

    @BindView(R.id.btn_layout)
    View mLayoutBtn;

    /**
     * Taken from the arguments. False puts the save action on the title bar and hides the bottom
     * button row; true uses save_btn and shows the row.
     */
    private boolean isEditStatus = false;

    /**
     * Holds the entry from the arguments, or one created by validateAndSave. The form is written
     * into this same object.
     */
    private ResumeDetailModel.EducationExperience education = null;
    private MyEducationEditFragment.OnEducationDeleteListener deleteListener;
    private MyEducationEditFragment.OnEducationSaveListener saveListener;
    private MyEducationEditFragment.OnEducationUpdateListener updateListener;

    public static MyEducationEditFragment newEditInstance(ResumeDetailModel.EducationExperience education,
                                                          MyEducationEditFragment.OnEducationUpdateListener educationUpdateListener,
                                                          MyEducationEditFragment.OnEducationDeleteListener educationDeleteListener) {

        Bundle bundle = new Bundle();
        // The keys "data" and "isEditStatus" must match the ones readArguments reads.
        bundle.putSerializable("data", education);
        bundle.putBoolean("isEditStatus",true);
        MyEducationEditFragment fragment = new MyEducationEditFragment();
        fragment.setArguments(bundle);
        // Listeners live in fields rather than in the bundle, so only this instance carries them.
        fragment.setUpdateListener(educationUpdateListener);
        fragment.setDeleteListener(educationDeleteListener);
        return fragment;
    }

    public static MyEducationEditFragment newInstance(ResumeDetailModel model) {
        Bundle bundle = new Bundle();
        // The whole model is stored under "data". readArguments fills the form only from an
        // EducationExperience, and with no flag put here, isEditStatus stays false.
        bundle.putSerializable("data", model);
        MyEducationEditFragment fragment = new MyEducationEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static MyEducationEditFragment newInstanceWithListener(MyEducationEditFragment.OnEducationSaveListener saveListener) {
        // No arguments are set, so readArguments finds a null bundle, leaves the form empty and
        // keeps add mode.
        return new MyEducationEditFragment().setSaveListener(saveListener);
    }

    @Override
    protected void onStart2() {
    }

    public MyEducationEditFragment setDeleteListener(MyEducationEditFragment.OnEducationDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
        return this;
    }


    public MyEducationEditFragment setUpdateListener(MyEducationEditFragment.OnEducationUpdateListener updateListener) {
        this.updateListener = updateListener;
        return this;
    }

    /**
     * The signature matches DialogInterface.OnClickListener so that it can be passed as a method
     * reference. The screen is popped even when no listener or no entry exists.
     */
    final void onDeleteConfirmed(DialogInterface di, int i) {
        if (this.deleteListener != null) {
            if (education != null) {
                this.deleteListener.onDelete(education);
            }
        }
        pop();
    }

    /**
     * Null input leaves both the views and education untouched. nullToEmpty keeps null fields from
     * reaching setText.
     */
    private void fillFields(ResumeDetailModel.EducationExperience educationExperience) {
        if (educationExperience != null) {
            this.education = educationExperience;
            graduated_year_id.setText(Strings.nullToEmpty(educationExperience.graduate_time));
            graduated_school_id.setText(Strings.nullToEmpty(educationExperience.school_name));
            graduated_professionals_id.setText(Strings.nullToEmpty(educationExperience.speciality));
            graduated_level_id.setText(Strings.nullToEmpty(educationExperience.getUserLevel()));
        }
    }

    /**
     * Only null or zero-length text counts as blank; a field holding only spaces passes.
     */
    private boolean isBlank(String str) {
        return TextUtils.isEmpty(str);
    }

    void showDeleteDialog(View view) {
        // Only the confirm button has a handler; the ignore button gets null and just closes the
        // dialog.
        DialogFactory.createMessageDialog(context, "", "确定要删除教育经历吗？", "确定", this::onDeleteConfirmed, "忽略", null, null, true).show();
    }

    private void showMessage(String str) {
        // Any exception from showing the Snackbar is swallowed. Nothing shows when the fragment
        // has no view.
        try {
            if (getView() != null) {
                Snackbar.make(getView(), str, Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            Serializable data = args.getSerializable("data");
            // Data that is not an EducationExperience is ignored here, as in the newInstance case.
            if (data != null && data instanceof ResumeDetailModel.EducationExperience) {
                fillFields((ResumeDetailModel.EducationExperience) data);
            }
            // getBoolean gives false when the key is absent, so only newEditInstance turns on edit
            // mode.
            boolean isEditStatus = args.getBoolean("isEditStatus");
            this.isEditStatus = isEditStatus;
        }
    }

    private boolean validateAndSave() {
        // In add mode no entry was loaded, so one is created here. It stays in the field, so a
        // retry after a failed check reuses it.
        if (education == null) {
            education = new ResumeDetailModel.EducationExperience();
        }

        //填充数据
        education.graduate_time = graduated_year_id.getText().toString();
        education.school_name = graduated_school_id.getText().toString();
        education.speciality = graduated_professionals_id.getText().toString();
        // The level goes through setUserLevel, while the check below reads the view text again
        // rather than the model.
        education.setUserLevel(graduated_level_id.getText().toString());

        boolean flag = false;

        //认证数据
        if (isBlank(education.graduate_time)) {
            showMessage("毕业年份不能为空");
        } else if (isBlank(education.school_name)) {
            showMessage("毕业学校不能为空");
        } else if (isBlank(education.speciality)) {
            showMessage("毕业专业不能为空");
        } else if (isBlank(graduated_level_id.getText().toString())) {
            showMessage(" 学历不能为空");
        } else {
            flag = true;
            // Listeners fire only after all four fields are non-empty, and each listener that is
            // set is called.
            if (saveListener != null) {
                saveListener.onSave(education);
            }
            if (updateListener != null) {
                updateListener.onUpdate(education);
            }
        }

        return flag;
    }

    /**
     * 校验表单数据，通过后执行相应的监听
     */
    private boolean submit() {
        boolean flag = false;

        //认证数据
        flag = validateAndSave();

        return flag;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The picker must exist before a click on the level field reaches onClick.
        degreePicker=new DegreePicker();
        degreePicker.showDegreeChoices(_mActivity,graduated_level_id);
        // This runs after the views are bound, because fillFields writes into them, and before the
        // mode check below reads isEditStatus.
        readArguments();
        title_id.setText("教育经历");
        title_left_arrow.setOnClickListener(this);
        // In add mode, save_btn gets no click listener and its row is hidden. In edit mode,
        // sure_id gets no listener and only the row's buttons act.
        if (!isEditStatus) {
            sure_id.setText("保存");
            sure_id.setVisibility(View.VISIBLE);
            sure_id.setOnClickListener(this);
            this.mLayoutBtn.setVisibility(View.GONE);
        } else {
            mSaveBtn.setOnClickListener(this);
            mLayoutBtn.setVisibility(View.VISIBLE);
        }

        graduated_level_id.setOnClickListener(this);

        // Delete bypasses onClick and opens the confirm dialog directly. It is wired in both
        // modes, but its row is hidden in add mode.
        mDeleteBtn.setOnClickListener(this::showDeleteDialog);
    }

    public MyEducationEditFragment setSaveListener(MyEducationEditFragment.OnEducationSaveListener saveListener) {
        this.saveListener = saveListener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // save_btn and sure_id share one path. A failed check returns false, so the user stays on
        // the form with the message shown.
        switch (view.getId()) {
            case R.id.title_left_arrow:
                pop();
                break;
            case R.id.save_btn:
            case R.id.sure_id:
                if (submit()) {
                    pop();
                }
                break;
            case R.id.graduated_level_id:
                degreePicker.show();
                break;
        }
    }
}
