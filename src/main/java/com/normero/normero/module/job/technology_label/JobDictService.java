package com.normero.normero.module.job.technology_label;

import java.util.ArrayList;

import rx.Observable;

public interface JobDictService
{
    @retrofit2.b.k(a = {"Accept: application/json", "Content-type: application/json"})
    @retrofit2.b.o(a = "sysDict/list")
    Observable<ArrayList<JobGetSearchPositionModel>> getEnumList(@retrofit2.b.a_2 GetEnumModel getEnumModel);
    
    @retrofit2.b.f(a = "sysDict/get/{code}")
    Observable<ArrayList<JobGetSearchPositionModel>> getEnumListByCode(@retrofit2.b.s(a = "code") String code);
}
