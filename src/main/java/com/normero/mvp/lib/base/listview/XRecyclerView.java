/*
 * RecyclerView that owns a CoreAdapter and pages items in. loadNextPage increments pageIndex, asks
 * a prototype item bean (created from the item holder's generic type argument) for an Observable
 * of that page, and hands the result to the adapter, firing the loading, completion and empty
 * callbacks. An idle scroll with the last visible row at the adapter's end triggers the next page,
 * provided nothing is loading and the adapter reports more. Header and footer beans are also
 * created from their holder classes and can fetch their own data through getPageAt. Registering an
 * event type subscribes to the event bus so posted events can walk the item list; detaching clears
 * subscriptions and unregisters.
 */
package com.normero.mvp.lib.base.listview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.normero.mvp.lib.base.listview.listener.FirstLoadListener;
import com.normero.mvp.lib.base.listview.listener.LoadCompleteListener;
import com.normero.mvp.lib.base.listview.listener.LoadingListener;
import com.normero.mvp.lib.base.listview.event.BaseTraverseItemEvent;
import com.normero.mvp.lib.base.rx.RxManager;
import com.google.common.eventbus.Subscribe;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class XRecyclerView<HEAD extends IListBean, ITEM extends IListBean, FOOT extends IListBean> extends RecyclerView {
    /**
     * Prototype used only to call getPageAt; while it is null, loadNextPage just advances
     * pageIndex and returns.
     */
    private ITEM itemBean;
    private HEAD headBean;
    private FOOT footBean;
    /**
     * 0 before the first load; loadNextPage pre-increments, so the first request asks for page 1,
     * which the adapter treats as a replacement.
     */
    private int pageIndex = 0;
    private Serializable requestParam;
    /**
     * Keeps the scroll trigger from starting a second page request while one is pending.
     */
    private boolean loading = false;
    private FirstLoadListener emptyCallback;
    private LoadingListener pageCallback;
    private LoadCompleteListener loadCallback;
    /**
     * The current page request, kept so a new request can drop a pending one from the RxManager.
     */
    private Subscription pageSubscription;
    private CoreAdapter<HEAD, ITEM, FOOT> adapter;
    private RxManager subscriptions = new RxManager();
    private Class<? extends BaseTraverseItemEvent> eventType = null; //事件类型
    /**
     * Prevents a nested dispatchEvent from walking the list while a walk is in progress.
     */
    private volatile boolean dispatchingEvent;
    private RecyclerView.LayoutManager layoutManager;
    private ScrollCallback scrollDispatcher;
    private boolean eventbusEnabled;

    public XRecyclerView(Context context) {
        super(context);
        init();
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The adapter must exist before setAdapter, and its default footer row makes the
        // end-of-list test below compare against a footer position.
        adapter = new CoreAdapter<>(getContext());
        initView();
        setAdapter(adapter);

        addOnScrollListener(new OnScrollListener() {
            // Updated only for a LinearLayoutManager, otherwise it stays 0. Example: 10 items plus
            // the footer make 11 rows, so a last visible position of 10 meets 10 + 1 == 11 and
            // loads the next page.
            int lastVisiblePosition;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollDispatcher != null) {
                    scrollDispatcher.onScrollStateChanged(recyclerView, newState);
                }

                if (getAdapter() != null && newState == RecyclerView.SCROLL_STATE_IDLE
                        && !loading
                        && lastVisiblePosition + 1 == getAdapter().getItemCount()
                        && adapter.hasMore) {
                    loadNextPage();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollDispatcher != null) {
                    scrollDispatcher.onScrolled(recyclerView, dx, dy);
                }

                if (layoutManager != null) {
                    if (layoutManager instanceof LinearLayoutManager)
                        lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                }
            }
        });
    }

    /**
     * Registration errors are swallowed, so enabling or disabling never throws.
     */
    private void setEventbusEnable(boolean enable) {
        this.eventbusEnabled = enable;
        try {
            if (enable) {
                SafeEventBus.getInstance().register(this);
            } else {
                SafeEventBus.getInstance().unregister(this);
            }
        } catch (Exception e) {

        }
    }

    public XRecyclerView setPageSize(int size) {
        adapter.setPageSize(size);
        return this;
    }

    public <P extends BasePresenter> XRecyclerView setPresenter(P presenter) {
        adapter.setPresenter(presenter);
        return this;
    }

    public XRecyclerView setHeader(HEAD header) {
        adapter.setHeader(header);
        return this;
    }

    public XRecyclerView setOnEmptyListener(FirstLoadListener emptyCallback) {
        this.emptyCallback = emptyCallback;
        return this;
    }

    public XRecyclerView setOnLoadListener(LoadCompleteListener loadCallback) {
        this.loadCallback = loadCallback;
        return this;
    }

    public XRecyclerView setOnPageListener(LoadingListener loadMoreListener) {
        this.pageCallback = loadMoreListener;
        return this;
    }

    public XRecyclerView setScrollListener(ScrollCallback scrollDispatcher) {
        this.scrollDispatcher = scrollDispatcher;
        return this;
    }

    /**
     * Requests header data for the current pageIndex with the given param. A result goes through
     * adapter.setHeader, which ignores it when no header holder is registered; errors are printed.
     */
    public XRecyclerView loadHeader(Serializable param) {
        if(headBean == null) {
            return this;
        }
        Observable<HEAD> ofer = headBean.getPageAt(pageIndex, param);
        if(ofer != null) {
            ofer.subscribe(new Action1<HEAD>() {
                @Override
                public void call(HEAD bean) {
                    adapter.setHeader(bean);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
        }
        return this;
    }


    /**
     * The header view type comes from getViewType(null) on a holder built over a bare View. The
     * adapter is updated before the header bean is created, so a failure creating the bean still
     * leaves the header row registered.
     */
    public XRecyclerView setHeaderViewHolder(Class<? extends BaseViewHolder<HEAD>> headerViewHolderClass) {
        if(headerViewHolderClass == null) {
            adapter.setHeaderViewHolder(null, 0);
        }else {
            try {
                BaseViewHolder<HEAD> holder = headerViewHolderClass.getConstructor(View.class).newInstance(new View(getContext()));
                int viewType = holder.getViewType(null);
                adapter.setHeaderViewHolder(headerViewHolderClass, viewType);
                ParameterizedType parameterized = (ParameterizedType) headerViewHolderClass.getGenericSuperclass();
                Class<HEAD> footBeanClz = (Class<HEAD>) parameterized.getActualTypeArguments()[0];
                headBean = footBeanClz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    /**
     * Treats the data as page 1, replacing current items, so the next loadNextPage asks for page
     * 2.
     */
    public XRecyclerView setData(List<ITEM> data) {
        pageIndex = 1;
        adapter.addItems(data, pageIndex);
        return this;
    }

    protected void initView() {
        setLayoutManager(new BaseLinearLayoutManager(getContext()));
        setHasFixedSize(true);
        setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Walks items from last to first, skips nulls and stops at the first run() that returns true,
     * then redraws every row. Example: with 5 items and run() true at index 3, only indices 4 and
     * 3 are visited. The guard is reset even when nothing was dispatched.
     */
    public void dispatchEvent(BaseTraverseItemEvent event) {
        if(!dispatchingEvent && adapter != null && event != null) {
            dispatchingEvent = true;
            List<ITEM> data = adapter.getRawItems();
            event.currentVH(adapter.itemViewHolderClass);
            if (data != null && !data.isEmpty()) {
                event.currentList(data);
                for(int i = data.size() - 1; i >= 0; i --) {
                    if (data.get(i) == null) {
                        continue;
                    }
                    if (event.run(data.get(i))) {
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
        dispatchingEvent = false;
    }
    /************************************底部*************************************************/
    /**
     * 重新设置底部
     */
    public XRecyclerView setFooter(FOOT footerItem) {
        adapter.setFooter(footerItem);
        return this;
    }
    /**
     * Same flow as loadHeader, but the result goes to adapter.setFooter.
     */
    public XRecyclerView loadFooter(Serializable param) {
        if(footBean == null) {
            return this;
        }
        Observable<FOOT> ofer = footBean.getPageAt(pageIndex, param);
        if(ofer != null) {
            ofer.subscribe(new Action1<FOOT>() {
                @Override
                public void call(FOOT bean) {
                    adapter.setFooter(bean);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
        }
        return this;
    }

    /**
     * Resets pageIndex to 0, so the next loadNextPage starts again at page 1. Null removes the
     * footer row through the adapter.
     */
    public XRecyclerView setFooterViewHolder(Class<? extends BaseViewHolder<FOOT>> footerViewHolderClass) {
        if(footerViewHolderClass != null) {
            try {
                pageIndex = 0;
                BaseViewHolder<FOOT> holder = footerViewHolderClass.getConstructor(View.class).newInstance(new View(getContext()));
                int viewType = holder.getViewType(null);
                adapter.setFooterViewHolder(footerViewHolderClass, viewType);
                ParameterizedType parameterized = (ParameterizedType) footerViewHolderClass.getGenericSuperclass();
                Class<FOOT> footBeanClz = (Class<FOOT>) parameterized.getActualTypeArguments()[0];
                footBean = footBeanClz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            adapter.setFooterViewHolder(null, -1);
        }
        return this;
    }
    /**
     * Restarting at page 1 makes the adapter clear the list before adding the fresh page.
     */
    public void refresh() {
        pageIndex = 0;
        loadNextPage();
    }
    public <D extends Serializable> XRecyclerView setRequestParam(D param) {
        this.requestParam = param;
        return this;
    }
    /**
     * 获取列表项泛型类型
     */
    public  XRecyclerView setItemViewHolder(@NonNull Class<? extends BaseViewHolder<ITEM>> itemViewHolderClass) {
        // The item bean class is the first type argument of the holder's direct generic
        // superclass. If that cast or the bean's construction fails, the adapter keeps its
        // previous holder class.
        try {
            ParameterizedType parameterized = (ParameterizedType) itemViewHolderClass.getGenericSuperclass();
            Class<ITEM> itemBeanClz = (Class<ITEM>) parameterized.getActualTypeArguments()[0];
            itemBean = itemBeanClz.newInstance();
            adapter.setItemViewHolder(itemViewHolderClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
    /**
     * pageIndex advances before any check, even without an item bean. The pending request is
     * removed from the RxManager before a new one starts. A null Observable counts as an empty
     * page: the adapter receives no data, hasMore turns false and the empty callback fires.
     */
    public void loadNextPage() {
        pageIndex ++;
        if(itemBean == null) {
            loading = false;
            return ;
        }
        loading = true;
        if(pageCallback != null) {
            pageCallback.onLoading(pageIndex);
        }
        if(subscriptions != null && pageSubscription != null && !pageSubscription.isUnsubscribed()) {
            subscriptions.remove(pageSubscription);
            pageSubscription = null;
        }
        Observable<List<ITEM>> ofer = itemBean.getPageAt(pageIndex, requestParam);
        if(subscriptions == null || ofer == null) {
            loading = false;
            adapter.addItems(null, pageIndex);
            if(emptyCallback != null) {
                emptyCallback.onFirstLoad(pageIndex);
            }
            return ;
        }

        // pageIndex is read when the result arrives, not when it was requested. On success the
        // adapter is updated before loading is cleared, then the empty or complete callback fires
        // depending on whether the list had items. An error is handled like an empty page.
        pageSubscription = ofer.subscribe(new Action1<List<ITEM>>() {
                    @Override
                    public void call(List<ITEM> list) {
                        adapter.addItems(list, pageIndex);
                        loading = false;
                        if(list == null || list.isEmpty()) {
                            if(emptyCallback != null) {
                                emptyCallback.onFirstLoad(pageIndex);
                            }
                        }else {
                            if(loadCallback != null) {
                                loadCallback.onLoadComplete(pageIndex);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loading = false;
                        adapter.addItems(null, pageIndex);
                        throwable.printStackTrace();
                        if(emptyCallback != null) {
                            emptyCallback.onFirstLoad(pageIndex);
                        }
                    }
                });
        subscriptions.add(pageSubscription);
    }

    /**
     * Only events whose class name equals this type's name are dispatched.
     */
    public <R extends BaseTraverseItemEvent> XRecyclerView registerEventType(Class<R> eventType) {
        if(eventType != null) {
            this.eventType = eventType;
            setEventbusEnable(true);
        }
        return this;
    }

    /**
     * Clearing subscriptions stops pending page results from reaching the adapter after the view
     * leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(subscriptions != null) {
            subscriptions.clear();
        }
        setEventbusEnable(false);
    }

    /**
     * Events of the base class itself are ignored, and the class name must match the registered
     * type exactly, so subclasses of that type are not accepted.
     */
    @Subscribe
    public void onEventbusHandle(BaseTraverseItemEvent event) {
        if(eventType == null) {
            return ;
        }else if(event.getClass().getName().equals(BaseTraverseItemEvent.class.getName())) {
            return ;
        }else if(event.getClass().getName().equals(BaseTraverseItemEvent.class.getName())) {
            return ;
        }else if (eventType == null || event.getClass().getName().equals(eventType.getName())) { //如果设置事件类型,只处理指定事件
            dispatchEvent(event);
        }
    }

    /**
     * Keeps a reference for the scroll listener's last-visible-position lookup.
     */
    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        layoutManager = layout;
    }

    /**
     * For a LinearLayoutManager, len is the count between the first and last completely visible
     * rows and half is len/2 rounded up. Example: first 0 and last 8 give len 8 and half 4, so
     * position 20 scrolls to 16 and position 3 scrolls to 0. Other layout managers use the default
     * behaviour.
     */
    @Override
    public void smoothScrollToPosition(int position) {
        if(getLayoutManager() != null && getLayoutManager() instanceof LinearLayoutManager) {
            int len = ((LinearLayoutManager)getLayoutManager()).findLastCompletelyVisibleItemPosition() - ((LinearLayoutManager)getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            int half = Math.abs(len) % 2 == 0 ? (Math.abs(len) / 2) : (Math.abs(len) / 2 + 1);
            if(position > half) {
                getLayoutManager().smoothScrollToPosition(this, null, position - (Math.abs(len) / 2));
            }else {
                getLayoutManager().smoothScrollToPosition(this, null, 0);
            }
        }else {
            super.smoothScrollToPosition(position);
        }
    }
}
