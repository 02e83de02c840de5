/*
 * Binds recent content rows entirely through FGContentVH, fixing the view type to the shared
 * fg_main_list_item layout id.
 */
package com.normero.normero.module.friend_group.fg_main.list;

import android.view.View;

import com.normero.star.R;

public class FGContentRecentVH extends FGContentVH<FGContentRecentModel> {

    public FGContentRecentVH(View view) {
        super(view);
    }

    @Override
    public int getViewType(FGContentRecentModel data) {
        return R.layout.fg_main_list_item;
    }
}
