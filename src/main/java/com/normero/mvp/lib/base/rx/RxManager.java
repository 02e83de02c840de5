/*
 * Per-owner subscription holder on top of the RxBus singleton. subscribe registers one bus
 * observable per event name and tracks the resulting subscription. clear unsubscribes everything
 * and unregisters those observables from the bus.
 */
package com.normero.mvp.lib.base.rx;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class RxManager {

    public RxBus rxBus;
    private Map<String, Observable<?>> observables;
    private CompositeSubscription subscriptions;

    public RxManager() {
        observables = new HashMap<>();
        subscriptions = new CompositeSubscription();
        rxBus = RxBus.getInstance();
    }

    /**
     * A CompositeSubscription stays unsubscribed after this, so any subscription added later is
     * unsubscribed at once.
     */
    public void clear() {
        subscriptions.unsubscribe();
        for (Map.Entry<String, Observable<?>> entry : observables.entrySet()) {
            rxBus.unregister(entry.getKey(), entry.getValue());
        }
    }

    public void post(Object tag, Object content) {
        rxBus.post(tag, content);
    }

    public void subscribe(final String eventName, Action1<Object> action) {
        Observable<Object> observable = (Observable<Object>) observables.get(eventName);
        if (observable == null) {
            observable = rxBus.register(eventName);
            // A second call with the same name reuses the stored observable, so clear unregisters
            // every registration from the bus.
            observables.put(eventName, observable);
        }
        // Each call adds a further subscriber to the same observable, so subscribing twice to one
        // name runs both actions on every post.
        Subscription subscription = observable.observeOn(AndroidSchedulers.mainThread())
            .subscribe(action, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
        subscriptions.add(subscription);
    }

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * CompositeSubscription.remove also unsubscribes the subscription it removes.
     */
    public void remove(Subscription subscription) {
        subscriptions.remove(subscription);
    }

}
