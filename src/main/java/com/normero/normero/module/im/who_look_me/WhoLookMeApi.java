/*
 * Retrofit endpoints for the list page and for a contact request. Each posts a JSON body and
 * returns an RxJava 1 Observable.
 */
package com.normero.normero.module.im.who_look_me;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface WhoLookMeApi {


  // Accept为JSON和Content-Type为JSON
  //分页获取谁看过我的列表
  @Headers({
          "Accept: application/json",
          "Content-type: application/json"
  })
  @POST("sysMessage/listWhoLookMePage")
  Observable<ArrayList<ListWhoLookMePageModel>> fetchWhoLookMePage(@Body GetListWhoLookMePageModel request);

  //添加联系人
  @Headers({
          "Accept: application/json",
          "Content-type: application/json"
  })
  @POST("sysContacts/add")
  Observable<BaseResponseModel> addContact(@Body WLM_AddContactModel request);

}
