/*
 * Shows one CommonPicModel in the detail screen's horizontal list. The constructor looks up the
 * ImageView once, getViewType names the row layout, and onBindViewHolder loads the model's url
 * into that view.
 */
package com.normero.normero.module.market.common.detail;

import android.view.View;
import android.widget.ImageView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;

public class CommonPicVH extends BaseViewHolder<CommonPicModel> {

    ImageView common_pic_id;

    public CommonPicVH(View itemView) {
        super(itemView);
        common_pic_id = (ImageView) itemView.findViewById(R.id.common_pic_id);
    }

    @Override
    public int getViewType(CommonPicModel commonModel) {
        return R.layout.common_pic_layout;
    }

    @Override
    public void onBindViewHolder(View view, final CommonPicModel commonModel) {
        if(commonModel != null) {

            // R.drawable.start fills both drawable slots passed to the loader; a null model leaves
            // the earlier image in the reused view.
            ImageLoaderManager.getInstance().loadUrl(mContext, commonModel.url,R.drawable.start,R.drawable.start, common_pic_id);
        }
    }
}
