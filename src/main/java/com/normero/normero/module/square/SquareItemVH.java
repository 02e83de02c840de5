/*
 * View holder for one job row: getViewType names the item layout as the row type, and
 * onBindViewHolder copies the institution image, institution name, salary and position name into
 * the four views.
 */
package com.normero.normero.module.square;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;

public class SquareItemVH extends BaseViewHolder<SquareItemModel>
{
    ImageView head_id;
    TextView title_id;
    TextView salary_id;
    TextView job_id;

    public SquareItemVH(View itemView) {
        super(itemView);

    }

    @Override
    public int getViewType(SquareItemModel data) {
        return R.layout.square_item_layout;
    }

    @Override
    public void onBindViewHolder(View view, SquareItemModel model) {
        // A null model skips binding, so the views keep whatever an earlier bind set.
        if (model != null){
            ImageLoaderManager.getInstance().loadUrlCircle(mContext, model.institution_image,R.drawable.login_logo,R.drawable.login_logo, head_id);
            title_id.setText(model.institution_name);
            // The salary text comes from the model's getSalary rather than a raw field.
            salary_id.setText(model.getSalary());
            job_id.setText(model.pos_name);
        }
    }
}
