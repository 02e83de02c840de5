package com.normero.normero.module.market.common;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.b.k;
import retrofit2.b.o;

import rx.Observable;

public interface CommonApi {
    @k(a = {"Accept: application/json","Content-type: application/json"})
    @o(a = "tsAdvertYrTask/lisForPage")
    Observable<ArrayList<CommonModel>> fetchCommonPage(@retrofit2.b.a_2 HashMap option);
}
