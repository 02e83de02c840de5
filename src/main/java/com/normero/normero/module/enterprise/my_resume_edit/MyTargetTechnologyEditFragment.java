/*
 * Lets the user pick a job title for a job-seeking target. A search layout offers positions, and
 * picking one is turned into a tag, written into the target and handed to a listener in a single
 * step. initViews must run before addLabel or removeLabel, because it reads the arguments into
 * target and creates labelMap, which both handlers and the tag group share. The tag group is
 * redrawn from labelMap's keys after every change. The fragment closes itself only when a listener
 * is set and the write into the target succeeds.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
 * 求职意向中的专业标签
 */
@InitParams(layoutId = R.layout.me_resume_technology_edit_fragment)
public class MyTargetTechnologyEditFragment extends ButterKnifeFragment {
    /**
     * Selected positions are keyed by label, so picking a label already present replaces the
     * earlier model instead of adding a second tag.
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

    /**
     * Starts null and is never null after readArguments, which falls back to a fresh target.
     */
    private ResumeDetailModel.ApplyTarget target = null;
    private OnSubmitListener listener;

    public static MyTargetTechnologyEditFragment newInstance(ResumeDetailModel.ApplyTarget data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        MyTargetTechnologyEditFragment fragment = new MyTargetTechnologyEditFragment();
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
        title_id.setText("就职岗位");
        title_left_arrow.setOnClickListener(this::onBackClick);
        sure_id.setText("保存");
        // The save button stays hidden and gets no click listener here, because a pick in addLabel
        // submits on its own.
        sure_id.setVisibility(View.GONE);
        labelMap = new HashMap<>();
        mJobGetSearchPositionLayout.setOnPosSelectListener(this::addLabel);
        technology_choice_id.setOnTagClickListener(this::removeLabel);

    }

    /**
     * 在求职标签布局上填充查询出的标签，并立即提交
     */
    void addLabel(JobGetSearchPositionModel model) {
        if (technology_choice_id == null || model == null || TextUtils.isEmpty(model.label)) {
            return;
        }
        mJobGetSearchPositionLayout.resetSearch();
        labelMap.put(model.label, model);
        refreshTagGroup();
        // If no listener is set, or nothing could be written, the fragment stays open and the
        // label remains in the map.
        if (submit()) {
            pop();
        }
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
        if (labelMap.isEmpty()) {
            technology_choice_id.removeAllViews();
        } else {
            // setTags receives the labels in HashMap order, so the order on screen need not match
            // the order of picking.
            technology_choice_id.setTags(new ArrayList<String>(labelMap.keySet()));
        }
    }

    void onBackClick(View view) {
        pop();
    }

    void removeLabel(String tagName) {
        if (TextUtils.isEmpty(tagName)) {
            return;
        }
        labelMap.remove(tagName);
        refreshTagGroup();
    }


    //提交所选标签
    private boolean submit() {
        // fillTarget runs only when a listener exists, so without one the target is left
        // untouched.
        if (listener == null || !fillTarget(target)) {
            return false;
        }
        listener.onSubmit(target);
        return true;
    }

    /**
     * 把已选标签的名称和编码写入求职意向
     */
    private boolean fillTarget(@NonNull ResumeDetailModel.ApplyTarget target) {
        boolean tag = false;
        if (target != null) {
            // Each pass overwrites post and post_code, so the target keeps the label and code of
            // whichever entry the map yields last. With one entry, that is simply the position
            // just picked.
            for (JobGetSearchPositionModel model : labelMap.values()) {
                ResumeDetailModel.TechnologyLabel rs = new ResumeDetailModel.TechnologyLabel();
                rs.code = model.code;
                rs.id = model.id;
                rs.name = model.label;
                target.post = model.label;
                target.post_code = model.code;
                tag = true;
            }
        }

        // An empty map or a null target leaves tag false, so the prompt is shown instead.
        if (!tag) {
            showMessage("请选择一项技术能力标签!!");
        }
        return tag;
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable data = bundle.getSerializable("data");
            if (data != null && data instanceof ResumeDetailModel.ApplyTarget) {
                target = (ResumeDetailModel.ApplyTarget) data;
            }
        }
        // A missing or wrongly typed argument yields an empty target, so later code never meets a
        // null target.
        if (target == null) {
            target = new ResumeDetailModel.ApplyTarget();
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
        void onSubmit(ResumeDetailModel.ApplyTarget target);
    }
}
