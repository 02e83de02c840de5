/*
 * Binds one JobGetSearchPositionModel into a row, showing its label and choosing between a plain
 * text row and an alternate layout. Each view reference it uses is null-checked, so binding skips
 * any view that is absent. A null item shows empty text and the plain row. Both the text view and
 * the alternate layout get click listeners built from this holder and the item, and onItemClick
 * forwards a chosen item to the presenter.
 */
package com.normero.normero.module.job.technology_label;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.base.Strings;

public class JobGetSearchPositionVH extends BaseViewHolder<JobGetSearchPositionModel> {

    public JobGetSearchPositionVH(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(View itemView, final JobGetSearchPositionModel item) {

        if(job_get_search_position_list_item_tv != null)
        {
            job_get_search_position_list_item_tv.setText(item == null ? "" :  Strings.nullToEmpty(item.label));
        }

        if(content_id != null)
        {
            content_id.setText(item == null ? "" :  Strings.nullToEmpty(item.label));
        }

        // Only a description of exactly "3" shows three_layout_id and hides the plain text;
        // anything else, including null, does the reverse.
        if(item != null && !TextUtils.isEmpty(item.description)&& item.description.equals("3")){
            if(three_layout_id != null) {
                three_layout_id.setVisibility(View.VISIBLE);
            }
            if(job_get_search_position_list_item_tv != null) {
                job_get_search_position_list_item_tv.setVisibility(View.GONE);
            }
        }else{
            if(three_layout_id != null) {
                three_layout_id.setVisibility(View.GONE);
            }
            if(job_get_search_position_list_item_tv != null) {
                job_get_search_position_list_item_tv.setVisibility(View.VISIBLE);
            }
        }

        if(job_get_search_position_list_item_tv != null) {
            job_get_search_position_list_item_tv.setOnClickListener(VhFirstClickListener.create(this, item));
        }

        if (three_layout_id != null) {
            three_layout_id.setOnClickListener(VhSecondClickListener.create(this, item));
        }
    }

    final void onItemClick(JobGetSearchPositionModel item, View view) {
        BasePresenter presenter = getPresenter();
        // Calls selectItem only when the holder's presenter is a JobGetSearchPositionPresenter;
        // otherwise the click does nothing.
        if (presenter != null && presenter instanceof JobGetSearchPositionPresenter) {
            ((JobGetSearchPositionPresenter) presenter).selectItem(item);
        }
    }

    @Override
    public int getViewType(JobGetSearchPositionModel item) {
        // Every item uses the same row layout.
        return R.layout.job_get_search_position_list_item;
    }

    TextView job_get_search_position_list_item_tv;

    LinearLayout three_layout_id;

    TextView content_id;

    TextView choice_id;

}
