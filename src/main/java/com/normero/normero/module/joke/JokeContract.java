/*
 * Groups the MVP types of the joke screen: the view that JokeFragment implements, a model that is
 * the JokeService API plus BaseModelCreate, and a presenter base typed on both. In JokePresenter,
 * detail, like and unlike go through the network, while share and the two open-detail actions hand
 * straight back to the view.
 */
package com.normero.normero.module.joke;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

public interface JokeContract {

    interface JokeView extends ProgressView {

        void showDetail(JokeModel detailModel);

        void showShare(JokeModel jokeModel);

        void onEmpty();

        void showDetailFocused(JokeModel jokeModel);

    }

    interface Model extends JokeService,
            BaseModelCreate {
    }

    abstract class JokePresenterBase extends BasePresenter<JokeContract.Model,JokeView> {

        public abstract void requestDetail(String id);

        public abstract void likeJoke(String id);

        public abstract void unlikeJoke(String id);

        public abstract void share(JokeModel data);

        public abstract void openDetailFocused(JokeModel jokeModel);

        public abstract void openDetail(JokeModel data);
    }
}
