/*
 * Binds one recommended project to a list row: getViewType gives the row layout, onBindViewHolder
 * fills the name, content, author and time views, and tapping the row asks the holder's presenter
 * to open the add-project screen for that item's id.
 */
package com.normero.normero.module.market.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.market.MarketPresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;

public class RecommendProjectVH extends BaseViewHolder<RecommendProjectModel> {

    @BindView(R.id.pro_name_id)
    TextView pro_name_id;

    @BindView(R.id.pro_content_id)
    TextView pro_content_id;

    @BindView(R.id.pro_user_img_id)
    ImageView pro_user_img_id;

    @BindView(R.id.pro_user_name_id)
    TextView pro_user_name_id;

    @BindView(R.id.pro_time_id)
    TextView pro_time_id;


    public RecommendProjectVH(View view) {
        super(view);
    }

    @Override // com.normero.mvp.lib.base.listview.BaseViewHolder
    public int getViewType(RecommendProjectModel obj) {
        return R.layout.recommend_project_item_layout;
    }


    @Override // com.normero.mvp.lib.base.listview.BaseViewHolder
    public void onBindViewHolder(View itemView, RecommendProjectModel obj) {
        // A null item leaves every view and the click listener as they already were.
        if (obj != null) {
            this.pro_name_id.setText(obj.advert_name);
            this.pro_content_id.setText(obj.content);
            // A missing user passes an empty URL; login_logo is passed as both drawable arguments.
            ImageLoaderManager.getInstance().loadUrlCircle(mContext, obj.user != null ? obj.user.user_img : "", R.drawable.login_logo, R.drawable.login_logo, pro_user_img_id);

            // A missing user gives an empty author name instead of a NullPointerException.
            this.pro_user_name_id.setText(obj.user != null ? obj.user.user_name : "");


            this.pro_time_id.setText(obj.delivery_start_time);

            com.common.log.Logger.e("obj.id："+"=="+obj.id);

            itemView.setOnClickListener(v -> {
                // The cast expects the holder's presenter to be a MarketPresenter; when the
                // presenter is null, the tap does nothing.
                MarketPresenter presenter = (MarketPresenter) getPresenter();
                if (presenter != null) {
                    presenter.openAddProject(obj.id);
                }
            });
        }
    }
}
