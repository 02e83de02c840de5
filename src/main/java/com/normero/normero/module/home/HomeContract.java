package com.normero.normero.module.home;

import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

import rx.Observable;

/**
 * Presenter, model and view contract for the home screen.
 */
public interface HomeContract {


    abstract class HomeBasePresenter extends BasePresenter<ModelCreate,HomeView>
    {
        public abstract void fetchUserInfo();
        public abstract void fetchTabConfig();
        public abstract void checkAppUpdate();
    }


    /**
     * All four arrays are read by the same tab index, so they must share one order and have at
     * least four entries.
     */
    interface ModelCreate extends BaseModelCreate{

        Integer[] getTabs();

        Integer[] getDraws();

        Integer[] getSelDraws();

        Integer[] getColors();

        Observable<UserInfo> getUserInfoFromHttp();
    }


    interface HomeView extends ProgressView
    {
        void updateTabSelection(int index);

        void refreshFriends();

        /**
         * Builds the pager pages from the same arrays that initBottomTabs uses for the tabs.
         */
        void showTabList(Integer[] normalIcons, Integer[] selectIcons, Integer[] tabNames, Integer[] tabColors);

        void initBottomTabs(Integer[] normalIcons,Integer[] selectIcons,Integer[] tabNames,Integer[] tabColors);
    }
}
