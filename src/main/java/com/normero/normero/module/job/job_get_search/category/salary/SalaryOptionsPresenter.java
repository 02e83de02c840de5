/*
 * Supplies the salary filter's nine fixed tag labels to the view and loads them as soon as the
 * presenter is created.
 */
package com.normero.normero.module.job.job_get_search.category.salary;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;

public class SalaryOptionsPresenter extends JobGetSearchSalaryContract.SalaryPresenter {

    /**
     * Order matters: JobGetSearchSalaryLayout maps each label's position to a salary range, so
     * inserting or reordering labels shifts every range.
     */
    private String[] salaryOptions = new String[]{
            "不限",
            "2k以下",
            "2k-4k",
            "4k-6k",
            "6k-8k",
            "8k-10k",
            "10k-15k",
            "15k-20k",
            "20k及以上"
    };

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        loadTags();
    }

    @Override
    public void loadTags() {

        // Copies the labels into a new ArrayList on each call, so the view gets a list it can
        // change without touching this array.
        view.setTagDataView(new ArrayList<String>(Arrays.asList(salaryOptions)));
    }
}
