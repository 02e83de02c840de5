/*
 * Groups the MVP roles of the square screen: a Model that combines the SquareApi calls with
 * BaseModelCreate, a view that receives jobs, adverts and jokes, and an abstract presenter typed
 * on both. SquareModule implements the Model and SquareFragment implements the view; the fragment
 * drives the presenter through loadData, onResume and loadJokes.
 */
package com.normero.normero.module.square;

import com.normero.normero.module.fun.hot.FunHotModel;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

import java.util.ArrayList;

public interface SquareContract
{
    interface Model extends SquareApi, BaseModelCreate
    {

    }

    interface SquareView extends ProgressView
    {
        void showItem(SquareItemModel model);
        void showJobs(ArrayList<SquareItemModel> jobs);
        void showAdverts(ArrayList<SquareAdvertInfo> infos);
        void showHotJokes(ArrayList<FunHotModel> infos);
        void showJokes(ArrayList<JokeModel> infos);
    }

    abstract class SquarePresenter extends BasePresenter<Model, SquareView>
    {
        public abstract void onItemClick(SquareItemModel model);
        public abstract void onResume();
        public abstract void loadData();
        public abstract void refresh();
        public abstract void loadJokes();
    }
}
