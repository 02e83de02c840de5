/*
 * Carries out FunContract's presenter. Share, detail, comments and the login check pass straight
 * to the view. requestJoke, likePraise and unlikePraise subscribe to the model's observables and
 * add each subscription to rxManager. Like and unlike report back through the PraiseCallback the
 * caller passes in, with one success or one error method per call.
 */
package com.normero.normero.module.fun;

import com.normero.normero.module.joke.JokeModel;
import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.HashMap;

public class FunPresenter extends FunContract.Presenter {
    @Override
    public boolean checkLogin() {
        return view.needLogin();
    }

    @Override
    public void share(JokeModel jokeModel) {
        view.showShare(jokeModel);
    }

    @Override
    public void requestJoke(String jokeID) {
        // On any success the view's onEmpty runs, whatever the response holds. Errors are only
        // printed.
        rxManager.add(model.request(jokeID).subscribe(
                (BaseResponseModel baseResponseModel) -> onRequestSuccess(baseResponseModel),
                (Throwable throwable) -> printError(throwable)));
    }

    @Override
    public void likePraise(String jokeID, PraiseCallback callback) {
        // The joke id is sent under the key elite_id in the JSON body of the like request.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("elite_id",jokeID);
        rxManager.add(model.likePraise(map).subscribe(
                (BaseResponseModel baseResponseModel) -> onLikeSuccess(callback, baseResponseModel),
                (Throwable throwable) -> onLikeError(callback, throwable))
        );
    }

    @Override
    public void openDetail(JokeModel jokeModel) {
        view.openDetail(jokeModel);
    }

    @Override
    public void unlikePraise(String jokeID, PraiseCallback callback) {
        // Unlike takes the bare id, which becomes part of the DELETE path.
        rxManager.add(model.unlikePraise(jokeID).subscribe(
                (BaseResponseModel baseResponseModel) -> onUnlikeSuccess(callback, baseResponseModel),
                (Throwable throwable) -> onUnlikeError(callback, throwable)));
    }

    @Override
    public void openComments(JokeModel jokeModel) {
        view.openComments(jokeModel);
    }

    private void onRequestSuccess(BaseResponseModel baseResponseModel) {
        view.onEmpty();
    }

    /**
     * These handlers use callback without a null check, so likePraise and unlikePraise need a
     * non-null callback.
     */
    private static void onLikeSuccess(PraiseCallback callback, BaseResponseModel baseResponseModel) {
        callback.onLikeSuccess();
    }

    private static void onLikeError(PraiseCallback callback, Throwable throwable) {
        callback.onLikeError();
    }


    private static void printError(Throwable throwable) {
        throwable.printStackTrace();
    }

    private static void onUnlikeSuccess(PraiseCallback callback, BaseResponseModel baseResponseModel) {
        callback.onUnlikeSuccess();
    }

    private static void onUnlikeError(PraiseCallback callback, Throwable throwable) {
        callback.onUnlikeError();
    }
}
