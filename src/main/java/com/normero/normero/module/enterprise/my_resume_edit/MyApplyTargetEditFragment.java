/*
 * Form for one job-target entry, a ResumeDetailModel.ApplyTarget. The office type comes from a
 * three-item dialog, the salary from a JobGetSearchSalaryLayout dialog, the position from
 * TechLabelMultiFragment and the city from CitySelectLayout. newInstance builds create mode with a
 * change listener and a save label in the title bar. newEditInstance puts the existing entry and
 * an edit flag in the arguments, sets save and delete listeners, and shows the bottom button
 * layout. Position and salary picks are written straight into applyTarget; office type and city
 * live only in their text views until save copies them. Saving validates, notifies whichever
 * listeners are set, and pops only on success.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.normero.module.cityselect.CitySelectLayout;
import com.normero.normero.module.enterprise.my_resume_detail.ResumeDetailModel;
import com.normero.normero.module.job.job_get_search.category.salary.JobGetSearchSalaryLayout;
import com.normero.normero.module.job.model.JobEnumItem;
import com.normero.normero.module.job.technology_label.TechLabelMultiFragment;
import com.normero.normero.module.widget.dialog.DialogFactory;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.star.R;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@InitParams(layoutId = R.layout.me_resume_apply_target_edit_fragment)
public class MyApplyTargetEditFragment extends ButterKnifeFragment
{
    @BindView(R.id.title_id)
    TextView title_id;
    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;
    @BindView(R.id.sure_id)
    TextView sure_id;
    @BindView(R.id.save_btn)
    View mSaveBtn;
    @BindView(R.id.office_type_id)
    TextView office_type_id;
    @BindView(R.id.salary_id)
    TextView salary_id;
    @BindView(R.id.job_position_id)
    TextView job_position_id;
    @BindView(R.id.job_adress_id)
    TextView job_adress_id;
    @BindView(R.id.city_select_layout_id)
    CitySelectLayout city_select_layout_id;
    @BindView(R.id.delete_btn)
    View mDeleteBtn;
    @BindView(R.id.btn_layout)
    View mLayoutBtn;

    /**
     * 是否是编辑模式
     */
    private boolean isEditStatus = false;
    /**
     * Built once in initViews and reused by showOfficeTypeDialog.
     */
    private Dialog officeTypeDialog;
    /**
     * Built once in initViews; onSalarySelected dismisses it after a pick.
     */
    Dialog salaryDialog;

    private ApplyTargetChangeListener changeListener;
    private ApplyTargetSaveListener saveListener;
    private ApplyTargetDeleteListener deleteListener;
    /**
     * Starts as an empty entry so the pickers can write into it before any data loads.
     * setApplyTarget replaces it, and it is handed to the listeners on save.
     */
    private ResumeDetailModel.ApplyTarget applyTarget = new ResumeDetailModel.ApplyTarget();

    @Override
    protected void onStart2(){}

    public static MyApplyTargetEditFragment newInstance(ApplyTargetChangeListener changeListener){

        // Create mode has no arguments bundle, so initArguments leaves isEditStatus false and
        // applyTarget empty.
        return new MyApplyTargetEditFragment().setChangeListener(changeListener);
    }

    public static MyApplyTargetEditFragment newEditInstance( ResumeDetailModel.ApplyTarget applyTargetModel, ApplyTargetSaveListener saveListener, ApplyTargetDeleteListener deleteListener){
        // The entry and the edit flag go in the arguments, while the listeners are plain fields
        // set on the instance, not in the bundle.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",applyTargetModel);
        bundle.putBoolean("isEditStatus",true);
        MyApplyTargetEditFragment fragment = new MyApplyTargetEditFragment();
        fragment.setArguments(bundle);
        fragment.setSaveListener(saveListener);
        fragment.setDeleteListener(deleteListener);
        return fragment;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        // initArguments must run before the isEditStatus check below, because it sets the flag
        // from the bundle. If it ran later, an edit would show the create-mode controls.
        createOfficeTypeDialog();
        createSalaryDialog();
        initArguments();
        title_id.setText("求职意向");
        // Create mode uses the title-bar text as its save button and hides mLayoutBtn; edit mode
        // wires the bottom save button and shows mLayoutBtn.
        if(!isEditStatus){
            sure_id.setText("保存");
            sure_id.setVisibility(View.VISIBLE);
            sure_id.setOnClickListener(this);
            mLayoutBtn.setVisibility(View.GONE);
        }else{
            mSaveBtn.setOnClickListener(this);
            mLayoutBtn.setVisibility(View.VISIBLE);
        }

        office_type_id.setOnClickListener(this);
        salary_id.setOnClickListener(this);
        title_left_arrow.setOnClickListener(this);
        job_adress_id.setOnClickListener(this);
        job_position_id.setOnClickListener(this);
        city_select_layout_id.setOnCitySelectListener(ApplyTargetCitySelectListener.create(this));
        mDeleteBtn.setOnClickListener(ApplyTargetClickListener.create(this));
    }

    /**
     * The setters return this so that newInstance can chain them.
     */
    public MyApplyTargetEditFragment setChangeListener(ApplyTargetChangeListener changeListener){

        this.changeListener = changeListener;

        return this;
    }

    public MyApplyTargetEditFragment setSaveListener(ApplyTargetSaveListener saveListener){

        this.saveListener = saveListener;

        return this;
    }

    public MyApplyTargetEditFragment setDeleteListener(ApplyTargetDeleteListener deleteListener){

        this.deleteListener = deleteListener;

        return this;
    }

    /**
     * Values 0, 1 and 2 of which set the same three labels, in the order used by
     * createOfficeTypeDialog; any other value leaves the text unchanged. Only the view changes
     * here, and applyTarget receives the value at save.
     */
    final void onOfficeTypeSelected(DialogInterface dialog, int which)
    {
        if (office_type_id != null)
        {
            if (which == 0)
            {
                office_type_id.setText("全职");
            }
            else if (which == 1)
            {
                office_type_id.setText("兼职");
            }
            else if (which == 2)
            {
                office_type_id.setText("实习");
            }
        }
    }

    /**
     * A null argument resets to a new empty entry without touching the views. Otherwise each view
     * shows the entry's values, with null shown as empty text through Strings.nullToEmpty.
     */
    private void setApplyTarget(ResumeDetailModel.ApplyTarget applyTarget){
        if(applyTarget != null){

            this.applyTarget = applyTarget;
            office_type_id.setText(Strings.nullToEmpty(applyTarget.getPosProperty()));
            job_adress_id.setText(Strings.nullToEmpty(applyTarget.getTargetCity()));
            salary_id.setText(Strings.nullToEmpty(applyTarget.getSalary()));
            job_position_id.setText(Strings.nullToEmpty(applyTarget.post));
        }else{
            this.applyTarget = new ResumeDetailModel.ApplyTarget();
        }
    }

    /**
     * Receives the entry on each successful save; set by newInstance.
     */
    public interface ApplyTargetChangeListener{

        void onApplyTargetChanged(ResumeDetailModel.ApplyTarget applyTarget);
    }

    /**
     * Receives the entry on each successful save; set by newEditInstance.
     */
    public interface ApplyTargetSaveListener{

        void onApplyTargetSaved(ResumeDetailModel.ApplyTarget applyTarget);
    }

    /**
     * Receives the entry after the delete is confirmed.
     */
    public interface ApplyTargetDeleteListener{

        void onApplyTargetDeleted(ResumeDetailModel.ApplyTarget applyTarget);
    }

    /**
     * Stores both salary bounds on applyTarget, where saveApplyTarget checks them, shows result as
     * the label, then closes the dialog.
     */
    void onSalarySelected(String salaryStart, String salaryEnd, String result){

        applyTarget.salary_start = salaryStart;
        applyTarget.salary_end = salaryEnd;

        if(salary_id != null){
            salary_id.setText(result);
        }

        if(salaryDialog != null){
            salaryDialog.dismiss();
        }
    }

    /**
     * Only the first item counts: in a list of two, the first item's label and code become post
     * and post_code. Items are cast to JobEnumItem, and a null or empty list is ignored.
     */
    void onPositionSelected(List enumList){

        if(enumList != null && !enumList.isEmpty() && applyTarget != null){
            applyTarget.post = ((JobEnumItem) enumList.get(0)).label;
            applyTarget.post_code = ((JobEnumItem) enumList.get(0)).code;

            job_position_id.setText(Strings.nullToEmpty(applyTarget.post));
        }
    }

    /**
     * Joins the first entry of each array with no separator, so ["A"], ["B"], ["C"] shows "ABC".
     * The text becomes target_city only at save.
     */
    void onCitySelected(String[] province , String[] city  ,String[] district){

        job_adress_id.setText(province[0] + city[0] + district[0]);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_arrow:

                pop();

                break;
            case R.id.office_type_id:

                showOfficeTypeDialog();

                break;

            case R.id.salary_id:

                showSalaryDialog();

                break;

            case R.id.job_position_id:

                start(TechLabelMultiFragment.newInstance(true, ApplyTargetLabelsListener.create(this)));

                break;

            case R.id.job_adress_id:

                // Only reveals the city picker; the chosen city arrives through onCitySelected.
                city_select_layout_id.setVisibility(View.VISIBLE);

                break;

            case R.id.sure_id:
            case R.id.save_btn:

                // Either save button pops only when submit returns true, so a failed check keeps
                // the form open with its message.
                if(submit()){

                    pop();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Notifies the delete listener when one is set, then pops whether or not it was.
     */
    final void onDeleteConfirmed(DialogInterface paramDialogInterface, int paramInt)
    {
        if ((deleteListener != null) && (applyTarget != null))
        {
            deleteListener.onApplyTargetDeleted(applyTarget);
        }
        pop();
    }
    void onDeleteClick(View view)
    {
        // A new confirmation dialog is built and shown on every click.
        DialogFactory.createMessageDialog(context3, "", "确定要删除求职意向吗？", "确定", ApplyTargetNegativeListener.create(this), "忽略", null, null, true).show();
    }
    private boolean isBlank(String paramString)
    {
        return TextUtils.isEmpty(paramString);
    }

    /**
     * Messages appear as a short Snackbar on the fragment's root view. Without a view nothing is
     * shown, and any exception raised here is swallowed.
     */
    private void showToast(String message){
        try {
            if(getView() != null){

                Snackbar.make(getView() , message, Snackbar.LENGTH_SHORT).show();
            }

        }catch (Exception e){
        }
    }

    /**
     * Without a bundle, as with newInstance, applyTarget and isEditStatus keep their current
     * values. A data value that is absent or not an ApplyTarget resets to an empty entry, and a
     * missing isEditStatus reads as false.
     */
    private void initArguments(){
        Bundle bundle = getArguments();
        if(bundle != null){

            Serializable serializable = bundle.getSerializable("data");

            if(serializable != null && serializable instanceof ResumeDetailModel.ApplyTarget){

                setApplyTarget((ResumeDetailModel.ApplyTarget) serializable);

            }else{

                setApplyTarget( (ResumeDetailModel.ApplyTarget) null);
            }

            isEditStatus = bundle.getBoolean("isEditStatus");
        }
    }

    /**
     * Checks run in the order office type, position, city, salary; the first failure shows its
     * message and returns false. The office type is copied into applyTarget before the checks, so
     * even a failed save changes it.
     */
    private boolean saveApplyTarget(){
        boolean success = false;
        if(applyTarget == null){
            applyTarget = new ResumeDetailModel.ApplyTarget();
        }

        applyTarget.setPosProperty(office_type_id.getText().toString());
        String cityText = job_adress_id.getText().toString();

        if(isBlank(applyTarget.getPosProperty())){

            showToast("就职类型不能为空");
            return false;
        }

        if(isBlank(applyTarget.post)){

            showToast("就职岗位不能为空");
            return false;
        }

        if(isBlank(cityText)){

            showToast("工作地点不能为空");
            return false;
        }

        if(isBlank(applyTarget.salary_start) || isBlank(applyTarget.salary_end)){

            showToast("薪资范围不能为空");
            return false;
        }

        // The city text is split on commas into a new list: "A,B" gives ["A","B"], while "ABC"
        // from onCitySelected gives ["ABC"].
        applyTarget.target_city = new ArrayList<>();
        if (!TextUtils.isEmpty(cityText)) {
            applyTarget.target_city.addAll(Arrays.asList(cityText.split(",")));
        }

        // When both listeners are set they receive the same object; each factory sets only one of
        // the two.
        if(changeListener != null){
            changeListener.onApplyTargetChanged(applyTarget);
        }

        if(saveListener != null){
            saveListener.onApplyTargetSaved(applyTarget);
        }

        success = true;

        return success;
    }

    private boolean submit(){

        return saveApplyTarget();
    }

    private void createOfficeTypeDialog(){

        DialogInterface.OnClickListener listener = ApplyTargetPositiveListener.create(this);

        // onOfficeTypeSelected maps which 0, 1 and 2 to these labels in this order.
        String[] items = new String[] {"全职", "兼职", "实习"};
        officeTypeDialog = DialogFactory.createItemsDialog(getContext() , "" , items , listener , null , true);
    }

    private void showOfficeTypeDialog(){
        // The isShowing check keeps a second tap from showing the dialog again.
        if(officeTypeDialog != null && !officeTypeDialog.isShowing()){
            officeTypeDialog.show();
        }
    }

    private void createSalaryDialog(){
        JobGetSearchSalaryLayout layout = new JobGetSearchSalaryLayout(_mActivity);
        layout.setOnSalarySelectListener(ApplyTargetSalaryListener.create(this));
        salaryDialog = DialogFactory.createViewDialog(
            _mActivity ,
            "" ,
            layout ,
            null ,
            true);
    }

    private void showSalaryDialog(){
        if(salaryDialog != null && !salaryDialog.isShowing()){
            salaryDialog.show();
        }
    }
}
