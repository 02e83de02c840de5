/*
 * Edits the list of technology tags on a resume. Existing tags are loaded into a map keyed by
 * name, the search layout adds entries, tapping a tag removes it, and the save button writes the
 * map back into the resume and passes it to a listener. labelMap is shared by every handler and is
 * created in initViews, so those handlers may fire only after it. Unlike
 * MyTargetTechnologyEditFragment, adding a tag does not submit; only the save click does, and the
 * fragment closes only if that submit succeeds.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.normero.module.enterprise.my_resume_detail.ResumeDetailModel;
import com.normero.normero.module.job.technology_label.JobGetSearchPositionLayout;
import com.normero.normero.module.job.technology_label.JobGetSearchPositionModel;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.star.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 专业标签类
 */
@InitParams(layoutId = R.layout.me_resume_technology_edit_fragment)
public class MyTechnologyEditFragment extends ButterKnifeFragment {
    /**
     * Keyed by tag name, so a name that appears twice, whether in the resume or in picks, keeps
     * one entry: the one put last.
     */
    private Map<String, JobGetSearchPositionModel> labelMap;

    @BindView(R.id.title_id)
    TextView title_id;
    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;
    @BindView(R.id.sure_id)
    TextView sure_id;

    @BindView(R.id.technology_choice_id)
    GeoloTagGroup technology_choice_id;
    @BindView(R.id.search_pos_layout)
    JobGetSearchPositionLayout mJobGetSearchPositionLayout;

    @BindView(R.id.choice_title_id)
    TextView choice_title_id;
    @BindView(R.id.already_choice_layout_id)
    LinearLayout already_choice_layout_id;
    @BindView(R.id.already_choice_content_layout_id)
    LinearLayout already_choice_content_layout_id;

    /**
     * Never null after readArguments; fillTarget rewrites its tags list in place.
     */
    private ResumeDetailModel resume = null;
    private OnSubmitListener listener;

    public static MyTechnologyEditFragment newInstance(ResumeDetailModel data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        MyTechnologyEditFragment fragment = new MyTechnologyEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onStart2() {

    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        readArguments();
        title_id.setText("技术标签");
        title_left_arrow.setOnClickListener(this::onBackClick);
        choice_title_id.setText("请选择新的技术标签");
        already_choice_layout_id.setVisibility(View.VISIBLE);
        already_choice_content_layout_id.setVisibility(View.VISIBLE);
        sure_id.setText("保存");
        sure_id.setVisibility(View.VISIBLE);
        labelMap = new HashMap<>();

        // resume.tags is read directly here, which relies on readArguments having run just above.
        ArrayList<ResumeDetailModel.TechnologyLabel> tags = resume.tags;
        if (tags != null && !tags.isEmpty()) {
            for (ResumeDetailModel.TechnologyLabel label : tags) {
                // Null entries are skipped, and each kept label becomes a search model so that
                // loaded and newly picked tags live in the same map. For example, tags Java and
                // Kotlin give two keys and two tags on screen.
                if (label == null) {
                    continue;
                }
                JobGetSearchPositionModel model = new JobGetSearchPositionModel();
                model.id = label.id;
                model.code = label.code;
                model.label = label.name;
                labelMap.put(label.name, model);
            }
            refreshTagGroup();
        }
        mJobGetSearchPositionLayout.setOnPosSelectListener(this::addLabel);
        technology_choice_id.setOnTagClickListener(this::removeLabel);
        // Only the save click touches the resume; picks and removals change just the map and the
        // display.
        sure_id.setOnClickListener(this::onSubmitClick);

    }

    /**
     * 在求职标签布局上填充查询出的标签
     */
    void addLabel(JobGetSearchPositionModel model) {
        if (technology_choice_id == null || model == null || TextUtils.isEmpty(model.label)) {
            return;
        }
        labelMap.put(model.label, model);
        refreshTagGroup();
    }

    private void showMessage(String message) {
        try {
            if (getView() != null) {
                Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 用已选标签刷新标签组的显示
     */
    private void refreshTagGroup() {
        if (labelMap == null || technology_choice_id == null) {
            return;
        }
        // An empty map clears the group directly instead of passing an empty list to setTags.
        if (labelMap.isEmpty()) {
            technology_choice_id.removeAllViews();
        } else {
            technology_choice_id.setTags(new ArrayList<String>(labelMap.keySet()));
        }
    }

    final void onBackClick(View view) {
        pop();
    }

    void removeLabel(String tagName) {
        if (TextUtils.isEmpty(tagName)) {
            return;
        }
        // Removing a name that is not in the map changes nothing but still redraws.
        labelMap.remove(tagName);
        refreshTagGroup();
    }

    void onSubmitClick(View view) {
        if (submit()) {
            pop();
        }
    }

    //提交所选标签
    private boolean submit() {
        // Without a listener the resume is not rewritten and the screen stays open.
        if (listener == null || !fillTarget(resume)) {
            return false;
        }
        listener.onSubmit(resume);
        return true;
    }

    private boolean fillTarget(@NonNull ResumeDetailModel resume) {
        boolean tag = false;
        if (resume != null) {
            if (resume.tags == null) {
                resume.tags = new ArrayList<>();
            }
            // The old list is cleared and refilled from the map, so removed tags drop out and the
            // list ends with one entry per map key, in map order.
            resume.tags.clear();
            for (JobGetSearchPositionModel model : labelMap.values()) {
                ResumeDetailModel.TechnologyLabel rs = new ResumeDetailModel.TechnologyLabel();
                rs.id = model.id;
                rs.code = model.code;
                rs.name = model.label;
                resume.tags.add(rs);
                tag = true;
            }
        }


        // tag stays false when the map is empty, so saving with no tags shows the prompt and keeps
        // the fragment open.
        if (!tag) {
            showMessage("请选择一项技术能力标签!!");
        }
        return tag;
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable data = bundle.getSerializable("data");
            if (data != null && data instanceof ResumeDetailModel) {
                resume = (ResumeDetailModel) data;
            }
        }
        // A missing or mistyped argument gives an empty resume whose tags may be null, which
        // initViews checks before iterating.
        if (resume == null) {
            resume = new ResumeDetailModel();
        }
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {

    }

    public interface OnSubmitListener {
        /**
         * 提交结果
         */
        void onSubmit(ResumeDetailModel resume);
    }
}
