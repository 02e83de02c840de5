/*
 * Presenter for the joke screen: detail, like and unlike requests go to the network and are
 * handled by the small Action1 classes passed to subscribe, while share and the open-detail calls
 * go straight to the view.
 */
package com.normero.normero.module.joke;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.HashMap;

public class JokePresenter extends JokeContract.JokePresenterBase {
    @Override
    public void requestDetail(String id) {
        rxManager.add(
                model.request(id)
                        .subscribe(ResponseAction.of(this),
                                ErrorAction.get()));
    }

    /**
     * Response hook that only calls view.onEmpty, which JokeFragment implements as a no-op.
     */
    final void onLikeResponse(BaseResponseModel baseResponseModel) {
        view.onEmpty();
    }

    static void handleLikeError(BaseResponseModel baseResponseModel) {

    }

    static void printError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void likeJoke(String id) {
        // The like endpoint takes the id in a map under elite_id, and the call goes through a new
        // JokeModule rather than the attached model.
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("elite_id",id);
        rxManager.add(
                new JokeModule()
                        .likePraise(hashMap)
                        .subscribe(SuccessAction.get(),
                                StackTraceAction.get()));
    }

    @Override
    public void unlikeJoke(String id) {
        rxManager.add(
                new JokeModule()
                        .unlikePraise(id)
                        .subscribe(ResultAction.get(),
                                ErrorLogAction.get()));
    }

    static void onUnlikeResponse(BaseResponseModel baseResponseModel) {

    }

    @Override
    public void share(JokeModel data) {
        view.showShare(data);
    }

    @Override
    public void openDetailFocused(JokeModel jokeModel) {
        view.showDetailFocused(jokeModel);
    }

    @Override
    public void openDetail(JokeModel data) {
        view.showDetail(data);
    }
}
