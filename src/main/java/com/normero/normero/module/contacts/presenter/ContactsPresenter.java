/*
 * Drives the contacts screen by starting contact requests and routing their results. Each public
 * action gets an Observable from a model class, subscribes to it with a pair of callback objects
 * from this package, and adds the subscription to the inherited rxManager. Only the list query
 * carries results back to the view, through showContacts and onQueryContactsError. Results of
 * delete, add, reject and approve are only logged, by the static log methods that their shared
 * callback singletons call.
 */
package com.normero.normero.module.contacts.presenter;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.normero.module.contacts.ContactsContract;
import com.normero.normero.module.contacts.model.AddContactModelCreate;
import com.normero.normero.module.contacts.model.ContactsModel;
import com.normero.normero.module.contacts.model.QueryAllContactsListModelCreate;
import com.common.log.Logger;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ContactsPresenter extends ContactsContract.Presenter  {

    private static final String logTag = "ContactsPresenter";

    @Override
    public void loadContacts(int pageParam) {
        // The page argument becomes the state filter in QueryAllContactsList, and new callback
        // objects bound to this presenter are created on every call.
        rxManager.add(new QueryAllContactsListModelCreate().QueryAllContactsList(pageParam).subscribe(QueryListAction.forPresenter(this), QueryListErrorAction.forPresenter(this)));
    }

    /**
     * Called from QueryListAction. The whole list is serialized with Gson for the log before it is
     * shown, and the view must implement ContactsContract.View2 or the cast throws.
     */
    void showContacts(ArrayList<ContactsModel> contacts) {
        Logger.e(logTag, "QueryAllContactsListModelCreate.QueryAllContactsList ：" + new Gson().toJson(contacts));
        if (view != null) {
            ((ContactsContract.View2) view).showContacts(contacts);
        }else{
            Logger.log("空页面mView==null");
        }
    }

    /**
     * Called from QueryListErrorAction. It logs the failure and calls nothing on the view except
     * hideLoading.
     */
    final void onQueryContactsError(Throwable error) {
        Logger.e(logTag, "QueryAllContactsListModelCreate.QueryAllContactsList ,失败", error);
        if (view != null) view.hideLoading();

    }



    @Override
    public void deleteContact(String contactId) {
        rxManager.add(new ContactsModel().deleteContactByID(contactId).subscribe(DeleteContactAction.instance(), DeleteContactErrorAction.instance()));
    }

    /**
     * These log methods are static and package-private so that the shared callback singletons,
     * which hold no presenter, can reach them.
     */
    static void logDeleteContact(BaseResponseModel beans) {
        Logger.e(logTag, "ContactsModel.deleteContactByID ：" + new Gson().toJson(beans));
    }

    static void logDeleteContactError(Throwable error) {
        Logger.e(logTag, "ContactsModel.deleteContactByID ,失败", error);

    }

    @Override
    public void addContact(String contractId, String state, String content) {
        rxManager.add(AddContactModelCreate.addContact(contractId, state, content).subscribe(AddContactAction.instance(),AddContactErrorAction.instance()));
    }

    static void logAddContact(BaseResponseModel response) {
        Logger.e(logTag, "ContactsModel.addContact ：" + new Gson().toJson(response));
    }

    static void logAddContactError(Throwable error) {
        Logger.e(logTag, "ContactsModel.addContact ,失败", error);
    }

    @Override
    public void rejectContact(String id) {
        rxManager.add(new ContactsModel().auditNoContacts(id).subscribe(AuditNoContactsAction.instance(), AuditNoContactsErrorAction.instance()));
    }

    static void logAuditNoContacts(BaseResponseModel beans) {
        Logger.e(logTag, "ContactsModel.auditNoContacts ：" + new Gson().toJson(beans));
    }

    static void logAuditNoContactsError(Throwable error) {
        Logger.e(logTag, "ContactsModel.auditNoContacts ,失败", error);
    }

    @Override
    public void approveContact(String id) {
        rxManager.add(new ContactsModel().auditYesContacts(id).subscribe(AuditYesContactsAction.instance(), AuditYesContactsErrorAction.instance()));
    }

    static void logAuditYesContacts(BaseResponseModel beans) {
        Logger.e(logTag, "ContactsModel.auditYesContacts ：" + new Gson().toJson(beans));
    }

    static void logAuditYesContactsError(Throwable error) {
        Logger.e(logTag, "ContactsModel.auditYesContacts ,失败", error);
    }


}
