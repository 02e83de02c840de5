/*
 * Header row of the single-select list. It shows one level's items as checkable tags, and when a
 * tag becomes checked it finds the item with that label and hands it to the presenter's
 * selectItem. The bound TechLabelSingleModel is stored as the tag group's view tag so that the
 * check handler can look the items up later.
 */
package com.normero.normero.module.job.technology_label;

import android.text.TextUtils;
import android.view.View;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.normero.module.job.model.JobEnumItem;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.collect.Lists;

public class TechLabelSingleHeadVH extends BaseViewHolder<TechLabelSingleModel> {
    /**
     * When this is null, onBindViewHolder does nothing.
     */
    GeoloTagGroup technology_choice_id;

    public TechLabelSingleHeadVH(View v) {
        super(v);
    }

    @Override
    public int getViewType(TechLabelSingleModel bean) {
        // Every bean maps to the same header layout id as its view type.
        return R.layout.tech_label_single_list_head;
    }

    @Override
    public void onBindViewHolder(View v, TechLabelSingleModel bean) {
        if (technology_choice_id != null) {

            // A null bean clears the tags and the stored model, so a later check finds no tag and
            // selects nothing.
            if (bean == null) {
                technology_choice_id.removeAllViews();
                technology_choice_id.setTag(null);
            } else {
                // One tag per item, in list order, with the item's label as the tag text.
                technology_choice_id.setTags(Lists.transform(bean.jobEnumModels, SingleHeadVhMapper.instance()));
                technology_choice_id.setTag(bean);
                technology_choice_id.setOnTagChangeListener(new GeoloTagGroup.OnTagChangeListener() {
                    @Override
                    public void onTagClick(GeoloTagGroup group, String selection) {

                    }

                    @Override
                    public void onTagChecked(GeoloTagGroup group, String selection, boolean selected) {
                        // Only a check starts a selection; unchecking and plain clicks are
                        // ignored.
                        if (selected) {
                            onGeoloTagGroupClick(selection);
                        }
                    }

                    @Override
                    public void onTagDeleted(GeoloTagGroup group, String selection) {

                    }
                });
            }
        }
    }

    /**
     * Matches by label, so with duplicate labels the first item wins. Nothing happens unless the
     * presenter is a JobGetSearchPositionPresenter and a model is stored.
     */
    private void onGeoloTagGroupClick(String selection) {
        final BasePresenter p = getPresenter();
        final Object tag = technology_choice_id.getTag();
        if (p != null && p instanceof JobGetSearchPositionPresenter && tag != null && tag instanceof TechLabelSingleModel) {
            for (JobEnumItem item : ((TechLabelSingleModel) tag).jobEnumModels) {
                if (item != null && !TextUtils.isEmpty(item.label) && item.label.equals(selection)) {
                    ((JobGetSearchPositionPresenter) p).selectItem(item);
                    break;
                }
            }

        }
    }

    static String getLabel(JobEnumItem model) {
        return model.label;
    }
}
