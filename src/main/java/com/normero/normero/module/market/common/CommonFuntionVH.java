/*
 * List row that shows one CommonModel: a circular image, the name, the price and HTML-formatted
 * content. A click forwards the item's id to the owning MarketPresenter, which opens the detail
 * page.
 */
package com.normero.normero.module.market.common;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.market.MarketPresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;

public class CommonFuntionVH extends BaseViewHolder<CommonModel> {
    TextView common_name_id;
    ImageView common_img_id;
    TextView common_price_id;
    TextView common_content_id;
    public CommonFuntionVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType(CommonModel model) {
        // The layout id doubles as the view type, so all rows of this holder share one type.
        return R.layout.common_funtion_item_layout;
    }

    @Override
    public void onBindViewHolder(View itemView, final CommonModel model) {
        // A null model leaves the row's old content and click listener in place.
        if (model!=null){
            // login_logo serves as both the placeholder and the error image.
            ImageLoaderManager.getInstance().loadUrlCircle(mContext,model.show_image,R.drawable.login_logo,R.drawable.login_logo,common_img_id);
            common_name_id.setText(model.advert_name);
            // An empty or null total_money shows as "￥0"; for example, "25" shows as "￥25".
            common_price_id.setText("￥"+(!TextUtils.isEmpty(model.total_money)?model.total_money:"0"));
            //推广内容
            common_content_id.setText(Html.fromHtml(model.content));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast assumes the list was given a MarketPresenter, as MarketFragment
                    // does. The null check covers lists with no presenter set.
                    MarketPresenter  presenter=(MarketPresenter)getPresenter();
                    if (presenter!=null){
                        presenter.openCommonDetail(model.id);
                    }
                }
            });
        }


    }
}
