/*
 * Base holder for list rows. The constructor caches the context and runs ViewInjector on the item
 * view. Subclasses choose a layout per bean through getViewType and fill the view in
 * onBindViewHolder. The package-private setters let the adapter hand in a presenter and the
 * CoreAdapter after construction, each returning the holder for chaining.
 */
package com.normero.mvp.lib.base.listview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.inject.ViewInjector;

import java.io.Serializable;

public abstract class BaseViewHolder<T extends IListBean> extends RecyclerView.ViewHolder implements Serializable {

    public Context mContext;
    private BasePresenter mBasePresenter;
    protected CoreAdapter mCoreAdapter;

    /**
     * 获取布局
     * @return
     */
    @LayoutRes
    public abstract int getViewType(T t);
    /**
     * 绑定数据
     * @param itemView
     * @param entity
     */
    public void onBindViewHolder(View itemView, int position, T entity){
        // The position is stored as the view's tag before the subclass binds, so subclasses can
        // read it; CommFooterVH does.
        if(itemView != null) itemView.setTag(position);
        onBindViewHolder(itemView, entity);
    }

    public abstract void onBindViewHolder(View itemView, T entity);

    protected final BasePresenter getPresenter(){
        return mBasePresenter;
    }


    final <P extends BasePresenter> BaseViewHolder setPresenter(P presenter){
        this.mBasePresenter = presenter;
        return this;
    }

    BaseViewHolder setCoreAdapter(CoreAdapter adapter){
        this.mCoreAdapter = adapter;
        return this;
    }


    public BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        // This runs before subclass field initializers, so a subclass field declared with an
        // initial value would overwrite the injected view.
        ViewInjector.inject(this, itemView);
    }

}
