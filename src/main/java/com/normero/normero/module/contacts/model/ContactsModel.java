/*
 * Serves both as one contact record in the contacts list and as the entry point for actions on a
 * single contact. Its public fields hold one contact's data. auditNoContacts, auditYesContacts and
 * deleteContactByID each build a fresh ContactsApi, send rejectContact, approveContact or
 * deleteContact for the given id, and compose the result with ResponseTransformer. getPageAt lets
 * a list view load its data through QueryAllContactsListModelCreate.
 */
package com.normero.normero.module.contacts.model;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.normero.module.contacts.ContactsContract;
import com.normero.normero.module.contacts.api.ContactsApi;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.io.Serializable;

import rx.Observable;

public class ContactsModel implements ContactsContract.ModelCreate, IListBean{

    /**
     * The no-argument constructor lets the presenter create a throwaway instance just to call the
     * request methods, none of which read the instance's fields.
     */
    public ContactsModel() {
    }

    public String ping_ying_name = "ping_ying_name";
    public String user_name = "user_name";

    public String state;
    public String user_id;
    public String contacts_id;
    public String content;
    public UserInfo user;
    public String id;


    /**
     * The id argument goes straight into the API call; the instance's own id field is not
     * consulted here or in the two methods below.
     */
    public Observable<BaseResponseModel> auditNoContacts(String id) {
        ContactsApi api = new ApiServiceFactory<>(ContactsApi.class, new ApiClientConfig()).create();
        return api.rejectContact(id).compose(ResponseTransformer.create());
    }

    public Observable<BaseResponseModel> auditYesContacts(String id) {
        ContactsApi api = new ApiServiceFactory<>(ContactsApi.class, new ApiClientConfig()).create();
        return api.approveContact(id).compose(ResponseTransformer.create());
    }

    public Observable<BaseResponseModel> deleteContactByID(String id) {
        ContactsApi api = new ApiServiceFactory<>(ContactsApi.class, new ApiClientConfig()).create();
        return api.deleteContact(id).compose(ResponseTransformer.create());
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int page, D data) {
        // Page and data are ignored; always queries the contacts with state 2
        return new QueryAllContactsListModelCreate().QueryAllContactsList(2);
    }

}
