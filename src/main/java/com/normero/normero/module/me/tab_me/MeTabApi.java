/*
 * Retrofit service with three GET endpoints, each returning an RxJava Observable of the parsed
 * response body.
 */
package com.normero.normero.module.me.tab_me;

import com.normero.normero.module.enterprise.my_resume_detail.ResumeDetailModel;
import com.normero.lib.account.UserInfo;

import retrofit2.http.GET;
import rx.Observable;

public interface MeTabApi {
    //简历完成度
    @GET("resume/completion")
    Observable<MeTabModel> fetchResumeCompletion();


    @GET("resume")
    Observable<ResumeDetailModel> fetchResume();

    @GET("user/info")
    Observable<UserInfo> fetchUserInfo();

}
