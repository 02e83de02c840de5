/*
 * Friendship list item that adds an isSel flag, which onCopy carries over only when the source is
 * also an FgBaseModel; getPageAt returns null, so this class supplies no page Observable.
 */
package com.normero.normero.module.friend_group;

import com.normero.lib.friendship.entity.FriendshipBaseModel;
import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;

import rx.Observable;

public class FgBaseModel extends FriendshipBaseModel implements IListBean {

    public boolean isSel;

    @Override
    public <D extends Serializable> Observable getPageAt(int pageIndex, D data) {
        return null;
    }

    @Override
    public void onCopy(FriendshipBaseModel source) {
        super.onCopy(source);
        if(source != null && source instanceof FgBaseModel){
            this.isSel = ((FgBaseModel) source).isSel;
        }
    }
}
