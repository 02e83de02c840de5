/*
 * Retrofit declaration of the contacts endpoints. Each method returns an RxJava Observable for the
 * parsed response. Listing and adding send a JSON body by POST. Delete, approve and reject send
 * the contact id as a path segment by GET.
 */
package com.normero.normero.module.contacts.api;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.normero.module.contacts.model.AddContactModelCreate;
import com.normero.normero.module.contacts.model.ContactsModel;
import com.normero.normero.module.contacts.model.QueryAllContactsListModelCreate;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface ContactsApi {
    /**
     * The listing response is parsed straight into a list of ContactsModel, not into a
     * BaseResponseModel.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("sysContacts/list")
    Observable<ArrayList<ContactsModel>> queryContacts(@Body QueryAllContactsListModelCreate queryAllContactsListModelCreate);

    /**
     * The id string replaces {id} in the path, so the request has no body.
     */
    @GET("sysContacts/del/{id}")
    Observable<BaseResponseModel> deleteContact(@Path("id")String id);

    @Headers({"Accept: application/json","Content-type: application/json"})
    @POST("sysContacts/add")
    Observable<BaseResponseModel> addContact(@Body AddContactModelCreate addContactModelCreate);

    @GET("sysContacts/auditNoContacts/{ID}")
    Observable<BaseResponseModel> rejectContact(@Path("ID")String ID);

    @GET("sysContacts/auditYesContacts/{ID}")
    Observable<BaseResponseModel> approveContact(@Path("ID")String ID);
}
