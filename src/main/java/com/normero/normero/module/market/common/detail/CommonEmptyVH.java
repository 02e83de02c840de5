/*
 * View holder for CommonEmptyModel rows. It reports R.layout.common_empty_layout as its view type
 * and binds nothing, so the row shows that layout unchanged.
 */
package com.normero.normero.module.market.common.detail;

import android.view.View;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;

public class CommonEmptyVH extends BaseViewHolder<CommonEmptyModel> {

    public CommonEmptyVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType(CommonEmptyModel commonEmptyModel) {
        return R.layout.common_empty_layout;
    }

    @Override
    public void onBindViewHolder(View view, CommonEmptyModel commonEmptyModel) {

    }

}
