package com.normero.mvp.lib.base.rx;

import org.json.JSONObject;

import retrofit2.HttpException;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Runs a request on the IO scheduler and delivers its result on the main thread. An HTTP error
 * reaches the subscriber as an exception whose message is the server's "message" (the MvpView
 * behind the request has already been told through showError).
 */
public class ResponseTransformer {

    public static <T> Observable.Transformer<T, T> create() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends T>>() {
                            @Override
                            public Observable<? extends T> call(Throwable throwable) {
                                return Observable.error(serverError(throwable));
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * An HTTP error becomes an exception carrying the server's message; other errors pass as they
     * are.
     */
    static Throwable serverError(Throwable throwable) {
        if (!(throwable instanceof HttpException)) {
            return throwable;
        }
        HttpException httpException = (HttpException) throwable;
        String message = httpException.message();
        try {
            message = new JSONObject(httpException.response().errorBody().string()).optString("message", message);
        } catch (Exception e) {
            // not JSON: keep the status text
        }
        return new RuntimeException(message, throwable);
    }
}
