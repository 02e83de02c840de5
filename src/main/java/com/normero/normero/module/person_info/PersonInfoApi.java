/*
 * Declares the Retrofit endpoints behind the person-info screen: fetching another user's profile,
 * checking whether a user is a friend, deleting a contact and adding one. Each call returns an
 * RxJava Observable that performs the HTTP request when subscribed, with the string argument
 * substituted into the path segment.
 */
package com.normero.normero.module.person_info;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface PersonInfoApi {
    @GET("resume/infoHR/{user_id}")
    Observable<PersonInfoModel> getOtherUserInfoByID(@Path("user_id") String user_id);

    @GET("sysContacts/isFriend/{friendId}")
    Observable<PersonInfoModel> isFriendByOtherUserID(@Path("friendId") String friendId);

    @GET("sysContacts/del/user/{id}")
    Observable<BaseResponseModel> deleteContactByID(@Path("id") String contactId);


    /**
     * The map is serialized as the JSON request body; the headers declare JSON both for what is
     * sent and for what is accepted back.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("sysContacts/add")
    Observable<BaseResponseModel> onAddContact(@Body HashMap<String, String> map);
}
