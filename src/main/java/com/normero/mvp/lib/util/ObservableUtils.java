package com.normero.mvp.lib.util;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Single;

/**
 * Turns a list of Singles into one Observable that emits each result as it completes.
 */
public class ObservableUtils {

    public static <T> Observable<T> fromSingles(List<Single<T>> singles) {
        List<Observable<T>> observables = new ArrayList<>();
        for (Single<T> single : singles) {
            observables.add(single.toObservable());
        }
        return Observable.merge(observables);
    }
}
