/*
 * Shows a list of dictionary entries that the user can drill into level by level, with an optional
 * header showing the chosen path. Drilling into an entry reloads the list with that entry's type
 * and code under the keys that the model's getPageAt reads, and appends its label to the header.
 * Selecting an entry refreshes the list, clears the path and hands the entry to the registered
 * listener. The presenter is attached in initParams and also given to the list for loading pages.
 */
package com.normero.normero.module.job.technology_label;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normero.normero.module.job.model.JobEnumItem;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseLinearLayout;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

import java.util.ArrayList;
import java.util.HashMap;

@InitParams(layoutId = R.layout.job_get_search_position_layout)
public class JobGetSearchPositionLayout extends BaseLinearLayout<JobGetSearchPositionPresenter, JobGetSearchPositionModule> implements JobGetSearchPositionContract.JobGetSearchPositionView {

    public interface PosSelectListener
    {
        void onSelected(JobGetSearchPositionModel jobGetSearchPositionModel);
    }

    public JobGetSearchPositionLayout(Context context) {
        super(context);
    }
    public JobGetSearchPositionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public JobGetSearchPositionLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public JobGetSearchPositionLayout(Context context, AttributeSet attrs, int defStyle, int arg3) {
        super(context, attrs, defStyle, arg3);
    }

    @BindView(R.id.tRecyclerView) TRecyclerView mTRecyclerView;

    private PosSelectListener posSelectListener;

    /**
     * Clears the header path and asks the list to reload.
     */
    void onRefreshClick(View view) {
        type_sel_id.setText("");
        mTRecyclerView.refresh();
    }

    final void onPageSelected(int pos)
    {
        inflateLayout();
    }

    static void onPageScrolled(int pos)
    {
    }

    public void inflateLayout(){
    }

    private void clearTypePath() {
        type_sel_id.setText("");
    }

    /**
     * Back to the top level: the header path is cleared and the list reloads from the root.
     */
    public void resetSearch() {
        clearTypePath();
        // An empty map makes getPageAt fall back to type POS_TYPE and parent "0", which is the
        // root level.
        mTRecyclerView.loadMoreData(new HashMap<String, String>()).refresh();
    }

    // Appends the chosen label to the path shown in the header, separated by ">"
    private void appendTypePath(String text) {
        // The path is built only while the header is shown, so labels chosen while it is hidden
        // are lost. For example, an empty path, then "A", then "B" gives "A>B".
        if(head_layout.getVisibility() == View.VISIBLE) {
            StringBuilder sb = new StringBuilder(type_sel_id.getText().toString());
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(">");
            }
            sb.append(text);
            type_sel_id.setText(sb.toString());
        }
    }

    void reloadOnPage(int position) {
        inflateLayout();
    }

    @Override
    protected void initViews(View rootView) {
        ButterKnife.bind(rootView);

        // Rows are built with JobGetSearchPositionVH, which binds each JobGetSearchPositionModel.
        mTRecyclerView.setLoadMoreViewHolderClass(JobGetSearchPositionVH.class);
        mTRecyclerView.setTag(this);
        mTRecyclerView.refresh();

        refresh_type_id.setOnClickListener(this::onRefreshClick);
        mTRecyclerView
                .setLoadingListener(JobGetSearchPositionLayout::onPageScrolled)
                .setCompleteListener(this::reloadOnPage)
                .setFirstLoadListener(this::onPageSelected);
    }

    @Override
    public void showSearchResult(JobEnumItem parent, ArrayList<JobGetSearchPositionModel> list) {
    }

    @Override
    public void showChildItems(JobEnumItem enumItem) {
        // A null entry does nothing; otherwise the entry's type and code become the query for the
        // next level.
        if(enumItem != null && enumItem instanceof JobEnumItem)
        {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", enumItem.type);
            // The code is sent as parentID, so the next level is queried with this entry's code as
            // its parent id.
            params.put("parentID", enumItem.code);

            mTRecyclerView.loadMoreData(params).refresh();

            appendTypePath(enumItem.label);
        }
    }

    @Override
    public void onItemSelected(JobEnumItem enumItem) {
        // The list refreshes before the item is checked, so even null or a plain JobEnumItem
        // reloads it. Only JobGetSearchPositionModel instances reach the listener, and the path is
        // cleared only when a listener is set.
        mTRecyclerView.refresh();
        if(enumItem != null && enumItem instanceof JobGetSearchPositionModel)
        {
            JobGetSearchPositionModel jobGetSearchPositionModel = (JobGetSearchPositionModel) enumItem;
            if(this.posSelectListener != null) {
                clearTypePath();
                this.posSelectListener.onSelected(jobGetSearchPositionModel);
            }
        }
    }

    @Override
    protected void initParams() {
        // Attaches this layout as the view and the module as the model, then lets the list use the
        // same presenter for loading.
        presenter.attach(getContext(), this, model);

        mTRecyclerView.setPresenter(presenter);
    }

    @BindView(R.id.type_sel_id)
    TextView type_sel_id;

    @BindView(R.id.refresh_type_id)
    TextView refresh_type_id;

    @BindView(R.id.head_layout)
    public LinearLayout head_layout;

    @Override
    public int getDefaultWaitProgress() {
        return 0;
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showProgress() {

    }

    /**
     * Hiding the header also stops appendTypePath from recording labels.
     */
    public void setHeadLayout(boolean isHead){
        if(isHead) {
            head_layout.setVisibility(VISIBLE);
        }else {
            head_layout.setVisibility(GONE);
        }
    }

    /**
     * Only one listener is kept: a later call replaces it, and null turns off selection callbacks.
     */
    public void setOnPosSelectListener(PosSelectListener listener){
        posSelectListener = listener;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
