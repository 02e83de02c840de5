/*
 * Drives the hot joke screen: it loads the current list, sends praise and unpraise requests, and
 * routes each result to the view or to a PraiseCallback. Every subscription is added to rxManager.
 * Results are handled by small static Action1 classes built through factory methods, each holding
 * only the callback or presenter it reports to. A list load always ends in view.showJokes, with
 * failures and empty replies turned into an empty list.
 */
package com.normero.normero.module.fun.hot;

import com.normero.normero.module.fun.PraiseCallback;
import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action1;

public class FunHotPresenterImpl extends FunHotContract.FunHotPresenter {

    /**
     * 请求数据成功
     */
    private void onRequestSuccess(BaseResponseModel t) {
        view.showMessage("suc");
    }

    /***************** 请求数据 *************/
    @Override
    public void requestData(String id) {
        // On success the view shows a short message; a failure is only printed, and the view is
        // not told.
        rxManager.add(model.request(id).subscribe(response -> onRequestSuccess(response), throwable -> logError(throwable)));
    }

    /*
     * 赞一下
     */
    @Override
    public void praise(String joke_id, PraiseCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        // The joke id is sent under the elite_id key.
        map.put("elite_id", joke_id);
        // Uses a new FunHotModule rather than the attached model for this request; success calls
        // onLikeSuccess on the callback and failure calls onLikeError.
        rxManager.add(new FunHotModule().likePraise(map)
                .subscribe(HotPraiseSuccessAction.create(callback),
                        HotPraiseErrorAction.create(callback)));
    }

    /**
     * 取消赞
     */
    @Override
    public void unpraise(String joke_id, PraiseCallback callback) {
        // Follows the same pattern for removing a praise, reporting the unlike callbacks on
        // success and failure.
        rxManager.add(new FunHotModule().unlikePraise(joke_id)
                .subscribe(HotRequestSuccessAction.create(callback),
                        HotRequestErrorAction.create(callback)));
    }

    /**
     * 加载热区笑话
     */
    @Override
    public void loadNowJokes() {

        HashMap<String, String> map = new HashMap<String, String>();

        // Always asks for the first page of 10 hot jokes, which matches canLoadMore reporting no
        // further pages.
        map.put("page", "1");
        map.put("size", "10");
        map.put("top_flag", "hot");

        rxManager.add(model.getNowJoke(map).subscribe(HotListLoadAction.create(this),
                HotListErrorAction.create(this)));
    }

    final void onJokesError(Throwable throwable) {
        // An error becomes an empty list, and FunCardHotFragment.showJokes ignores empty lists, so
        // the cards already on screen stay in place.
        view.showJokes(new ArrayList<FunHotModel>());
    }

    private void onJokesLoaded(ArrayList<FunHotModel> datas) {
        // A null reply is turned into an empty list, so the view never receives null.
        if (datas != null && datas.size() > 0) {
            view.showJokes(datas);
        } else {
            view.showJokes(new ArrayList<FunHotModel>());
        }
    }

    static void logError(Throwable e) {
        // Only prints the stack trace; nothing else records the error.
        e.printStackTrace();
    }

    @Override
    public boolean canLoadMore() {
        return false;
    }

    /**
     * The response body is not read, so any successful reply counts as a like.
     */
    private static class HotPraiseSuccessAction implements Action1<BaseResponseModel> {

        private final PraiseCallback callback;

        public HotPraiseSuccessAction(PraiseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void call(BaseResponseModel response) {
            onLikeSuccess(callback, response);
        }

        private static void onLikeSuccess(PraiseCallback callback, BaseResponseModel response) {
            callback.onLikeSuccess();
        }

        public static HotPraiseSuccessAction create(PraiseCallback callback) {
            return new HotPraiseSuccessAction(callback);
        }
    }

    /**
     * The throwable is dropped here, and only onLikeError reaches the caller.
     */
    private static class HotPraiseErrorAction implements Action1<Throwable> {

        private final PraiseCallback callback;

        public HotPraiseErrorAction(PraiseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void call(Throwable e) {
            onLikeFailure(callback, e);
        }

        private static void onLikeFailure(PraiseCallback callback, Throwable e) {
            callback.onLikeError();
        }

        public static HotPraiseErrorAction create(PraiseCallback callback) {
            return new HotPraiseErrorAction(callback);
        }
    }

    /**
     * Serves unpraise: it reports onUnlikeSuccess and ignores the response.
     */
    private static class HotRequestSuccessAction implements Action1<BaseResponseModel> {

        private final PraiseCallback callback;

        public HotRequestSuccessAction(PraiseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void call(BaseResponseModel response) {
            onUnlikeSuccess(callback, response);
        }

        private static void onUnlikeSuccess(PraiseCallback callback, BaseResponseModel response) {
            callback.onUnlikeSuccess();
        }

        public static HotRequestSuccessAction create(PraiseCallback callback) {
            return new HotRequestSuccessAction(callback);
        }
    }

    /**
     * Serves unpraise failures, reporting onUnlikeError without passing on the throwable.
     */
    private static class HotRequestErrorAction implements Action1<Throwable> {
        private final PraiseCallback callback;

        public HotRequestErrorAction(PraiseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void call(Throwable e) {
            onUnlikeFailure(callback, e);
        }

        private static void onUnlikeFailure(PraiseCallback callback, Throwable e) {
            callback.onUnlikeError();
        }

        public static HotRequestErrorAction create(PraiseCallback callback) {
            return new HotRequestErrorAction(callback);
        }
    }

    /**
     * Because the class is static it holds the presenter explicitly, and it hands the loaded list
     * to onJokesLoaded.
     */
    private static class HotListLoadAction implements Action1<ArrayList<FunHotModel>> {
        private final FunHotPresenterImpl p;

        public HotListLoadAction(FunHotPresenterImpl p) {
            this.p = p;
        }

        @Override
        public void call(ArrayList<FunHotModel> hotModels) {
            p.onJokesLoaded(hotModels);
        }

        public static HotListLoadAction create(FunHotPresenterImpl p) {
            return new HotListLoadAction(p);
        }
    }

    /**
     * Routes list failures to onJokesError on the held presenter.
     */
    private static class HotListErrorAction implements Action1<Throwable> {
        private final FunHotPresenterImpl p;

        public HotListErrorAction(FunHotPresenterImpl p) {
            this.p = p;
        }

        @Override
        public void call(Throwable throwable) {
            p.onJokesError(throwable);
        }


        public static HotListErrorAction create(FunHotPresenterImpl p) {
            return new HotListErrorAction(p);
        }
    }
}
