/*
 * Groups the MVP types for the resume status screen. The model source returns one page of
 * ResumeStatusModel items for a string page and size. The view adds nothing beyond progress
 * behaviour, and the base presenter is bound to both.
 */
package com.normero.normero.module.im.resume_status;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

import java.util.ArrayList;

import rx.Observable;

public interface ResumeStatusContract {
    interface IModelCreate extends BaseModelCreate {
        Observable<ArrayList<ResumeStatusModel>> getResumeStatusList(String page, String size);
    }

    interface ResumeStatusView extends ProgressView {
    }

    abstract class ResumeStatusBasePresenter extends BasePresenter<IModelCreate, ResumeStatusView> {
    }
}
