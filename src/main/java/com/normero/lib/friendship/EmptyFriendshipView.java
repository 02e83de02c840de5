/*
 * No-op implementation of FriendshipView: every void callback ignores its arguments,
 * getDefaultWaitProgress reports 0 and isActive reports false. A presenter can run against it as a
 * view that renders nothing, because its null checks on view pass while every update is silently
 * dropped.
 */
package com.normero.lib.friendship;

import com.normero.lib.friendship.entity.FriendshipBaseModel;
import com.normero.lib.friendship.entity.FriendshipCommentModel;

public class EmptyFriendshipView implements FriendshipContract.FriendshipView {
    @Override
    public void showContent(FriendshipBaseModel friendship) {

    }

    @Override
    public void showComment(FriendshipCommentModel comment) {

    }

    @Override
    public void showCommentLikeState(FriendshipCommentModel comment, boolean success) {

    }

    @Override
    public void showLikeState(FriendshipBaseModel friendship, boolean success) {

    }

    @Override
    public void showUnlikeState(FriendshipBaseModel friendship) {

    }

    @Override
    public void showUnlikeToggle(FriendshipBaseModel friendship, boolean liked) {

    }

    @Override
    public void showDetails(String province, String city, String contry) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Zero is reported as the default wait progress because this view has no progress to show.
     */
    @Override
    public int getDefaultWaitProgress() {
        return 0;
    }

    @Override
    public void setLoading(boolean active) {

    }
    @Override
    public void setRefreshing(boolean active) {

    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Reporting inactive makes FriendshipPresenter.isCommentEnabled return false whenever this
     * view is attached.
     */
    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void hideProgress() {

    }
}
