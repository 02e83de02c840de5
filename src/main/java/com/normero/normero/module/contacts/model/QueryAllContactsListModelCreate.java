/*
 * Queries the contact list from the server, filtered by state. QueryAllContactsList puts the
 * requested state into a fresh instance, sends that instance as the body of queryContacts, and
 * returns the composed Observable of ContactsModel lists.
 */
package com.normero.normero.module.contacts.model;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.contacts.ContactsContract;
import com.normero.normero.module.contacts.api.ContactsApi;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;

public class QueryAllContactsListModelCreate implements ContactsContract.ModelCreate,Serializable {
    /**
     * Sent as a string and stays null when no filter applies: QueryAllContactsList(0) sends a null
     * state, while QueryAllContactsList(2) sends "2".
     */
    public String state;

    public Observable<ArrayList<ContactsModel>> QueryAllContactsList(int statePage) {
        QueryAllContactsListModelCreate createParam = new QueryAllContactsListModelCreate();
        // Only states 1 to 3 are sent as a filter; other values leave the state unset
        if (statePage >= 1 && statePage <= 3) {
            createParam.state = String.valueOf(statePage);
        }

        ContactsApi api = new ApiServiceFactory<>(ContactsApi.class, new ApiClientConfig()).create();
        return api.queryContacts(createParam).compose(ResponseTransformer.create());
    }
}
