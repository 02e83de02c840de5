/*
 * Presenter for the square screen that starts four independent requests and routes each result to
 * the matching SquareContract.SquareView method: job search on resume, adverts from loadData, the
 * hot friend feed from refresh and hot jokes from loadJokes. Each subscription is handed to
 * rxManager. Failures of the first three are swallowed by empty static handlers, while a hot-joke
 * failure still shows an empty list.
 */
package com.normero.normero.module.square;

import com.normero.normero.module.fun.hot.FunHotModel;
import com.normero.normero.module.fun.hot.FunHotModule;

import java.util.ArrayList;
import java.util.HashMap;

public class SquarePresenter extends SquareContract.SquarePresenter {
    @Override
    public void onItemClick(SquareItemModel model) {
        if (view != null) {
            view.showItem(model);
        }
    }


    /**
     * Normalizes the result so the view always receives a non-null list: null or empty input
     * becomes a new empty ArrayList.
     */
    private void showList(ArrayList<FunHotModel> objects) {
        if (objects != null && objects.size() > 0) {
            ((SquareContract.SquareView)view).showHotJokes(objects);
        } else {
            ((SquareContract.SquareView)view).showHotJokes(new ArrayList<FunHotModel>());
        }
    }

    /**
     * A failed hot-joke load is shown as an empty list, the same as an empty response.
     */
    private void showError(Throwable throwable) {
        ((SquareContract.SquareView)view).showHotJokes(new ArrayList<FunHotModel>());
    }

    @Override
    public void onResume() {
        // Paging here uses the index and size keys, unlike the page key used by the other
        // requests.
        HashMap<String, String> params = new HashMap();
        params.put("index", String.valueOf(1));
        params.put("size", String.valueOf(4));
        rxManager.add(model.searchJobList(params)
                .subscribe(objects -> showResults(objects),
                        throwable -> ignoreSearchError(throwable)));
    }

    @Override
    public void loadData() {
        rxManager.add(model.getAdvertList().subscribe(objects -> onAdvertsLoaded(objects),
                throwable -> ignoreAdvertError(throwable)));
    }


    final void onFriendsLoaded(ArrayList<JokeModel> objects) {//朋友圈刷新加载完数据后调用
        if (view != null) {
            ((SquareContract.SquareView)view).showJokes(objects);//显示数据列表，刷新视图
        }
    }

    final void onAdvertsLoaded(ArrayList<SquareAdvertInfo> objects) {//广告刷新加载完数据后调用
        if (view != null) {
            ((SquareContract.SquareView)view).showAdverts(objects);//显示广告列表，刷新视图
        }
    }

    private void showResults(ArrayList<SquareItemModel> objects) {//职位搜索列表数据显示结果
        if (view != null) {
            ((SquareContract.SquareView)view).showJobs(objects);//显示职位刷新后数据，刷新视图
        }
    }

    static void ignoreFriendError(Throwable throwable) {//朋友圈刷新异常处理
    }

    static void ignoreAdvertError(Throwable throwable) {//广告数据刷新异常处理
    }

    static void ignoreSearchError(Throwable throwable) {//职位查询异常处理
    }

    @Override
    public void refresh() {//刷新加载方法，会刷新朋友圈数据
        HashMap<String, String> params = new HashMap();
        // Asks for the first page of 20 hot entries of the joke elite type.
        params.put("page", "1");
        params.put("size", "20");
        params.put("top_flag", "hot");
        params.put("elite_type", "joke");
        rxManager.add(model.listFriend(params).subscribe(objects -> onFriendsLoaded(objects),
                throwable -> ignoreFriendError(throwable)));
    }

    @Override
    public void loadJokes() {//加载比较火的段子数据
        HashMap<String, String> params = new HashMap();
        params.put("page", "1");
        params.put("size", "10");
        params.put("top_flag", "hot");
        rxManager.add(new FunHotModule().getNowJoke(params).subscribe(objects -> showList(objects),
                throwable -> showError(throwable)));
    }

}
