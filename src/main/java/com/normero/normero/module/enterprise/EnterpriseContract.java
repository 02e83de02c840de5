/*
 * Declares the MVP types for the resume screens. One model type supplies paged lists of received
 * resumes as an Observable. The received-list and search presenters are both typed to that model
 * and to their own progress views, and both load by page index and page size.
 */
package com.normero.normero.module.enterprise;

import com.normero.normero.module.enterprise.receive_resume.ReceiveResumeModel;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

import java.util.ArrayList;

import rx.Observable;

public interface EnterpriseContract {

    interface IResumeActionCreate extends BaseModelCreate {
        Observable<ArrayList<ReceiveResumeModel>> getReceivedResumeList(int pageIndex, int pageSize);
    }

    interface ReceivedResumeView extends ProgressView {
    }

    abstract class AbstractReceivedResumePresenter extends BasePresenter<IResumeActionCreate, ReceivedResumeView> {
        protected abstract void loadResumes(int pageIndex, int pageSize);
    }

    interface SearchResumeView extends ProgressView {
    }

    /**
     * The search presenter shares the model type, which offers only the received-resume list.
     */
    abstract class AbstractSearchResumePresenter extends BasePresenter<IResumeActionCreate, SearchResumeView> {
        protected abstract void loadSearchResults(int pageIndex, int pageSize);
    }
}
