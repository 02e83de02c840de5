/*
 * Runs the person-info requests for the fragment and routes their outcomes back to it.
 * loadPersonInfo zips the profile and friend-status requests into one model. updatePersonInfo
 * sends an add-contact request with a reason, and followUser sends a delete-contact request. Every
 * subscription is added to rxManager, and view and model come from the base presenter.
 */
package com.normero.normero.module.person_info;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.HashMap;

import rx.functions.Action1;
import rx.functions.Func2;

public class PersonInfoPresenter extends PersonInfoContract.Presenter{
    @Override
    public void loadPersonInfo(String otherUserID) {
        // Shows the loading dialog before subscribing; onInfoLoaded and onInfoError both dismiss
        // it.
        view.onRefreshComplete();
        // zipWith emits only after both requests have produced a value, pairing them in order. An
        // error in either request goes to onInfoError, and nothing is shown.
        rxManager.add(model.getOtherUserInfoByID(otherUserID).zipWith(model.isFriendByOtherUserID(otherUserID), new Func2<PersonInfoModel, PersonInfoModel, PersonInfoModel>() {
            @Override
            public PersonInfoModel call(PersonInfoModel infoModel, PersonInfoModel infoModel2) {
                return mergeResult(infoModel, infoModel2);
            }
        }).subscribe(new Action1<PersonInfoModel>() {
            @Override
            public void call(PersonInfoModel model) {
              onInfoLoaded(model);
            }
        }, new Action1<Throwable>() {
            @Override public void call(Throwable throwable) { onInfoError(throwable);}
        }));
    }

    @Override
    public void updatePersonInfo(String userId, String content) {
        // contacts_id carries the target user's id, and content carries the reason entered in the
        // add dialog.
        HashMap map = new HashMap();
        map.put("contacts_id", userId);
        map.put("content", content);
        rxManager.add(model.onAddContact(map).subscribe(new Action1<BaseResponseModel>() {
            @Override
            public void call(BaseResponseModel model) {
                onAddContactSuccess(model);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onAddContactError(throwable);
            }
        }));
    }

    @Override
    public void followUser(String userId) {
        // Calls deleteContactByID. Success or failure reaches the fragment as
        // showFollowState(true) or showFollowState(false).
        rxManager.add(model.deleteContactByID(userId).subscribe(new Action1<BaseResponseModel>() {
            @Override
            public void call(BaseResponseModel model) {
                onDeleteContactSuccess(model);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onDeleteContactError(throwable);
            }
        }));
    }

    /**
     * The profile is shown before the loading dialog is dismissed.
     */
    private void onInfoLoaded(PersonInfoModel model) {
        view.showPersonInfo(model);
        view.showEmptyView();
    }

    /**
     * Errors are only printed, so the screen keeps its hidden friend button and empty fields.
     */
    final void onInfoError(Throwable error) {
        view.showEmptyView();
        error.printStackTrace();
    }

    private void onAddContactSuccess(BaseResponseModel model) {
        if (view != null) {
            view.showLoading(true);
        }
    }



    private void onDeleteContactSuccess(BaseResponseModel model) {
        if (view != null) {
            view.showFollowState(true);
        }
    }



    private void onAddContactError(Throwable e) {
        if (view != null) {
            view.showLoading(false);
        }
    }

    void onDeleteContactError(Throwable e) {
        if (view != null) {
            view.showFollowState(false);
        }
    }



    /**
     * Copies only result from the friend-status response onto the profile and returns that same
     * profile object; neither argument may be null. Example: a profile with a null result and a
     * status whose result is "1" comes back with result "1", so isFriend() returns true.
     */
    static PersonInfoModel mergeResult(PersonInfoModel profile, PersonInfoModel followStatus) {
        profile.result = followStatus.result;
        return profile;
    }
}
