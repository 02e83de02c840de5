/*
 * Binds the area-lookup presenter, model and view types into one MVP contract. Presenter ties
 * BasePresenter to ModelCreate and View2, which add nothing beyond their base interfaces. The area
 * models implement ModelCreate.
 */
package com.normero.normero.module.organizational_unit;

import android.os.Bundle;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

public interface OUContract {

    /**
     * Lifecycle callbacks are no-ops (onDestroy2 only clears the subscriptions), so subclasses only
     * implement the three area loaders.
     */
    abstract class  Presenter extends BasePresenter<ModelCreate, View2>
    {
        @Override
        public void onStart2() {}

        @Override
        public void onCreate2(Bundle savedInstanceState) {}

        @Override
        public void onResume2() {}

        @Override
        public void onPause2() {}

        @Override
        public void onStop2() {}

        @Override
        public void onDestroy2() {super.onDestroy2();}

        /**
         * loadCities and loadCounties take the parent area's id, while loadProvinces needs none
         * because provinces are the top level.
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
