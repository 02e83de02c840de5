/*
 * Groups the friend screen's MVP types: the model is FriendApi plus BaseModelCreate, the view adds
 * onLoggedOut, and the presenter must implement requestFriends.
 */
package com.normero.normero.module.friend;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

public interface FriendContract {

    interface  Model extends FriendApi, BaseModelCreate {

    }

    interface  FriendView extends ProgressView{
        void  onLoggedOut();
    }

    abstract class FriendPresenter extends BasePresenter<Model, FriendView>{
        public abstract void requestFriends(String userId);
    }

}
