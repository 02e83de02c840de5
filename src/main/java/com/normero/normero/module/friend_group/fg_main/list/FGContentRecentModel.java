/*
 * Loads recent content pages and can also be built from a FriendshipBaseModel by handing it to the
 * inherited onCopy. getPageAt ignores data and passes a new ApiClientConfig, this runtime class,
 * "10" and the index as text.
 */
package com.normero.normero.module.friend_group.fg_main.list;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.friend_group.FgBaseModel;
import com.normero.lib.friendship.FriendshipModule;
import com.normero.lib.friendship.entity.FriendshipBaseModel;

import java.io.Serializable;

import rx.Observable;

public class FGContentRecentModel extends FgBaseModel {
    public FGContentRecentModel(){}
    public FGContentRecentModel(FriendshipBaseModel model){
        onCopy(model);
    }
    @Override
    public <D extends Serializable> Observable getPageAt(int index, D data) {
        FriendshipModule module = new FriendshipModule();
        return module.getRecentContentList(new ApiClientConfig(), getClass(), "10", String.valueOf(index));
    }
}
