/*
 * Callback contract that receives a loaded list of JobEnumItem entries.
 */
package com.normero.normero.module.job.technology_label;

import com.normero.normero.module.job.model.JobEnumItem;

import java.util.List;

public interface EnumListCallback {
    void onEnumListLoaded(List<JobEnumItem> items);
}
