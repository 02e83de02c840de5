/*
 * Renders the header row. The layout id doubles as the view type. Binding passes the model's tags
 * to the tag group, or an empty list when tags are null or empty.
 */
package com.normero.normero.module.qa.qa_search;

import android.view.View;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;

import java.util.ArrayList;

/**
 * 搜索的头部导航
 */

public class QASearchHeaderVH extends BaseViewHolder<QASearchHeaderModel> {

    public GeoloTagGroup tag_group ;

    public QASearchHeaderVH(View itemView) {
        super(itemView);
    }

    @Override public int getViewType(QASearchHeaderModel bean) {
        return R.layout.qa_search_header_layout;
    }

    @Override
    public void onBindViewHolder(View itemView, QASearchHeaderModel data) {
        // Null data skips binding, so the tag group keeps whatever tags it had before.
        if(data != null){
            tag_group.setTags(data.tags != null && data.tags.size() > 0 ? data.tags : new ArrayList<>());
        }
    }
}
