/*
 * Defines the city picker's MVP parts: a model marker, a presenter with two loading actions, and a
 * view whose showCities and showCounties CitySelectLayout implements.
 */
package com.normero.normero.module.cityselect;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

public interface CitySelectContract {

    interface IModleCreate extends BaseModelCreate{

    }


    abstract class CitySelectPresenter extends BasePresenter<IModleCreate,CitySelectView>{

        //城市信息
        public abstract void loadAddress();

        //城市信息
        public abstract void loadCities();


    }

    interface CitySelectView extends ProgressView{

        void showCities(Object data);
        void showCounties(Object data);

    }
}
