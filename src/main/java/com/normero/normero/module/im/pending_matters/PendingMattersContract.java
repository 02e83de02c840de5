/*
 * Declares the pending-matters contract. The model supplies observables for the contact query and
 * for approving or rejecting by id. The view only needs a list refresh. The presenter base ties
 * both to BasePresenter and declares load, approve and reject operations.
 */
package com.normero.normero.module.im.pending_matters;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

import java.util.ArrayList;

import rx.Observable;

public interface PendingMattersContract {


    interface IModelCreate extends BaseModelCreate {
        Observable<ArrayList<PendingMattersModel>> QueryAllContactsList();
        Observable<BaseResponseModel> auditYesContacts(String id);
        Observable<BaseResponseModel> auditNoContacts(String id);
    }


    public interface PendingMattersView extends ProgressView {
        void refreshList();
    }

    public abstract class PendingMattersBasePresenter extends BasePresenter<IModelCreate, PendingMattersView> {

        public abstract void loadContacts(int state);
        public abstract void rejectContact(PendingMattersModel data);
        public abstract void approveContact(PendingMattersModel data);
    }

}
