/*
 * Turns one network call for valid enterprise types into a single list item for the paged list
 * framework. getPageAt builds the API client, calls getValidTypes with the request object's
 * toString, and flatMaps the returned list through createEnumListObservable. There,
 * EnumListSubscribe hands the list to emitEnumList, which wraps it in a new
 * EnterpriseEnumListModel. ResponseTransformer is composed on last.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

public class EnterpriseEnumListModel implements IListBean {
    /**
     * Holds the same list object the API returned, assigned in emitEnumList.
     */
    public ArrayList<EnterpriseEnumModel> models;

    @Override
    public <D extends Serializable> Observable getPageAt(int page, D o) {
        return new ApiServiceFactory<>(EnterpriseApi.class, new ApiClientConfig())
                .create()
                .getValidTypes(o.toString())
                .flatMap(EnterpriseEnumListModel::createEnumListObservable)
                .compose(ResponseTransformer.create());
    }

    static Observable<EnterpriseEnumListModel> createEnumListObservable(ArrayList<EnterpriseEnumModel> models) {
        return Observable.create(EnumListSubscribe.create(models));
    }

    static class EnumListSubscribe implements Observable.OnSubscribe<EnterpriseEnumListModel> {
        ArrayList<EnterpriseEnumModel> models;

        @Override
        public void call(Subscriber<? super EnterpriseEnumListModel> subscriber) {
            emitEnumList(models, subscriber);
        }

        static Observable.OnSubscribe<EnterpriseEnumListModel> create(ArrayList<EnterpriseEnumModel> models) {
            return new EnumListSubscribe(models);
        }

        EnumListSubscribe(ArrayList<EnterpriseEnumModel> models) {
            this.models = models;
        }
    }

    /**
     * Emits exactly one wrapper for each subscription and then completes, so downstream sees a
     * single item; no error is signalled here.
     */
    static void emitEnumList(ArrayList<EnterpriseEnumModel> models, Subscriber<? super EnterpriseEnumListModel> subscriber) {
        EnterpriseEnumListModel jobEnumListModel = new EnterpriseEnumListModel();
        jobEnumListModel.models = models;

        subscriber.onNext(jobEnumListModel);
        subscriber.onCompleted();
    }
}
