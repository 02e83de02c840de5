/*
 * Ties the chat screen's MVP parts together. ChatPresenter is typed over IModleCreate as its model
 * and ChatView as its view. It declares the three actions the UI triggers: loading a job page,
 * sending a résumé, and passing on a picked job. IMHttpModel supplies the model through Rx
 * Observables, and ChatFragment implements the view.
 */
package com.normero.normero.module.im.chatroom;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.normero.module.job.model.JobPosition;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

import java.util.ArrayList;

import rx.Observable;

public interface IMChatContract {

    abstract  class ChatPresenter extends BasePresenter<IMChatContract.IModleCreate, IMChatContract.ChatView> {

        public abstract void loadJobList(String index,String keyword);

        public abstract void sendResume(String post_id);

        public abstract void sendJobDetail(JobPosition job);
    }

    interface IModleCreate extends BaseModelCreate {

        Observable<ArrayList<IMJobDetailsModel>> getMineCreateJobList(String index, String keyword);

        Observable<BaseResponseModel>            onSendResume(String job_id);
    }

    interface ChatView extends ProgressView {

        void setLoading(boolean b);

        void showJobDetail(JobPosition model);

        void showToast(String msg);
    }


}
