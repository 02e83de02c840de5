/*
 * Lets the user pick technology labels from a paged list, in multi-select or single-select mode.
 * Chosen items are kept in a map keyed by label. In multi mode they appear as tags that remove
 * themselves when tapped, and the save button hands them to EnumListCallback. In single mode the
 * first pick is handed over at once and the fragment pops. newInstance puts the mode and any
 * preselected models into the arguments. initViews reads them before it wires the tag strip and
 * starts the list, and onItemSelected and showChildItems are the view callbacks through which
 * picks and drill-downs arrive.
 */
package com.normero.normero.module.job.technology_label;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.normero.module.job.model.JobEnumItem;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;
import com.google.common.collect.Lists;
import com.roger.catloadinglibrary.CatLoadingView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@InitParams(layoutId = R.layout.tech_label_multi_fragment)
public class TechLabelMultiFragment extends ButterKnifeFragment<JobGetSearchPositionPresenter, JobGetSearchPositionModule> implements JobGetSearchPositionContract.JobGetSearchPositionView {

    @BindView(value = R.id.title_id)
    TextView title_id;
    @BindView(value = R.id.title_left_arrow)
    ImageView title_left_arrow;
    @BindView(value = R.id.sure_id)
    TextView sure_id;
    @BindView(value = R.id.already_choice_layout_id)
    View already_choice_layout_id;
    @BindView(value = R.id.technology_choice_id)
    GeoloTagGroup technology_choice_id;
    @BindView(value = R.id.tRecyclerView)
    TRecyclerView mTRecyclerView;

    /**
     * Set only by readArguments; false means multi-select, with the tag strip and save button
     * shown.
     */
    private boolean singleSelect = false;
    private EnumListCallback callback;
    /**
     * Keyed by label, so two items with the same label keep only the later one, and the HashMap
     * gives no fixed order to the tags or to the list passed to the callback.
     */
    private Map<String, JobEnumItem> choices = new HashMap<>();

    public static TechLabelMultiFragment newInstance(boolean singleSelect, EnumListCallback callback) {
        return newInstance(null, singleSelect, callback);
    }

    /**
     * The callback is set on the instance, not stored in the Bundle.
     */
    public static TechLabelMultiFragment newInstance(List<JobGetSearchPositionModel> models, boolean singleSelect, EnumListCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("isSingleSelect", singleSelect);
        // The models are stored only when the List class is Serializable, for example an
        // ArrayList; otherwise the preselection is dropped without notice.
        if (models != null && models instanceof Serializable) {
            bundle.putSerializable("data", (Serializable) models);
        }
        TechLabelMultiFragment techLabelMultiFragment = new TechLabelMultiFragment();
        techLabelMultiFragment.setArguments(bundle);
        techLabelMultiFragment.setCallback(callback);
        return techLabelMultiFragment;
    }

    // Entry points for the generated listener classes.
    static void backClicked(TechLabelMultiFragment fragment, View view) {
        fragment.onBackClick(view);
    }

    /**
     * A tag tap removes that label from the choices rather than selecting anything.
     */
    static void tagClicked(TechLabelMultiFragment fragment, String label) {
        fragment.removeChoice(label);
    }

    static void sureClicked(TechLabelMultiFragment fragment, View view) {
        fragment.onSureClick(view);
    }

    /**
     * Seeds choices from the preselected models and then redraws the tags once. Null entries are
     * skipped, and a null or empty list leaves both the map and the tags untouched. If the tag
     * group is not yet bound, refreshTags returns early and only the map is filled.
     */
    private void addModels(List<JobGetSearchPositionModel> models) {
        if (models != null && !models.isEmpty() && choices != null) {
            for (JobGetSearchPositionModel m : models) {
                if (m != null) {
                    // A later model with the same label replaces an earlier one.
                    choices.put(m.label, m);
                }
            }
            refreshTags(choices, technology_choice_id);
        }
    }

    private void onBackClick(View view) {
        pop();
    }

    private void onSureClick(View view) {
        submitSelection(choices);
    }

    /**
     * An empty or null selection shows a snackbar tip and keeps the screen open. Otherwise a new
     * ArrayList of the chosen values goes to the callback, if there is one, and the fragment pops,
     * even when no callback is set.
     */
    private void submitSelection(Map<String, JobEnumItem> choices) {
        if (choices == null || choices.isEmpty()) {
            showTip("请选择一项技术标签!!");
            return;
        }
        if (callback != null) {
            callback.onEnumListLoaded(Lists.newArrayList(choices.values()));
        }
        pop();
    }

    /**
     * Rebuilds the tag strip from the map keys. An empty map clears it with removeAllViews rather
     * than passing an empty list to setTags.
     */
    private void refreshTags(Map<String, JobEnumItem> choices, GeoloTagGroup technology_choice_id) {
        if (choices == null || technology_choice_id == null) {
            return;
        }
        if (choices.isEmpty()) {
            technology_choice_id.removeAllViews();
        } else {
            // Copies the keys into a list that does not depend on the map's live key set.
            ArrayList<String> list = new ArrayList<>(choices.keySet());
            technology_choice_id.setTags(list);
        }
    }

    /**
     * An empty or null label is ignored; removing a label that is not in the map still redraws the
     * tags.
     */
    private void removeTag(Map<String, JobEnumItem> choices, GeoloTagGroup technology_choice_id, String label) {
        if (!TextUtils.isEmpty(label) && choices != null) {
            choices.remove(label);
            refreshTags(choices, technology_choice_id);
        }
    }

    public TechLabelMultiFragment setCallback(EnumListCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void onStart2() {
        presenter.attach(context, this, model);
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // Must run before the branch below, because that branch depends on singleSelect, which
        // readArguments sets.
        readArguments();
        title_id.setText("技术标签");
        title_left_arrow.setOnClickListener(MultiFragmentClickListener.create(this));
        sure_id.setText("保存");
        sure_id.setVisibility(View.VISIBLE);

        // Multi mode wires tag taps to removal and save to submission. Single mode hides the save
        // button, the chosen-tags area and the tag strip, because onItemSelected submits directly.
        if (!singleSelect) {
            technology_choice_id.setOnTagClickListener(MultiTagChangeListener.create(this));
            sure_id.setOnClickListener(MultiFragmentSecondClickListener.create(this));
        } else {
            sure_id.setVisibility(View.GONE);
            already_choice_layout_id.setVisibility(View.GONE);
            technology_choice_id.setVisibility(View.GONE);
        }
        // Hands the list the fragment's presenter and starts the first load.
        mTRecyclerView.setLoadMoreViewHolderClass(JobGetSearchPositionVH.class)
                .setPresenter(presenter)
                .refresh();
    }

    /**
     * Without a Bundle the defaults stay: multi-select with nothing preselected. Preselected data
     * is read only in multi mode.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            singleSelect = bundle.getBoolean("isSingleSelect", false);
            if (!singleSelect) {
                Serializable s = bundle.getSerializable("data");
                if (s != null && s instanceof List) {
                    addModels((List<JobGetSearchPositionModel>) s);
                }
            }
        }
    }

    @Override
    public void showSearchResult(JobEnumItem data, ArrayList<JobGetSearchPositionModel> models) {

    }

    @Override
    public void onClick(View v) {

    }


    /**
     * One dialog instance is reused for every showLoading and hideLoading pair.
     */
    CatLoadingView loadingDialog = new CatLoadingView();

    /**
     * showLoading shows the loading dialog and hideLoading dismisses it. Any exception is printed and
     * swallowed.
     */
    @Override
    public void showLoading() {
        try {
            if (loadingDialog != null) {
                // Shown in the child fragment manager under the tag TRecycle.
                loadingDialog.show(getChildFragmentManager(), "TRecycle");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        try {
            if (loadingDialog != null) {
                // dismissAllowingStateLoss lets the dialog be hidden even after the fragment state
                // has been saved, where a plain dismiss would throw.
                loadingDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drills into an item: the list reloads with type and parentID (the item's code) as load
     * parameters. data must not be null.
     */
    @Override
    public void showChildItems(JobEnumItem data) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", data.type);
        params.put("parentID", data.code);
        mTRecyclerView.loadMoreData(params)
                .refresh();
    }

    public void setTitle(String title) {
        if (title_id != null) {
            title_id.setText(title);
        }
    }

    @Override
    public void onItemSelected(JobEnumItem model) {
        // In single mode the arguments preload nothing, so the first pick submits a one-item list
        // and pops.
        choices.put(model.label, model);

        if (singleSelect) {
            submitSelection(choices);
        } else {
            // Redraws the list rows, then rebuilds the tag strip from the updated map.
            mTRecyclerView.refresh();
            refreshTags(choices, technology_choice_id);
        }
    }


    /**
     * Needs an attached root view; without one, or if Snackbar throws, the tip is skipped without
     * notice.
     */
    private void showTip(String msg) {
        try {
            if (getView() != null) {
                Snackbar.make(getView(), msg, Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * labelID is the tapped tag's text, which is the map key.
     */
    private void removeChoice(String labelID) {
        removeTag(choices, technology_choice_id, labelID);
    }
}
