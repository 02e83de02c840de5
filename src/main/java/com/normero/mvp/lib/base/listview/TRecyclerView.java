/*
 * A LinearLayout that inflates a SwipeRefreshLayout holding an XRecyclerView and exposes chained
 * setters that forward settings and data to that XRecyclerView or its CoreAdapter. Both
 * constructors run initView first, so the child fields are filled before any setter uses them.
 * Page callbacks from the XRecyclerView drive the refresh spinner, which turns on only for page 1,
 * and each callback passes on to the outer listener afterwards. A pull gesture calls refresh on
 * the XRecyclerView.
 */
package com.normero.mvp.lib.base.listview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.normero.mvp.lib.R;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.listener.FirstLoadListener;
import com.normero.mvp.lib.base.listview.listener.LoadCompleteListener;
import com.normero.mvp.lib.base.listview.listener.LoadingListener;
import com.normero.mvp.lib.base.listview.event.BaseTraverseItemEvent;

import java.io.Serializable;
import java.util.List;

public class TRecyclerView<T extends IListBean> extends LinearLayout{

    private XRecyclerView recyclerView;
    private LoadingListener loadingListener;
    private LoadCompleteListener completeListener;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FirstLoadListener firstLoadListener;

    public TRecyclerView(Context context) {
        super(context);
        initView(context);

    }

    public TRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    //=========================================== setter ======================================

    public TRecyclerView setViewHolderClass(@NonNull Class<? extends BaseViewHolder> viewHolderClass) {
        // Fills the XRecyclerView's header holder slot.
        recyclerView.setHeaderViewHolder(viewHolderClass);
        return this;
    }

    public TRecyclerView setFooterViewHolderClass(Class<? extends BaseViewHolder> viewHolderClass){
        recyclerView.setFooterViewHolder(viewHolderClass);
        return this;
    }

    public TRecyclerView setFirstLoadListener(FirstLoadListener firstLoadListener) {
        this.firstLoadListener = firstLoadListener;
        return this;
    }

    public TRecyclerView setCompleteListener(LoadCompleteListener completeListener) {
        this.completeListener = completeListener;
        return this;
    }

    public TRecyclerView setScrollListener(ScrollCallback scrollListener) {
        recyclerView.setScrollListener(scrollListener);
        return this;
    }

    public TRecyclerView setPageSize(int pageSize) {
        recyclerView.setPageSize(pageSize);
        return this;
    }

    public TRecyclerView setRefreshEnabled(boolean refreshEnabled) {
        // initRefresh enables the gesture by default; this turns it on or off.
        swipeRefreshLayout.setEnabled(refreshEnabled);
        return this;
    }

    public TRecyclerView setLoadMoreViewHolderClass(@NonNull Class<? extends BaseViewHolder<T>> viewHolderClass) {
        // Fills the XRecyclerView's item holder slot, typed to the bean T.
        recyclerView.setItemViewHolder(viewHolderClass);
        return this;
    }

    //---------------------- For mPresenter ---------------------------------
    public  <P extends BasePresenter> TRecyclerView setPresenter(P presenter) {
        recyclerView.setPresenter(presenter);
        return this;
    }

    //============================================ getter ======================================
    /**
     * 获取列表
     * @return
     */
    public List<T> getBeans() {
        // getAdapter must return a CoreAdapter; with no adapter this throws NullPointerException.
        return getAdapter().getRawItems();
    }


    /**
     * Reads the adapter's item list directly and assumes a CoreAdapter is set.
     */
    public boolean hasItems() {
        return !getAdapter().getRawItems().isEmpty();
    }

    //============================================ setdata ======================================
    /**
     * The header: a header bean is shown as it is; anything else (an id) is what the header bean's
     * getPageAt loads it from.
     */
    public TRecyclerView setData(Serializable data) {
        if (data instanceof IListBean) {
            recyclerView.setHeader((IListBean) data);
        } else {
            recyclerView.loadHeader(data);
        }
        return this;
    }

    public TRecyclerView setBeans(List<T> beans) {
        recyclerView.setData(beans);
        return this;
    }

    public <D extends Serializable> TRecyclerView loadMoreData(D data) {
        recyclerView.setRequestParam(data);
        return this;
    }


    public TRecyclerView insertBean(int index, T bean) {
        // List.add throws IndexOutOfBoundsException unless 0 ≤ index ≤ size. The full
        // notifyDataSetChanged rebinds every row.
        getAdapter().getRawItems().add(index, bean);
        getAdapter().notifyDataSetChanged();
        return this;
    }

    public TRecyclerView addBean(T bean) {
        // Goes through setHeader, the same path setData takes for a bean.
        recyclerView.setHeader(bean);
        return this;
    }

    public TRecyclerView addData(Serializable data) {
        // Passed to loadFooter, whereas setData sends non-bean data to loadHeader.
        recyclerView.loadFooter(data);
        return this;
    }

    public TRecyclerView removeBean(T bean) {
        // indexOf matches by equals and yields -1 for a bean not in the list; that -1 is handed to
        // removeItem unchanged.
        getAdapter().removeItem(getBeans().indexOf(bean));
        return this;
    }

    public TRecyclerView removeBeanAt(int index){
        getAdapter().removeItem(index);
        return this;
    }

    public <RIE extends BaseTraverseItemEvent> TRecyclerView registerTraverseEvent(Class<RIE> clazz){
        if (recyclerView != null )
            recyclerView.registerEventType(clazz);
        return this;
    }

    public TRecyclerView setRefreshing(boolean state) {
        swipeRefreshLayout.setRefreshing(state);
        return this;
    }

    public TRecyclerView setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
        return this;
    }



    /**
     * Pull to refresh ends up here through initRefresh's listener.
     */
    public void refresh(){recyclerView.refresh();}

    public void loadMore(){
        recyclerView.loadNextPage();
    }


    /**
     * 滑动到指定位置
     * @param position 位置
     */
    public TRecyclerView scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
        return this;
    }

    public CoreAdapter getAdapter(){
        // A null adapter passes through the cast; an adapter of any other type throws
        // ClassCastException.
        return ((CoreAdapter)recyclerView.getAdapter());
    }

    public RecyclerView.LayoutManager getLayoutManager(){
        return recyclerView.getLayoutManager();
    }
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager){
        recyclerView.setLayoutManager(layoutManager);
    }

    public void initView(Context context){
        inflate(getContext(), R.layout.mvp_lib_listview_layout, this);
        swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.swiperefresh);
        recyclerView = (XRecyclerView)findViewById(R.id.xrecyclerview);

        // Must follow the findViewById calls because initRefresh uses swipeRefreshLayout.
        initRefresh();

        recyclerView.setOnPageListener(new LoadingListener() {
            @Override
            public void onLoading(int position) {
                // Example: onLoading(1) starts the spinner and informs loadingListener;
                // onLoading(2) stops the spinner and informs no one.
                swipeRefreshLayout.setRefreshing(position == 1);
                if(loadingListener != null && position == 1){
                    loadingListener.onLoading(position);
                }
            }
        }).setOnLoadListener(new LoadCompleteListener() {
            @Override
            public void onLoadComplete(int position) {
                // Every completion stops the spinner, and completeListener hears every position.
                swipeRefreshLayout.setRefreshing(false);
                if(completeListener != null){
                    completeListener.onLoadComplete(position);
                }

            }
        }).setOnEmptyListener(new FirstLoadListener() {
            @Override
            public void onFirstLoad(int position) {
                swipeRefreshLayout.setRefreshing(false);
                // An empty first load also stops the spinner; firstLoadListener hears only
                // position 1.
                if(firstLoadListener != null && position == 1){
                    firstLoadListener.onFirstLoad(position);
                }
            }
        });
    }


    private void initRefresh() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright);
        // Refresh is enabled here; setRefreshEnabled can turn it off later.
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

}
