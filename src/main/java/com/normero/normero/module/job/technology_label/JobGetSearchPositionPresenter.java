/*
 * Presenter for picking position dictionary entries: it loads the child entries of a chosen item
 * and sends a selection either to a final pick or to a deeper level. Requests go through the
 * model's observables, are registered with rxManager, and come back through the small Action1
 * classes in this package, which call the package-private hooks and static loggers here.
 */
package com.normero.normero.module.job.technology_label;

import android.os.Bundle;
import android.text.TextUtils;

import com.normero.normero.module.job.model.JobEnumItem;
import com.google.gson.Gson;

import java.util.ArrayList;

public class JobGetSearchPositionPresenter extends JobGetSearchPositionContract.JobGetSearchPositionAbstractPresenter
{
    private static final String TAG = "JobGetSearchPositionPresenter";
    
    @Override
    public void onCreate2(Bundle savedInstanceState)
    {
        super.onCreate2(savedInstanceState);
    }
    
    @Override
    public void loadChildItems(JobEnumItem item)
    {
        // Loading is shown before subscribing, and both the success hook and the failure hook hide
        // it again.
        view.showLoading();
        rxManager.add(
                model.getEnumList(item.type, item.code)
                        .subscribe(EnumListSuccessAction.create(this,
                                item),
                                EnumListErrorAction.create(this)));
    }
    
    final void onEnumListLoaded(JobEnumItem item, ArrayList arrayList)
    {
        view.showSearchResult(item, arrayList);
        view.hideLoading();
    }

    final void onEnumListFailed(Throwable throwable)
    {
        view.hideLoading();
        logEnumListError(throwable);
    }
    
    @Override
    public void loadItemsByCode(String code)
    {
        // Results fetched by code only reach the log; unlike loadChildItems, there is no loading
        // state and no view update.
        rxManager.add(
                model.getEnumListByCode(code)
                        .subscribe(EnumCodeSuccessAction.instance(),
                                EnumCodeErrorAction.instance()));
    }
    
    @Override
    public void selectItem(JobEnumItem item)
    {
        if (item != null)
        {
            
            // Description "3" marks a final pick, and "-1" matches neither branch, so nothing
            // happens. Any other value, empty included, opens the next level: "5" or "" both reach
            // showChildItems. A null item is ignored.
            if (!TextUtils.isEmpty(item.description) && item.description.equals("3"))
            {
                view.onItemSelected(item);
            }
            else if (TextUtils.isEmpty(item.description) || !item.description.equals("-1"))
            {
                view.showChildItems(item);
            }
            
        }
    }
    
    @Override
    public void onDestroy2()
    {
        super.onDestroy2();
    }
    
    static void logEnumListError(Throwable throwable)
    {
        com.common.log.Logger.e(TAG, "getEnumList ,失败", throwable);
    }
    
    static void logEnumListByCodeError(Throwable throwable)
    {
        com.common.log.Logger.e(TAG, "getEnumListByCode ,失败", throwable);
    }
    
    static void logEnumList(ArrayList arrayList)
    {
        com.common.log.Logger.e(TAG, "getEnumListByCode ：" + new Gson().toJson(arrayList));
    }
}
