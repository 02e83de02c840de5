/*
 * Lets the user pick one technology label while drilling through up to three levels of a
 * hierarchy. Each level's items arrive in showSearchResult, get a head entry put in front, and
 * appear as tags in a header row. Picks update selectedModel and a breadcrumb built from the level
 * fields. The chosen item goes to EnumListCallback as a one-element list, either through the save
 * button when the title bar is shown or through confirmSelection when the fragment is embedded
 * without a title.
 */
package com.normero.normero.module.job.technology_label;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.normero.module.job.model.JobEnumItem;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;
import com.google.common.collect.Lists;
import com.roger.catloadinglibrary.CatLoadingView;

import java.util.ArrayList;

@InitParams(layoutId = R.layout.tech_label_single_fragment)
public class TechLabelSingleFragment extends ButterKnifeFragment<JobGetSearchPositionPresenter, JobGetSearchPositionModule> implements JobGetSearchPositionContract.JobGetSearchPositionView {
    @BindView(value = R.id.title_id)

    TextView title_id;
    @BindView(value = R.id.title_left_arrow)

    ImageView title_left_arrow;
    @BindView(value = R.id.sure_id)
    TextView sure_id;
    @BindView(value = R.id.xRecyclerView)

    TRecyclerView mXRecyclerView;
    @BindView(value = R.id.selected_tech_lable_tv)
    TextView mSelectTechLableTV;
    @BindView(value = R.id.selected_tech_lable_layout)
    View mSelectTechLableLayout;

    /**
     * Stays null until showSearchResult or onItemSelected runs; notifySelection sends whatever is
     * held here.
     */
    private JobEnumItem selectedModel;

    /**
     * Breadcrumb parts for levels one to three. Levels two and three carry a leading "-", so picks
     * A, B, C display as A-B-C.
     */
    private String level1Label = "";
    private String level2Label = "";
    private String level3Label = "";

    EnumListCallback callback;
    /**
     * Told in confirmSelection, before the callback, that this fragment is ready.
     */
    public FragmentCallback listener;

    // Entry point for the generated list mapper.
    static JobEnumItem toEnumItem(JobGetSearchPositionModel model) {
        return asEnumItem(model);
    }

    /**
     * With no arguments the title bar is shown, and the save button reports the selection.
     */
    public static TechLabelSingleFragment newInstance(EnumListCallback callback) {
        return new TechLabelSingleFragment().setCallback(callback);
    }


    /**
     * The noTitle flag hides the title bar and shows the breadcrumb row. No save button is wired,
     * so the host reports the selection by calling confirmSelection.
     */
    public static TechLabelSingleFragment newInstance(EnumListCallback callback, FragmentCallback listener) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("noTitle", true);
        TechLabelSingleFragment f = new TechLabelSingleFragment();
        f.setArguments(bundle);
        return f.setCallback(callback).setListener(listener);
    }

    // Entry points for the generated click listener classes.
    static void backClicked(TechLabelSingleFragment fragment, View view) {
        fragment.onBackClick(view);
    }

    static void sureClicked(TechLabelSingleFragment fragment, View view) {
        fragment.onSureClick(view);
    }

    /**
     * Performs no conversion; the model is returned as its JobEnumItem supertype.
     */
    private static JobEnumItem asEnumItem(JobGetSearchPositionModel model) {
        return model;
    }

    private void onBackClick(View view) {
        pop();
    }

    /**
     * Requests the pop first, then reports the held selection.
     */
    private void onSureClick(View view) {
        pop();
        notifySelection();
    }

    /**
     * Treats item.description as the level. An empty value or "1" starts a new path and clears the
     * deeper levels; "2" or "3" replaces that level only. Example: A (1), B (2), C (3) shows
     * A-B-C, and then E (1) shows E. Any other value, such as the head entry's "-1", leaves the
     * parts as they are and just shows them again. Nothing changes when the text view is unbound.
     */
    private void showSelectedLabel(JobEnumItem item) {
        if (mSelectTechLableTV != null) {
            if (TextUtils.isEmpty(item.description) || (item.description.equals("1"))) {
                mSelectTechLableTV.setText(item.label);
                level1Label = item.label;
                level2Label = "";
                level3Label = "";
            } else {
                if (item.description.equals("2")) {
                    level2Label = "-" + item.label;
                }

                if (item.description.equals("3")) {
                    level3Label = "-" + item.label;
                }

                mSelectTechLableTV.setText(level1Label + level2Label + level3Label);
            }
        }
    }

    /**
     * Does nothing without a callback.
     */
    private void notifySelection() {
        if (callback != null) {
            callback.onEnumListLoaded(Lists.newArrayList(selectedModel));
        }

    }

    public TechLabelSingleFragment setListener(FragmentCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onStart2() {
        presenter.attach(context, this, model);
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // In noTitle mode no back or save listener is set.
        if (getArguments() != null && getArguments().getBoolean("noTitle")) {
            rootView.findViewById(R.id.head_layout).setVisibility(View.GONE);
            mSelectTechLableLayout.setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.head_layout).setVisibility(View.VISIBLE);

            mSelectTechLableLayout.setVisibility(View.GONE);
            title_id.setText("技术标签");
            title_left_arrow.setOnClickListener(SingleFragmentClickListener.create(this));
            sure_id.setText("确定");
            sure_id.setVisibility(View.VISIBLE);
            sure_id.setOnClickListener(SingleFragmentSecondClickListener.create(this));
        }
        // The header row uses TechLabelSingleHeadVH and the loaded rows use
        // JobGetSearchPositionVH.
        mXRecyclerView.setViewHolderClass(TechLabelSingleHeadVH.class)
                .setLoadMoreViewHolderClass(JobGetSearchPositionVH.class)
                .setPresenter(presenter)
                .refresh();
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Changes the passed list: it inserts at index 0 a head entry that copies model's id, code,
     * type, parent and remarks, with description "-1", which showSelectedLabel treats as no level.
     * model becomes the current selection, so confirming without a pick reports the parent level.
     */
    @Override
    public void showSearchResult(JobEnumItem model, ArrayList<JobGetSearchPositionModel> models) {
        this.selectedModel = model;
        JobGetSearchPositionModel headModel = new JobGetSearchPositionModel();
        headModel.id = model.id;
        headModel.code = model.code;
        headModel.label = "全部";
        headModel.type = model.type;
        headModel.description = "-1";

        headModel.parent_id = model.parent_id;
        headModel.remarks = model.remarks;
        models.add(0, headModel);

        // Lists.transform returns a live view, so later changes to models show through in the
        // bean.
        mXRecyclerView.addBean(new TechLabelSingleModel(Lists.transform(models, SingleFragmentMapper.instance())));
    }

    @Override
    public void showChildItems(JobEnumItem data) {
        showSelectedLabel(data);
        presenter.loadChildItems(data);
    }


    public TechLabelSingleFragment setCallback(EnumListCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onItemSelected(JobEnumItem model) {
        showSelectedLabel(model);
        this.selectedModel = model;
    }

    /**
     * Meant for noTitle mode: the listener is told first, then the callback gets the selection,
     * and the fragment is not popped here.
     */
    public void confirmSelection() {
        if (listener != null) {
            listener.onFragmentReady(this);
        }

        notifySelection();
    }

    /**
     * A single dialog, shown under the tag TRecycle and dismissed with state loss allowed;
     * exceptions are printed and swallowed.
     */
    CatLoadingView loadingDialog = new CatLoadingView();

    @Override
    public void showLoading() {
        try {
            if (loadingDialog != null) {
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
                loadingDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
