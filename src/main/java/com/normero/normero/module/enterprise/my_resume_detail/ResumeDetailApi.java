/*
 * Retrofit endpoint declarations for reading and updating resumes and for contact and friendship
 * calls. Every path is relative to the base URL of the service that ApiServiceFactory creates, and
 * each method returns a cold Observable. The two POST methods send a JSON body, using the explicit
 * Accept and Content-type headers.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

public interface ResumeDetailApi {

    //简历
    String JOB_API_RESUME_INFO = "resume";

    //联系人操作
    String JOB_API_CONTACT_INFO = "sysContacts";


    @GET(JOB_API_RESUME_INFO)
    Observable<ResumeDetailModel> getCurrentResume();

    @GET(JOB_API_RESUME_INFO + "/application/{applyRecordId}")
    Observable<ResumeDetailModel> getApplyResume(@Path("applyRecordId") String applyId);

    @GET(JOB_API_RESUME_INFO + "/user/{userId}")
    Observable<ResumeDetailModel> getResumeByUserId(@Path("userId") String userId);

    @GET(JOB_API_RESUME_INFO + "/{id}")
    Observable<ResumeDetailModel> getResumeById(@Path("id") String itemId);

    @GET(JOB_API_CONTACT_INFO + "/isFriend/{friendId}")
    Observable<MyResumeFriendModel> isFriend(@Path("friendId") String userId);

    @POST(JOB_API_RESUME_INFO + "/info")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<BaseResponseModel> updateResume(@Body ResumeDetailModel resume);


    /**
     * The map is sent as the body; ResumeDetailModel.onAddContact fills it with contacts_id and
     * content.
     */
    @POST(JOB_API_CONTACT_INFO + "/add")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<BaseResponseModel> addContact(@Body HashMap params);
}
