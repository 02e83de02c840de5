/*
 * Serves both as one pending contact row, whose fields hold server data, and as the screen's data
 * source. Each request builds a fresh API service and composes the reply with ResponseTransformer.
 * The query sends state "1", approve and reject send only the row id, and paging supplies data for
 * page 1 alone.
 */
package com.normero.normero.module.im.pending_matters;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.normero.module.contacts.model.QueryAllContactsListModelCreate;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.view.ApiServiceFactory;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.base.rx.ResponseTransformer;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;

public class PendingMattersModel implements PendingMattersContract.IModelCreate,IListBean {
    public String contacts_id;
    public String user_id;
    public String content;
    public String time;
    public String id;
    public String state;
    public UserInfo user;

  public String ping_ying_name = "ping_ying_name";
  public String user_name = "user_name";


  @Override
    public Observable<ArrayList<PendingMattersModel>> QueryAllContactsList() {
        QueryAllContactsListModelCreate create = new QueryAllContactsListModelCreate();
        // The request always carries state "1".
        create.state = String.valueOf(1);
        PendingMattersApi apiService = new ApiServiceFactory<>(PendingMattersApi.class, new ApiClientConfig()).create();
        return apiService.listContacts(create)
                .compose(ResponseTransformer.<ArrayList<PendingMattersModel>>create());
    }

    /**
     * Sends only the id; the presenter updates the row's local state after a successful reply.
     */
    @Override
    public Observable<BaseResponseModel> auditYesContacts(String id) {
        PendingMattersApi apiService = new ApiServiceFactory<>(PendingMattersApi.class, new ApiClientConfig()).create();
        return apiService.auditYesContacts(id)
                .compose(ResponseTransformer.<BaseResponseModel>create());
    }

    @Override
    public Observable<BaseResponseModel> auditNoContacts(String id) {
        PendingMattersApi apiService = new ApiServiceFactory<>(PendingMattersApi.class, new ApiClientConfig()).create();
        return apiService.auditNoContacts(id)
                .compose(ResponseTransformer.<BaseResponseModel>create());
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int page, D load) {
        // Only page 1 has data; any other page returns null rather than an observable, so callers
        // see null.
        if (page == 1) {
            return QueryAllContactsList();
        }
        return null;
    }

}
