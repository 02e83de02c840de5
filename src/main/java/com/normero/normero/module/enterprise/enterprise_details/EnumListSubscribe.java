package com.normero.normero.module.enterprise.enterprise_details;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

/**
 * OnSubscribe bound to one list. Each subscription calls EnterpriseEnumListModel.emitEnumList
 * with that same list and the new subscriber.
 */
final class EnumListSubscribe implements Observable.OnSubscribe {

    private final ArrayList list;


    private EnumListSubscribe(ArrayList l) {
        list = l;
    }

    public static Observable.OnSubscribe create(ArrayList l) {
        return new EnumListSubscribe(l);
    }

    private static Observable.OnSubscribe createInstance(ArrayList l) {
        return new EnumListSubscribe(l);
    }

    @Override
    public void call(Object subscriber) {
        EnterpriseEnumListModel.emitEnumList(list, (Subscriber) subscriber);
    }
}
