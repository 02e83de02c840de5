/*
 * Binds friends content rows entirely through FGContentVH, only fixing the view type to the
 * fg_main_list_item layout id.
 */
package com.normero.normero.module.friend_group.fg_main.list;

import android.view.View;

import com.normero.star.R;

public class FGContentFriendsVH extends FGContentVH<FGContentFriendsModel> {

    public FGContentFriendsVH(View view) {
        super(view);
    }

    @Override
    public int getViewType(FGContentFriendsModel data) {
        return R.layout.fg_main_list_item;
    }
}
