/*
 * Header row of the job list that shows an enterprise's position types as tags. On each bind it
 * rebuilds the tags from the labels in EnterpriseEnumListModel and re-checks the remembered tag.
 * When a tag is checked, it finds the enum with that label and passes it to
 * JobVacantPresenter.selectEnum. mCheckTagIndex carries the selection across rebinds.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import android.text.TextUtils;
import android.view.View;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;

import java.util.ArrayList;

public class JobVacantHeadVH extends BaseViewHolder<EnterpriseEnumListModel> {
    private static final String TAG = "JobVacantHeadVH";
    GeoloTagGroup job_vacant_fragment_head_taggroup_id;
    /**
     * Position of the checked tag in the group's tag list. Starting at 0 checks the first tag on
     * the first bind. indexOf gives -1 when the tag is not found, and the next bind resets that to
     * 0.
     */
    private int mCheckTagIndex = 0;

    @Override
    public int getViewType(EnterpriseEnumListModel enterpriseEnumListModel) {
        return R.layout.job_vacant_fragment_head_layout;
    }

    public JobVacantHeadVH(View itemView) {
        super(itemView);
        init(itemView);
    }

    private void init(View view) {
        com.common.log.Logger.b(TAG, new Object[]{"init()"});
    }

    @Override
    public void onBindViewHolder(View view, final EnterpriseEnumListModel data) {
        // The tag group is looked up once and cached for later binds of this holder.
        if (view != null && job_vacant_fragment_head_taggroup_id == null) {
            job_vacant_fragment_head_taggroup_id = (GeoloTagGroup) view.findViewById(R.id.job_vacant_fragment_head_taggroup_id);
        }
        onRefreshTypeView(data);
        if (mCheckTagIndex < 0) {
            mCheckTagIndex = 0;
        }
        job_vacant_fragment_head_taggroup_id.setCheckedTags(mCheckTagIndex);
    }

    private void onRefreshTypeView(final EnterpriseEnumListModel data) {
        // A null or empty type list leaves the previous tags and listener in place.
        if (data != null && data.models != null && !data.models.isEmpty()) {
            final ArrayList<EnterpriseEnumModel> models = data.models;
            ArrayList<String> mTypeTagList = new ArrayList<>();
            for (EnterpriseEnumModel item : models) {
                // Items with no label are skipped, so a tag's position may differ from its model's
                // position. That is why the listener matches models by label.
                if (item != null && !TextUtils.isEmpty(item.label)) {
                    mTypeTagList.add(item.label);
                }
            }
            if (job_vacant_fragment_head_taggroup_id != null) {
                job_vacant_fragment_head_taggroup_id.setTags(mTypeTagList);
                job_vacant_fragment_head_taggroup_id.setOnTagChangeListener(new GeoloTagGroup.OnTagChangeListener() {
                    @Override
                    public void onTagChecked(GeoloTagGroup geoloTagGroup, String tag, boolean checked) {
                        // For example, with tags ["A", "B"], checking "B" stores 1.
                        mCheckTagIndex = job_vacant_fragment_head_taggroup_id.getTagList().indexOf(tag);
                        for (EnterpriseEnumModel item : models) {
                            // When labels repeat, the first model with the checked label is the
                            // one sent.
                            if (item != null && !TextUtils.isEmpty(item.label) && item.label.equals(tag)) {
                                onClickTypeView(item);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onTagDeleted(GeoloTagGroup geoloTagGroup, String string) {

                    }

                    @Override
                    public void onTagClick(GeoloTagGroup geoloTagGroup, String string) {

                    }
                });
            }
        }
    }


    public void onClickTypeView(EnterpriseEnumModel model) {
        BasePresenter presenter = getPresenter();
        // The selection is passed on only when the presenter is a JobVacantPresenter; otherwise
        // the click is ignored.
        if (presenter != null && presenter instanceof JobVacantPresenter) {
            ((JobVacantPresenter) presenter).selectEnum(model);
        }
    }
}
