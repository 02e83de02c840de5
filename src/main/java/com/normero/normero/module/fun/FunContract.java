/*
 * Ties the fun module's MVP parts together. Model is the FunService request set plus the
 * model-create base. View2 is what the presenter calls back into: the login check, the empty
 * state, sharing, and the detail and comment screens. Presenter is the abstract base, typed on
 * both, that FunPresenter fills in.
 */
package com.normero.normero.module.fun;

import com.normero.normero.module.joke.JokeModel;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

public interface FunContract {

    interface Model extends FunService,BaseModelCreate {
    }

    interface View2 extends ProgressView {
        boolean needLogin();
        void onEmpty();
        void showShare(JokeModel jokeModel);
        void openDetail(JokeModel jokeModel);
        void openComments(JokeModel jokeModel);
    }

    abstract class Presenter extends BasePresenter<Model, View2> {
        public abstract boolean checkLogin();
        public abstract void share(JokeModel jokeModel);
        public abstract void requestJoke(String jokeID);
        public abstract void likePraise(String jokeID, PraiseCallback callback);
        public abstract void openDetail(JokeModel jokeModel);
        public abstract void unlikePraise(String jokeID, PraiseCallback callback);
        public abstract void openComments(JokeModel jokeModel);

    }
}
