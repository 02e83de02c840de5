/*
 * List bean holding one level's items for the single-select header. It does no paging, so
 * getPageAt returns null.
 */
package com.normero.normero.module.job.technology_label;

import com.normero.normero.module.job.model.JobEnumItem;
import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class TechLabelSingleModel implements IListBean {
    /**
     * Starts empty; the list constructor stores the given list as is, replacing that default.
     */
    public List<JobEnumItem> jobEnumModels = new ArrayList<>();

    public TechLabelSingleModel() {
    }

    public TechLabelSingleModel(List<JobEnumItem> jobEnumModels) {
        this.jobEnumModels = jobEnumModels;
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int page, D s) {
        return null;
    }
}
