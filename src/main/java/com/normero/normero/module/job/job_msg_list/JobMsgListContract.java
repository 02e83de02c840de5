/*
 * Groups the MVP pieces of the job listings screen. These are the view callbacks the fragment
 * implements, a Model made of the JobMsgListService endpoints plus BaseModelCreate, and the
 * abstract presenter whose operations the list rows and the fragment call.
 */
package com.normero.normero.module.job.job_msg_list;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

public interface JobMsgListContract {

    interface JobMsgListView extends ProgressView {
        void showLoading();

        void hideLoading();

        void showMessage(String message);

        /**
         * collected false tells the view that the item left the collected list; the fragment
         * removes that row and ignores true.
         */
        void onCollectChanged(JobCollectModel collect, boolean collected);

        void openDetails(String id);

        void onLoadComplete();
    }

    interface Model extends JobMsgListService, BaseModelCreate {
    }

    abstract class JobMsgListPresenterBase extends BasePresenter<JobMsgListContract.Model, JobMsgListContract.JobMsgListView> {

        public abstract void openDetails(String id);

        public abstract void sendResume(String id);

        public abstract void cancelCollect(JobCollectModel collect);

        public abstract void loadJobs(String type, String page);

        public abstract void collectJob(String id);

        public abstract void removeCollect(JobCollectModel collect);
    }
}
