/*
 * Retry policy for RxJava's retryWhen: each error becomes either a timed signal that resubscribes
 * the source or, once retries run out, the error itself.
 */
package com.normero.mvp.lib.base.rx;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final int maxRetries;
    private final int delayMillis;
    /**
     * Never reset, so one instance allows maxRetries retries in total across all its uses; with 3
     * and 1000, errors one to three each wait one second and the fourth is passed on.
     */
    private int retryCount;

    public RetryWithDelay(final int maxRetries, final int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    public Observable<?> retryWhen(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(new Func1<Throwable, Observable<?>>() {
            public Observable<?> retryOrError(Throwable throwable) {
                // retry after the delay until the retry limit is reached, then pass the error on
                if (++retryCount <= maxRetries) {
                    return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
                }
                return Observable.error(throwable);
            }

            @Override
            public Observable<?> call(Throwable throwable) {
                return retryOrError(throwable);
            }
        });
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return retryWhen(attempts);
    }
}
