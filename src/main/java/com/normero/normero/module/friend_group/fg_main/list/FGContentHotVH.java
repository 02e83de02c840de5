/*
 * Binds hot content rows entirely through FGContentVH, fixing the view type to the same
 * fg_main_list_item layout id.
 */
package com.normero.normero.module.friend_group.fg_main.list;

import android.view.View;

import com.normero.star.R;

public class FGContentHotVH extends FGContentVH<FGContentHotModel> {

    public FGContentHotVH(View view) {
        super(view);
    }

    @Override
    public int getViewType(FGContentHotModel data) {
        return R.layout.fg_main_list_item;
    }
}
