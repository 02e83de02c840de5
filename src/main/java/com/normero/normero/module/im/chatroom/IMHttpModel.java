/*
 * Builds the job-list and send-résumé requests to IMChatService. For a job list, a fresh
 * IMHttpModel is itself the request body, carrying the page index, a fixed page size of "10" and
 * the user id. The response is mapped by JobDetailsToHttpMapper and then passed through
 * ResponseTransformer. Each call creates a new service from ApiServiceFactory.
 */
package com.normero.normero.module.im.chatroom;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.util.ArrayList;

import rx.Observable;

public class IMHttpModel implements IMChatContract.IModleCreate {

    public String index;

    public String size;

    public String user_id;


    @Override
    public Observable<ArrayList<IMJobDetailsModel>> getMineCreateJobList(String index, String user_id) {
        IMHttpModel model = new IMHttpModel();
        model.index = index;
        model.size = "10";
        model.user_id = user_id;
        IMChatService service = new ApiServiceFactory<>(IMChatService.class, new ApiClientConfig()).create();
        return service.fetchJobDetails( model )
                .map( JobDetailsToHttpMapper.getInstance() )
                .compose( ResponseTransformer.create() );
    }

    /** The job list of a listHrPosition answer. */
    static ArrayList<IMJobDetailsModel> toHttpModel(IMJobDetailsModel response) {
        // Returns the nested list itself, which is null when the answer had none.
        return response.position_details;
    }

    @Override
    public Observable<BaseResponseModel> onSendResume(String post_id) {
        IMChatService service = new ApiServiceFactory<>(IMChatService.class, new ApiClientConfig()).create();
        return service.sendResume( new IMHttpSendResumeModel( post_id ) )
                .compose( ResponseTransformer.create() );

    }
}
