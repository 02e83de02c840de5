/*
 * Loads hot content pages: getPageAt ignores its data argument and calls getHotContentList on a
 * fresh FriendshipModule with a new ApiClientConfig, this runtime class, the fixed "10" and the
 * index as text.
 */
package com.normero.normero.module.friend_group.fg_main.list;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.friend_group.FgBaseModel;
import com.normero.lib.friendship.FriendshipModule;

import java.io.Serializable;

import rx.Observable;

public class FGContentHotModel extends FgBaseModel {

    @Override
    public <D extends Serializable> Observable getPageAt(int index, D data) {
        FriendshipModule module = new FriendshipModule();
        return module.getHotContentList(new ApiClientConfig(), getClass(), "10", String.valueOf(index));
    }
}
