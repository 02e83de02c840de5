/*
 * Groups the model, view and presenter contracts for a drill-down list of dictionary entries. The
 * model fetches entries by type and parent or by code. The view reacts to results, to drilling
 * into an entry and to a final selection, and the presenter declares the matching actions.
 */
package com.normero.normero.module.job.technology_label;

import com.normero.normero.module.job.model.JobEnumItem;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

import java.util.ArrayList;

public interface JobGetSearchPositionContract {
    interface IModleCreate extends BaseModelCreate {
        /**
         * JobGetSearchPositionModule implements this by sending type and parentID as the request's
         * type and parent_id.
         */
        rx.Observable<ArrayList<JobGetSearchPositionModel>> getEnumList(String type, String parentID);
        rx.Observable<ArrayList<JobGetSearchPositionModel>> getEnumListByCode(String code);
    }

    interface JobGetSearchPositionView extends ProgressView {
        void showSearchResult(JobEnumItem parent, ArrayList<JobGetSearchPositionModel> list);
        void showChildItems(JobEnumItem enumItem);
        void onItemSelected(JobEnumItem enumItem);
        void hideLoading();
        void showLoading();
    }

    /**
     * 逻辑对象
     */
    public abstract class JobGetSearchPositionAbstractPresenter extends BasePresenter<IModleCreate, JobGetSearchPositionView> {
        public abstract void loadItemsByCode(String code);
        public abstract void loadChildItems(JobEnumItem enumItem);
        public abstract void selectItem(JobEnumItem enumItem);
    }
}
