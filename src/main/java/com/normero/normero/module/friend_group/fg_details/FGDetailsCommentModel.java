/*
 * Comment list item that also supplies its own pages. getPageAt asks FriendshipModule for the
 * comments of the post whose id is passed as d.
 */
package com.normero.normero.module.friend_group.fg_details;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.lib.friendship.FriendshipModule;
import com.normero.lib.friendship.entity.FriendshipCommentModel;
import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;

import rx.Observable;

public class FGDetailsCommentModel extends FriendshipCommentModel implements IListBean {

    @Override
    public <D extends Serializable> Observable getPageAt(int i, D d) {
        // Anything but a String id gives null instead of a request. Otherwise page index i is sent
        // as text, along with the fixed argument "30".
        if(d == null || !(d instanceof String)) return null;
        return new FriendshipModule().getCommentList(new ApiClientConfig(),FGDetailsCommentModel.class,"30",String.valueOf(i),d.toString());
    }
}
