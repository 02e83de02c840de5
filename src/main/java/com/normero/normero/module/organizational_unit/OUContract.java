package com.normero.normero.module.organizational_unit;

import android.os.Bundle;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

public interface OUContract {

    /**
     * Lifecycle callbacks are no-ops, so subclasses only implement the three area loaders.
     */
    abstract class  Presenter extends BasePresenter<ModelCreate, View2>
    {
        @Override
        public void onStart() {}

        @Override
        public void onCreate(Bundle savedInstanceState) {}

        @Override
        public void onResume() {}

        @Override
        public void onPause() {}

        @Override
        public void onStop() {}

        @Override
        public void onDestroy() {}

        /**
         * id is substituted into the request path of the city and county lookups.
         */
        public abstract void loadCities(String id);
        public abstract void loadCounties(String id);
        public abstract void loadProvinces();
    }

    interface ModelCreate extends BaseModelCreate{

    }

    interface View2 extends ProgressView {
    }
}
