/*
 * Handles the pending-matters list actions. It registers on SafeEventBus when created and
 * unregisters when destroyed. In between, the events posted by row buttons reach onEventBus, which
 * dispatches them to reject or approve. Each request subscribes with action objects that are kept
 * in rxManager. The success handlers log the reply, refresh the view and set the row's state,
 * while the error handlers only log.
 */
package com.normero.normero.module.im.pending_matters;

import android.os.Bundle;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.google.common.eventbus.Subscribe;
import com.google.gson.Gson;

import java.util.ArrayList;

public class PendingMattersPresenter extends PendingMattersContract.PendingMattersBasePresenter{

    private final static String TAG = "PendingMattersPresenter";

    @Override
    public void onCreate2(Bundle bundle) {
        super.onCreate2(bundle);
        SafeEventBus.getInstance().register(this);
    }

    @Override
    public void loadContacts(int state) {
        // The model query sets its own state filter, so the state argument is not forwarded.
        rxManager.add(((PendingMattersContract.IModelCreate) model).QueryAllContactsList().subscribe(
                QueryContactsSuccessAction.create(this),
                PendingLoadErrorAction.getInstance()
        ));
    }

    /**
     * Only logs the list and redraws; the list contents are not handed to the view here.
     */
    void onContactsLoaded(ArrayList contactsList) {
        com.common.log.Logger.e(TAG, "PendingMattersPresenter.queryAllContactsList ："
                + new Gson().toJson(contactsList));
        view.refreshList();
    }

    static void onLoadError(Throwable throwable) {
        com.common.log.Logger.e(TAG, "PendingMattersPresenter.queryAllContactsList ,失败", throwable);
    }

    @Override
    public void rejectContact(PendingMattersModel data) {
        rxManager.add(((PendingMattersContract.IModelCreate) model).auditNoContacts(data.id).subscribe(
                AuditYesResponseAction.create(this, data),
                PendingAuditErrorAction.getInstance()
        ));
    }

    /**
     * Setting state "3" makes PendingMattersVH hide both buttons and show the rejected text when
     * the row is next bound.
     */
    final void onRejectSuccess(PendingMattersModel model, BaseResponseModel baseModel) {
        com.common.log.Logger.e(TAG, "PendingMattersPresenter.auditNoContacts ："
                + new Gson().toJson(baseModel));
        view.refreshList();
        model.state = "3";
    }

    static void onRejectError(Throwable throwable) {
        com.common.log.Logger.e(TAG, "PendingMattersPresenter.auditNoContacts ,失败", throwable);
    }

    @Override
    public void approveContact(PendingMattersModel data) {
        rxManager.add(((PendingMattersContract.IModelCreate) model).auditYesContacts(data.id).subscribe(
                AuditNoResponseAction.create(this, data),
                PendingRefreshErrorAction.getInstance()
        ));
    }

    /**
     * Setting state "2" makes the row show the approved text, with no buttons, on its next bind.
     */
    final void onApproveSuccess(PendingMattersModel model, BaseResponseModel baseModel) {
        com.common.log.Logger.e(TAG, "PendingMattersPresenter.auditYesContacts ："
                + new Gson().toJson(baseModel));
        view.refreshList();
        model.state = "2";
    }

    static void onApproveError(Throwable throwable) {
        com.common.log.Logger.e(TAG, "PendingMattersPresenter.auditYesContacts ,失败", throwable);
    }

    @Override
    public void onDestroy2() {
        // Unregistering before super keeps bus events from reaching a destroyed presenter.
        SafeEventBus.getInstance().unregister(this);
        super.onDestroy2();
    }

    @Subscribe
    public void onEventBus(BaseEventModel e) {
        // Other event types on the shared bus are ignored, as are events that arrive when no view
        // is attached.
        if (e == null || !(e instanceof PendingMattersEventModel)) {
            return;
        }
        if (view == null) {
            return;
        }

        if (e.getCommond() == PendingMattersEventModel.COMMOND_AUDITNOCONTACTS) {
            // The row model travels in data; a missing or mismatched payload drops the event.
            if (e.data == null || !(e.data instanceof PendingMattersModel)) {
                return;
            }

            rejectContact((PendingMattersModel)e.data);

        } else if (e.getCommond() == PendingMattersEventModel.COMMOND_AUDITYESCONTACTS) {
            if (e.data == null || !(e.data instanceof PendingMattersModel)) {
                return;
            }

            approveContact((PendingMattersModel)e.data);

        }

    }

}
