/*
 * Presenter for the QA main screen that turns view actions into model requests and view calls.
 * Network actions (requestList, addCollection, deleteCollection) take an Observable from the model
 * cast to QamainContract.Model. Each subscribes with a result handler and a stack-trace error
 * handler, and the subscription is added to rxManager. onStart2 subscribes to the "refresh" event,
 * which makes the view reload its lists. Navigation actions forward the question model to the view
 * only when a view is attached.
 */
package com.normero.normero.module.qa.qa_main;

import android.support.annotation.NonNull;

import com.normero.normero.module.qa.QAQuestionModel;
import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.HashMap;

import rx.Observable;

public class QamainPresenter extends QamainContract.Presenter
{

    /**
     * 处理request接口返回的数据
     * @param resp
     */
    void onQuestionsLoaded(BaseResponseModel resp)
    {
        // Whatever resp contains, the view is told it is empty; the response body is not read
        // here.
        view.onEmpty();
    }

    @Override
    public void onStart2() {
        super.onStart2();

        // Each "refresh" event calls onRefreshDone, which skips the reload once the view is gone.
        rxManager.subscribe("refresh", (o) -> onRefreshDone(o));
    }

    private void onRefreshDone(Object o) {
        if (view != null) {
            view.refreshLists();
        }
    }


    @Override
    public void requestList(String id)
    {
        Observable ob = ((QamainContract.Model) model).request(id);

        rxManager.add(ob.subscribe(resp -> onQuestionsLoaded((BaseResponseModel) resp),
                throwable -> ((Throwable) throwable).printStackTrace()));
    }

    // 加入收藏的接口成功回调
    static void onAddResult(BaseResponseModel resp)
    {
    }

    @Override
    public void showQuestionDetails(QAQuestionModel model)
    {
        if(view != null)
            view.showQuestionDetails(model);
    }

    @Override
    public void showConcernDetails(QAQuestionModel model)
    {
        if(view != null)
            view.showConcernDetails(model);
    }

    @Override
    public boolean isLoggedIn() {
        return view.isLoggedIn();
    }

    @Override
    public void openInvitation(QAQuestionModel model)
    {
        if(view != null)
            view.openInvitation(model);
    }


    @Override
    public void deleteCollection(@NonNull String questionId)
    {
        Observable ob = ((QamainContract.Model) model).deleteCollection(questionId);

        rxManager.add(ob.subscribe(resp -> handleResponse((BaseResponseModel) resp),
                throwable -> ((Throwable) throwable).printStackTrace()));
    }

    private static void handleResponse(BaseResponseModel resp)
    {
    }

    @Override
    public void addCollection(@NonNull String questionId)
    {
        // 添加数据
        HashMap<String,String> params = new HashMap<>();
        // The add endpoint takes a JSON body, so the id travels under the "question_id" key,
        // whereas deleteCollection puts it in the URL path.
        params.put("question_id", questionId);

        Observable ob = ((QamainContract.Model) model).addCollection(params);

        rxManager.add(ob.subscribe(resp -> onAddResult((BaseResponseModel) resp),
                throwable -> ((Throwable) throwable).printStackTrace()));
    }
}
