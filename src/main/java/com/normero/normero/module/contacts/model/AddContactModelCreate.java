/*
 * Builds the request body for adding a contact and sends it through the contacts API. The static
 * addContact fills a new instance's three public fields, sends that instance through
 * ContactsApi.addContact, and returns the resulting Observable composed with ResponseTransformer.
 */
package com.normero.normero.module.contacts.model;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.normero.module.contacts.ContactsContract;
import com.normero.normero.module.contacts.api.ContactsApi;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import rx.Observable;

public class AddContactModelCreate implements ContactsContract.ModelCreate {

    public String contacts_id;
    public String user_id;
    public String content;

    public static Observable<BaseResponseModel> addContact(String contacts_id, String user_id, String content) {
        AddContactModelCreate model =  new AddContactModelCreate();
        model.contacts_id = contacts_id;
        model.user_id = user_id;
        model.content = content;
        // A new ContactsApi is built from ApiServiceFactory with a fresh ApiClientConfig on every
        // call, so no service instance is kept between requests.
        ContactsApi api= new ApiServiceFactory<>(ContactsApi.class,new ApiClientConfig()).create();
        return api.addContact(model).compose(ResponseTransformer.create());
    }

}
