/*
 * Turns the contract's calls into network requests. Each call fills a request body, builds a fresh
 * WhoLookMeApi service from ApiServiceFactory with ApiClientConfig, and passes the result through
 * ResponseTransformer.
 */
package com.normero.normero.module.im.who_look_me;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.util.ArrayList;

import rx.Observable;

public class WhoLookMeModelCreate implements WhoLookMeContract.IModelCreate {

  @Override
  public Observable<ArrayList<ListWhoLookMePageModel>> getListWhoLookMePage(String page, String size) {
    GetListWhoLookMePageModel request = new GetListWhoLookMePageModel();
    request.page = page;
    request.size = size;
    // A new service is built on every call. For example, getListWhoLookMePage("1", "10") posts
    // page "1" and size "10".
    return new ApiServiceFactory<>(WhoLookMeApi.class, new ApiClientConfig())
            .create()
            .fetchWhoLookMePage(request)
            .compose(ResponseTransformer.create());
  }

  @Override
  public Observable<BaseResponseModel> onAddContact(String id, String content) {
    WLM_AddContactModel request = new WLM_AddContactModel();
    request.contacts_id = id;
    request.content = content;
    // id becomes contacts_id, and content becomes the verification message.
    return new ApiServiceFactory<>(WhoLookMeApi.class, new ApiClientConfig())
            .create()
            .addContact(request)
            .compose(ResponseTransformer.create());
  }

}
