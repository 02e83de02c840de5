/*
 * Binds one service entry to a list row: avatar, advert name, content, and the poster's name and
 * account, with two click targets. The chat button opens an IM conversation with the poster, and
 * the row itself asks the presenter to call the poster's account. Both handlers fetch the
 * presenter at click time, cast it to MarketPresenter, and act only when it is non-null and a user
 * is attached. Chat also requires the login check to pass, while calling does not.
 */
package com.normero.normero.module.market.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.im.IMManager;
import com.normero.normero.module.market.MarketPresenter;
import com.normero.normero.module.widget.ThrottledClickListener;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;

public class ServiceVH extends BaseViewHolder<ServiceModel> {

    /**
     * None of these views are assigned in this class, so they must be bound before
     * onBindViewHolder runs.
     */
    public TextView  service_name_id;
    public TextView  service_phone_id;
    public TextView  service_obj_name_id;
    public TextView  service_content_id;
    public ImageView service_img_id;
    public TextView  service_im_id;
    public LinearLayout service_layout_id;

    public ServiceVH(View view) {
        super(view);
    }

    @Override
    public int getViewType(ServiceModel model) {
        // Every model maps to the same row layout, so rows here have one view type.
        return R.layout.common_service_layout;
    }

    @Override
    public void onBindViewHolder(View view, ServiceModel model) {
        // A null model leaves the row's previous text, image and listeners in place.
        if (model != null){
            // The same drawable is used as both the placeholder and the error image.
            ImageLoaderManager.getInstance().loadUrlCircle(mContext,model.show_image,R.drawable.login_logo,R.drawable.login_logo,service_img_id);
            service_obj_name_id.setText(model.advert_name);

            // Listeners are set again on every bind, replacing the previous row's listener so
            // clicks act on the current model.
            service_im_id.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    MarketPresenter presenter = (MarketPresenter) getPresenter();
                    if (presenter != null && !presenter.isLoginMissing() && model.user != null) {
                        IMManager.startChat(v.getContext(), model.user);
                    }
                }
            });
            service_content_id.setText(model.content);
            // Without a user, both fields show an empty string instead of the previous row's
            // values.
            service_name_id.setText(model.user!=null?model.user.user_name:"");
            service_phone_id.setText(model.user!=null?model.user.account:"");
            //电话
            service_layout_id.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    MarketPresenter presenter = (MarketPresenter) getPresenter();
                    if (presenter != null && model.user != null) {
                        presenter.callPhone(model.user.account);
                    }
                }
            });
        }
    }
}
