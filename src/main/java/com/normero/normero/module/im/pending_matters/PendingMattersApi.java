/*
 * Retrofit declarations for the contacts endpoints. A JSON POST sends a query body and returns a
 * list of PendingMattersModel items. Two GET calls put an item id into the path and return a
 * BaseResponseModel.
 */
package com.normero.normero.module.im.pending_matters;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.normero.module.contacts.model.QueryAllContactsListModelCreate;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface PendingMattersApi {

    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    @POST("sysContacts/list")
    Observable<ArrayList<PendingMattersModel>> listContacts(
            @Body QueryAllContactsListModelCreate queryAllContactsModelCreate);

    /**
     * The id replaces the {ID} placeholder, so the two audit calls differ only in the path segment
     * before it.
     */
    @GET("sysContacts/auditNoContacts/{ID}")
    Observable<BaseResponseModel> auditNoContacts(@Path("ID") String id);

    @GET("sysContacts/auditYesContacts/{ID}")
    Observable<BaseResponseModel> auditYesContacts(@Path("ID") String id);


}
