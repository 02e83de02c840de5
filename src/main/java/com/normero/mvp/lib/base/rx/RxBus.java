/*
 * Process-wide event bus keyed by tag. register gives each caller a new PublishSubject and adds it
 * to the tag's list, and post pushes content to every subject in that list. unregister and
 * removeAll drop subjects from the map. subscribe observes an event on the Android main thread and
 * prints its errors.
 */
package com.normero.mvp.lib.base.rx;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class RxBus {

    private static RxBus instance;
    private ConcurrentHashMap<Object, List<Subject>> subjectMap = new ConcurrentHashMap<>();

    private RxBus() {
    }
    /**
     * Synchronized, so concurrent first calls still create one instance.
     */
    public synchronized static RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    public static boolean isNullOrEmpty(Collection<Subject> collection) {
        return collection == null || collection.isEmpty();
    }

    public RxBus unregister(@NonNull Object tag, @NonNull Observable<?> observable) {
        if (observable == null) {
            return getInstance();
        }
        List<Subject> subjects = subjectMap.get(tag);
        if (null != subjects) {
            // The observable must be a Subject, as register returns, or the cast throws; the tag
            // is removed when its last subject goes.
            subjects.remove((Subject<?, ?>) observable);
            if (isNullOrEmpty(subjects)) {
                subjectMap.remove(tag);
            }
        }
        return getInstance();
    }

    public RxBus subscribe(Observable<?> event, Action1<Object> observer) {
        event.observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
        return getInstance();
    }

    public <T> Observable<T> register(@NonNull Object tag) {
        List<Subject> subjectList = subjectMap.get(tag);
        if (null == subjectList) {
            subjectList = new ArrayList<>();
            subjectMap.put(tag, subjectList);
        }
        Subject<T, T> subject;
        subjectList.add(subject = PublishSubject.create());
        return subject;
    }

    /**
     * A PublishSubject passes content only to current subscribers, so a post made before anyone
     * subscribes to the tag's subjects is lost.
     */
    public void post(@NonNull Object tag, @NonNull Object content) {
        List<Subject> subjectList = subjectMap.get(tag);
        if (!isNullOrEmpty(subjectList)) {
            for (Subject subject : subjectList) {
                subject.onNext(content);
            }
        }
    }

    public void removeAll(@NonNull Object tag) {
        List<Subject> subjectList = subjectMap.get(tag);
        // Drops the list without completing its subjects, so existing subscribers simply stop
        // receiving posts.
        if (null != subjectList) {
            subjectMap.remove(tag);
        }
    }

    /**
     * Uses the class's full name as tag, so receivers must register with that same string.
     */
    public void postByClass(@NonNull Object o) {
        post(o.getClass().getName(), o);
    }

}
