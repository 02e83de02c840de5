/*
 * Wires an MvpView into an OkHttp client and a Retrofit instance, then returns a proxy of the
 * service interface. The view is read at two different times: the tag and time stamp once, in
 * create, but the params and showError on every request, so header changes made on the view later
 * still reach later calls.
 */
package com.normero.mvp.lib.view;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit service from an MvpView: its tag is the base URL, its params go out as headers
 * of every request, its time stamp is the timeout in milliseconds, and every HTTP error is handed to
 * its showError with the status code and the error body.
 */
public class ApiServiceFactory<T> {
    private final Class<T> service;
    private final MvpView mvpView;

    public ApiServiceFactory(Class<T> service, MvpView mvpView) {
        this.service = service;
        this.mvpView = mvpView;
    }

    public T create() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(mvpView.getTimeStamp(), TimeUnit.MILLISECONDS)
                .readTimeout(mvpView.getTimeStamp(), TimeUnit.MILLISECONDS)
                .writeTimeout(mvpView.getTimeStamp(), TimeUnit.MILLISECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The request is rebuilt with extra headers; a header it already carries
                        // wins over a param of the same name, and a param with a null value is
                        // skipped.
                        Request.Builder request = chain.request().newBuilder();
                        Map<String, String> params = mvpView.getParams();
                        if (params != null) {
                            for (Map.Entry<String, String> param : params.entrySet()) {
                                if (param.getValue() != null && chain.request().header(param.getKey()) == null) {
                                    request.header(param.getKey(), param.getValue());
                                }
                            }
                        }
                        // showError runs on whatever thread executes the call, before Retrofit
                        // sees the response; the failed response is still returned, so the
                        // caller's own error path runs too.
                        Response response = chain.proceed(request.build());
                        if (!response.isSuccessful()) {
                            // peekBody copies the body without consuming it, so Retrofit can still
                            // read the error body later; Long.MAX_VALUE lifts the size cap.
                            mvpView.showError(response.code(), response.peekBody(Long.MAX_VALUE).string());
                        }
                        return response;
                    }
                })
                .build();
        // Retrofit rejects a base URL that is not a valid HTTP URL or does not end with a slash.
        return new Retrofit.Builder()
                .baseUrl(mvpView.getTag())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }
}
