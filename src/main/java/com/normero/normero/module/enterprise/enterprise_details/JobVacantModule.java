/*
 * Data source for the enterprise detail screen. Each method wraps one EnterpriseApi call in an
 * Observable: the current or a given institution, the position list, type enums, follow and
 * unfollow, a page of comments, and comment like and unlike. Arguments go either into a
 * GetJobListModel or into a HashMap of string fields under the keys the requests use. Nothing is
 * cached between calls.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import android.support.annotation.NonNull;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.view.ApiServiceFactory;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

/**
 * Every method builds a new EnterpriseApi service from a new ApiClientConfig. Each one composes
 * ResponseTransformer.create(), so callers receive the declared result type.
 */
public class JobVacantModule implements JobVacantContract.IModleCreate {
    @Override
    public Observable<JobVacantEnterpriseModel> getEnterpriseInfo() {

        // No id is sent here; getCurrentInstitution takes none, unlike getInstitutionDetail below.
        return new ApiServiceFactory<EnterpriseApi>(EnterpriseApi.class, new ApiClientConfig()).create().getCurrentInstitution()
                .compose(ResponseTransformer.create());
    }

    @Override
    public Observable<JobVacantEnterpriseModel> getEnterpriseInfo(String id) {

        return new ApiServiceFactory<EnterpriseApi>(EnterpriseApi.class, new ApiClientConfig()).create().getInstitutionDetail(id)
                .compose(ResponseTransformer.create());    }

    @Override
    public Observable<ArrayList<JobVacantModel>> getJobVacantList(String mPage, String mSize, String pos_type1, String institution_id) {
        // All four values go as strings in one GetJobListModel. JobVacantModel passes the page as
        // index and "10" as size.
        GetJobListModel mJobModel = new GetJobListModel();
        mJobModel.index = mPage;
        mJobModel.size = mSize;
        mJobModel.pos_type1 = pos_type1;
        mJobModel.institution_id = institution_id;
        return new ApiServiceFactory<EnterpriseApi>(EnterpriseApi.class, new ApiClientConfig())
                .create()
                .getPositionList(mJobModel)
                .compose(ResponseTransformer.create());
    }

    @Override
    public Observable<ArrayList<EnterpriseEnumModel>> getEnumList(String type) {
        // Sends the type string as given to getValidTypes, which returns the same enum list type
        // as getEnumListByCode.
        return new ApiServiceFactory<EnterpriseApi>(EnterpriseApi.class, new ApiClientConfig())
                .create()
                .getValidTypes(type)
                .compose(ResponseTransformer.create());
    }

    @Override
    public Observable<ArrayList<EnterpriseEnumModel>> getEnumListByCode(String id) {
        return new ApiServiceFactory<EnterpriseApi>(EnterpriseApi.class, new ApiClientConfig())
                .create()
                .getEnumListByCode(id)
                .compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> followEnterprise(@NonNull String mInstitutionId) {
        // Follow and unfollow send the same "institution_id" field and differ only in the
        // endpoint.
        HashMap<String, String> data = new HashMap<>();
        data.put("institution_id", mInstitutionId);
        return new ApiServiceFactory<EnterpriseApi>(EnterpriseApi.class, new ApiClientConfig())
                .create()
                .followInstitution(data)
                .compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> unFollowEnterprise(@NonNull String mInstitutionId) {
        HashMap<String, String> data = new HashMap<>();
        data.put("institution_id", mInstitutionId);
        return new ApiServiceFactory<EnterpriseApi>(EnterpriseApi.class, new ApiClientConfig())
                .create()
                .unfollowInstitution(data)
                .compose(ResponseTransformer.create());
    }

    @Override
    public Observable<ArrayList<EnterpriseInfoItemModel>> getCommentList(String mPage, String mSize, @NonNull String mInstitutionId) {
        // Comment paging uses the "page" and "size" keys, whereas the job list sends index and
        // size inside GetJobListModel.
        HashMap<String, String> data = new HashMap<>();
        data.put("page", mPage);
        data.put("size", mSize);
        data.put("institution_id", mInstitutionId);
        return new ApiServiceFactory<EnterpriseApi>(EnterpriseApi.class, new ApiClientConfig())
                .create()
                .getCommentList(data)
                .compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> likeCommentEnterprise(@NonNull String mCommentId) {
        // Like and unlike both identify the comment by "institution_comment_id".
        HashMap<String, String> data = new HashMap<>();
        data.put("institution_comment_id", mCommentId);
        return new ApiServiceFactory<EnterpriseApi>(EnterpriseApi.class, new ApiClientConfig())
                .create()
                .likeComment(data)
                .compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> unlikeCommentEnterprise(@NonNull String mCommentId) {
        HashMap<String, String> data = new HashMap<>();
        data.put("institution_comment_id", mCommentId);
        return new ApiServiceFactory<EnterpriseApi>(EnterpriseApi.class, new ApiClientConfig())
                .create()
                .unlikeComment(data)
                .compose(ResponseTransformer.create());
    }
}
