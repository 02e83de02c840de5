/*
 * Groups the search MVP roles. The model is the API plus BaseModelCreate, the view adds onEmpty to
 * progress display, and the presenter declares search.
 */
package com.normero.normero.module.qa.qa_search;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

public interface QASearchContract {
    interface Model extends QASearchApi, BaseModelCreate {

    }

    interface QASearchView extends ProgressView{

        /**
         * Called by QASearchPresenterImpl when a search request succeeds.
         */
        void onEmpty();
    }

    abstract class QASearchPresenter extends BasePresenter<Model,QASearchView>{

        /**
         * 搜索
         * @param domain
         */
        public abstract void search(String domain);
    }
}
