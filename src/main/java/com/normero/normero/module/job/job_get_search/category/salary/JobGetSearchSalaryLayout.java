/*
 * Shows the salary filter as a group of tappable tags and reports the chosen band to a listener.
 * The presenter supplies the labels through setTagDataView once it is attached in initParams. A
 * tap on a tag goes to dispatchSelection, which finds the tag's position in the group and turns
 * that position into start and end salary strings. The mapping is purely positional, so it matches
 * the labels only while SalaryOptionsPresenter keeps its array in the same order.
 */
package com.normero.normero.module.job.job_get_search.category.salary;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseLinearLayout;
import com.normero.star.R;

import java.util.ArrayList;

@InitParams(layoutId = R.layout.job_get_search_salary_layout)
public class JobGetSearchSalaryLayout extends BaseLinearLayout<SalaryOptionsPresenter, JobGetSearchSalaryModel> implements JobGetSearchSalaryContract.SalaryView {

    /**
     * Receives the chosen band: start and end are strings of whole numbers, and text is the tapped
     * tag's label.
     */
    public static interface SalarySelectListener {
        void onSalarySelected(String start, String end, String text);
    }

    /**
     * Stays null until setOnSalarySelectListener is called; taps before then are resolved but not
     * reported.
     */
    private SalarySelectListener salarySelectListener;


    /**
     * Set by the generated binder and set back to null on unbind, so it is usable only between
     * those two calls.
     */
    @BindView(R.id.GeoloTagGroup)
    GeoloTagGroup mSalaryTag;

    public JobGetSearchSalaryLayout(Context context) {
        super(context);
    }

    public JobGetSearchSalaryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(11)
    public JobGetSearchSalaryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public JobGetSearchSalaryLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(view);
        // Only the tag text reaches this callback, so the range has to be recovered from the tag's
        // position in the current tag list.
        mSalaryTag.setOnTagClickListener(new GeoloTagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                //find the tag index
                //create start and end according to the "index" of the array

                dispatchSelection(tag);


            }
        });
    }

    /**
     * Send the salary range of the selected tag to the listener if it is set
     *
     * @param tag the tag that's selected from the GeoloTagGroup
     */
    private void dispatchSelection(String tag) {

        // Finding the proper start/end of the salary

        String[] allSalaryList = mSalaryTag.getTags();
        // These defaults remain when the tapped text matches no tag in the group: start 0, end
        // 2000.
        String salaryStart = "0";
        String salaryEnd = "2000";
        for (int i = 0; i < allSalaryList.length; i++) {
            // The first match wins, so with duplicate labels the lower position decides the range.
            if (allSalaryList[i].equals(tag)) {
                // Position picks the lower bound: for example, position 3 gives 4000 and position
                // 7 gives 15000, while positions 0 and 1 and any position past 8 give 0.
                if (i == 0) {
                    salaryStart = "0";
                } else if (i == 1) {
                    salaryStart = "0";
                } else if (i == 2) {
                    salaryStart = "2000";
                } else if (i == 3) {
                    salaryStart = "4000";
                } else if (i == 4) {
                    salaryStart = "6000";
                } else if (i == 5) {
                    salaryStart = "8000";
                } else if (i == 6) {
                    salaryStart = "10000";
                } else if (i == 7) {
                    salaryStart = "15000";
                } else if (i == 8) {
                    salaryStart = "20000";
                } else {
                    salaryStart = "0";
                }

                // Position picks the upper bound one band above the start, so position 3 yields
                // 4000 to 6000; positions 0 and 8 and any position past 8 give 0.
                if (i == 0) {
                    salaryEnd = "0";
                } else if (i == 1) {
                    salaryEnd = "2000";
                } else if (i == 2) {
                    salaryEnd = "4000";
                } else if (i == 3) {
                    salaryEnd = "6000";
                } else if (i == 4) {
                    salaryEnd = "8000";
                } else if (i == 5) {
                    salaryEnd = "10000";
                } else if (i == 6) {
                    salaryEnd = "15000";
                } else if (i == 7) {
                    salaryEnd = "20000";
                } else if (i == 8) {
                    salaryEnd = "0";
                } else {
                    salaryEnd = "0";
                }
                break;
            }
        }


        // The label is passed unchanged so the caller can show it on its own filter box.
        if (salarySelectListener != null) salarySelectListener.onSalarySelected(salaryStart, salaryEnd, tag);
    }

    @Override
    protected void initParams() {
        // Hands this layout and its model to the presenter, whose tag loading then pushes the
        // labels back through setTagDataView.
        presenter.attach(getContext(), this, model);
    }

    /**
     * Progress callbacks do nothing here; the tag labels come from a fixed in-memory array.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public int getDefaultWaitProgress() {
        return 0;
    }

    public void setOnSalarySelectListener(SalarySelectListener salarySelectListener) {
        this.salarySelectListener = salarySelectListener;
    }

    @Override
    public void setTagDataView(ArrayList<String> salaryList) {
        // A null or empty list leaves the current tags in place instead of clearing the group.
        if (salaryList == null || salaryList.isEmpty()) return;
        this.mSalaryTag.setTags(salaryList);
    }
}
