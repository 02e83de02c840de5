package com.normero.normero.module.home;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.me.tab_me.MeTabApi;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;
import com.normero.star.R;

import rx.Observable;

public class HomeModelCreate implements HomeContract.ModelCreate {

    @Override
    public Integer[] getTabs() {
        // Index order 0 to 3 is the tab order and must match the fragment order in
        // HomeActivity.showTabList.
        return new Integer[]{R.string.square,R.string.message,R.string.market,R.string.main};
    }

    @Override
    public Integer[] getDraws() {
        return new Integer[]{R.drawable.bottom_square, R.drawable.bottom_message, R.drawable.bottom_market, R.drawable.bottom_mine};
    }

    @Override
    public Integer[] getSelDraws() {
        return new Integer[]{R.drawable.bottom_square_on, R.drawable.bottom_message_on, R.drawable.bottom_market_on, R.drawable.bottom_mine_on};
    }

    @Override
    public Integer[] getColors() {
        // ARGB values. The leading 0xff makes each color fully opaque.
        return new Integer[]{0xff7075af, 0xff5b4947, 0xff607d8b, 0xfff57c00, 0xfff57c00};
    }

    @Override
    public Observable<UserInfo> getUserInfoFromHttp() {
        // A new service is built on each call, and the response passes through ResponseTransformer
        // before it reaches subscribers.
        return new ApiServiceFactory<>(MeTabApi.class, new ApiClientConfig()).create().fetchUserInfo().compose(ResponseTransformer.create());
    }
}
