/*
 * Declares the MVP contract for friendship content: a view interface, a data module interface and
 * an abstract presenter base. The presenter extends BasePresenter typed on Module and
 * FriendshipView. It calls Module methods that return rx Observables and reports results back
 * through FriendshipView callbacks. Each Module method takes the MvpView its implementation uses
 * to build the network service. The list methods also take a Class, so results come back as that
 * subtype.
 */
package com.normero.lib.friendship;

import com.normero.lib.friendship.entity.FriendshipAddCommentModel;
import com.normero.lib.friendship.entity.FriendshipAddContextModel;
import com.normero.lib.friendship.entity.FriendshipBaseModel;
import com.normero.lib.friendship.entity.FriendshipCommentModel;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.ProgressView;
import com.normero.mvp.lib.view.MvpView;

import java.util.List;

import rx.Observable;

/**
 * Package-private, so only types in this package, such as FriendshipModule, can implement or refer
 * to it.
 */
interface FriendshipContract {

    /**
     * Extends ProgressView, adding content, comment, like, empty, error and detail callbacks for
     * the presenter to drive.
     */
    interface FriendshipView extends ProgressView {

        boolean isActive();

        void showUnlikeToggle(FriendshipBaseModel model, boolean isLike);

        void showContent(FriendshipBaseModel model);

        void setRefreshing(boolean empty);

        void showComment(FriendshipCommentModel model);

        void showEmpty();

        void setLoading(boolean empty);

        void showLikeState(FriendshipBaseModel model, boolean likeSuccess);

        /**
         * Comment likes get their own callback because they carry a FriendshipCommentModel, not a
         * FriendshipBaseModel.
         */
        void showCommentLikeState(FriendshipCommentModel model, boolean likeSuccess);

        void showUnlikeState(FriendshipBaseModel model);

        void showError(String text);

        void showDetails(String friendContentId, String eliteId, String mobile);

        void hideLoading();

        void dismissDialog();

    }

    /**
     * Implemented by FriendshipModule. List methods take page size and page number as strings, and
     * the Class argument picks the element type each returned list is copied into.
     */
    interface Module extends BaseModelCreate {

        Observable<FriendshipBaseModel> onFGSendContent(MvpView mvpView, FriendshipAddContextModel model);

        <T extends FriendshipBaseModel> Observable<List<T>> getFriendsContentList(MvpView mvpView, Class<T> c, String pageSize, String pageNo);

        Observable<FriendshipCommentModel> addComment(MvpView mvpView, FriendshipAddCommentModel model);

        <T extends FriendshipBaseModel> Observable<List<T>> getHotContentList(MvpView mvpView, Class<T> c, String pageSize, String pageNo);

        <T extends FriendshipBaseModel> Observable<List<T>> getRecentContentList(MvpView mvpView, Class<T> c, String pageSize, String pageNo);

        /**
         * Like and unlike return only a BaseResponseModel, so no updated content object comes back
         * from these calls.
         */
        Observable<BaseResponseModel> likePraise(MvpView mvpView, String friendContentId);

        Observable<FriendshipBaseModel> getFGDetails(MvpView mvpView, String friendContentId);

        Observable<BaseResponseModel> unlikePraise(MvpView mvpView, String friendContentId);

        <T extends FriendshipCommentModel> Observable<List<T>> getCommentList(MvpView mvpView, Class<T> c, String pageSize, String pageNo, String friendContentId);

        /**
         * Needs both the content id and the comment id; FriendshipModule forwards them to the
         * service in the reverse order.
         */
        Observable<BaseResponseModel> deleteComment(MvpView mvpView, String friendContentId, String friendContentCommentId);

    }

    /**
     * Abstract presenter base. Subclasses supply paging, refresh, like and comment actions, using
     * the Module and FriendshipView types bound here.
     */
    abstract class FriendshipPresenter extends BasePresenter<Module, FriendshipView> {

        public abstract void deleteComment(String friendContentId, String friendContentCommentId);

        public abstract void likeComment(FriendshipCommentModel model);

        public abstract void likeContent(FriendshipBaseModel model);

        public abstract void loadNextPage();

        public abstract boolean isCommentEnabled();

        public abstract void toggleLike(FriendshipBaseModel model, boolean isLike);

        public abstract void refreshList();

        /**
         * The Class argument lets the caller choose the FriendshipBaseModel subtype that the
         * Module list calls produce.
         */
        public abstract <T extends FriendshipBaseModel> void loadContentList(Class<T> c, String pageSize, String pageNo);

        public abstract void addComment(FriendshipAddCommentModel model);

        public abstract void unlikeContent(FriendshipBaseModel model);

    }

}
