/*
 * Backs a RecyclerView with an optional single header row, the item rows and an optional single
 * footer row, building each row's holder by reflection from a registered holder class that has a
 * one-View constructor. A layout resource id also serves as the view type. getItemViewType returns
 * the header or footer layout id at the edge positions and otherwise asks a placeholder item
 * holder for the item's type, and onCreateViewHolder inflates whatever id it receives. headerCount
 * and footerCount (0 or 1) shift adapter positions against the item list. addItems replaces or
 * appends pages and updates hasMore, which decides what the footer row is bound with.
 */
package com.normero.mvp.lib.base.listview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normero.mvp.lib.ResIds;
import com.normero.mvp.lib.base.BasePresenter;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CoreAdapter<HEAD extends IListBean, ITEM extends IListBean, FOOT extends IListBean> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    HEAD headBean;
    FOOT footBean;
    Class<? extends BaseViewHolder> headerViewHolderClass;
    Class<? extends BaseViewHolder> itemViewHolderClass;
    Class<? extends BaseViewHolder> footerViewHolderClass;
    @LayoutRes
    int headerLayoutRes;
    @LayoutRes
    int footerLayoutRes;
    /**
     * Built on a bare View and read only by getItemViewType to ask the item holder class for each
     * item's view type; it is never bound to a row.
     */
    BaseViewHolder placeholderHolder;

    BasePresenter presenter;
    List<ITEM> items = new ArrayList<ITEM>();
    Context context;
    /**
     * Stays true until a page shorter than pageSize arrives; while false the footer row is bound
     * with null instead of footBean.
     */
    boolean hasMore = true;
    /**
     * Starts at 1 because the constructor installs a default footer; only
     * setFooterViewHolder(null, ...) drops it to 0.
     */
    int footerCount = 1;
    int headerCount = 0;

    public CoreAdapter(Context context) {
        this.context = context;
        footBean = (FOOT) new FooterEntity();
        footerLayoutRes = ResIds.LayoutIds.list_footer_view;
        footerViewHolderClass = CommFooterVH.class;
    }

    /**
     * Threshold for hasMore: with 10, a page of 7 items sets hasMore false and a page of 10 keeps
     * it true.
     */
    int pageSize = 10;
    public List<ITEM> getItems() {
        return Collections.unmodifiableList(items);
    }

    void setPageSize(int sie) {
        pageSize = sie;
    }
    /**
     * Adapter positions are offset by headerCount, so with a header item 3 is redrawn as row 4.
     */
    void setItem(int position, ITEM item) {
        items.remove(position);
        items.add(position, item);
        notifyItemChanged(position + headerCount);
    }
    void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }
    /**
     * Ignored until a header holder class is registered, so a header bean never appears without a
     * holder to show it.
     */
    void setHeader(HEAD header) {
        if(headerViewHolderClass == null) return ;
        headBean = header;
        notifyDataSetChanged();
    }

    /**
     * Replaces the item list. If the placeholder cannot be built, the error is printed and
     * getItemViewType retries the construction.
     */
    void setItemViewHolder(@NonNull Class<? extends BaseViewHolder> itemViewHolderClass) {
        items = new ArrayList<>();
        this.itemViewHolderClass = itemViewHolderClass;
        try {
            Constructor constructor = this.itemViewHolderClass.getConstructor(new Class[]{View.class});
            placeholderHolder = (BaseViewHolder<IListBean>) constructor.newInstance(new View(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * A null class sets headerCount to 0 but keeps the previous class and layout id. resId is both
     * the inflated layout and the header's view type.
     */
    void setHeaderViewHolder(@NonNull Class<? extends BaseViewHolder> headerViewHolderClass, @LayoutRes int resId) {
        if(headerViewHolderClass == null) {
            headerCount = 0;
        }else {
            headerCount = 1;
            this.headerViewHolderClass = headerViewHolderClass;
            headerLayoutRes = resId;
        }
    }

    /**
     * pageIndex 1 or lower replaces the list and higher pages append. Example with pageSize 10:
     * page 2 with 10 items keeps hasMore true, and page 3 with 4 items ends paging.
     */
    void addItems(List<ITEM> data, int pageIndex) {
        if(data == null) {
            data = new ArrayList<>();//补领数据，避免重复无限调用
        }
        hasMore = data.size() >= pageSize;
        if(pageIndex <= 1) {
            items.clear();
        }
        items.addAll(data);
        notifyDataSetChanged();
    }
    /**
     * Returns the live list, unlike getItems; callers that change it must notify the adapter
     * themselves.
     */
    List<ITEM> getRawItems() {
        return items;
    }
    void removeItem(int postion) {
        items.remove(postion);
        notifyItemRemoved(postion + headerCount);
    }

    /***********************************底部*****************************************************/
    void setFooter(FOOT footerItem) {
        if(footerViewHolderClass == null) return;
        footBean = footerItem;
        notifyDataSetChanged();
    }

    /**
     * The footer bean class is the first type argument of the holder's generic superclass, created
     * by its no-argument constructor. On failure the error is printed and the old bean stays. Null
     * removes the footer row.
     */
    void setFooterViewHolder(Class<? extends BaseViewHolder> footerViewHolderClass, @LayoutRes int resId) {
        if(footerViewHolderClass != null) {
            this.footerViewHolderClass = footerViewHolderClass;
            footerLayoutRes = resId;
            footerCount = 1;
            try {
                ParameterizedType parameterized = (ParameterizedType) footerViewHolderClass.getGenericSuperclass();
                Class<FOOT> footBeanClz = (Class<FOOT>) parameterized.getActualTypeArguments()[0];
                footBean = footBeanClz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            this.footerViewHolderClass = null;
            footerLayoutRes = -1;
            footBean = null;
            footerCount = 0;
        }
    }
    /*****************************************体外数据源**************************************************/
    @Override
    public int getItemCount() {
        // Example: 5 items with a header and a footer gives 7 rows.
        return items.size() + footerCount + headerCount;
    }

    @Override
    public int getItemViewType(int position) {
        try {
            if(placeholderHolder == null) {
                Constructor constructor = this.itemViewHolderClass.getConstructor(new Class[]{View.class});
                placeholderHolder = (BaseViewHolder<IListBean>) constructor.newInstance(new View(context));
            }
        }catch (Exception e) {
            return 0;
        }
        if(position == 0 && headerCount == 1) {
            return headerLayoutRes;
        }else if(position + 1 == getItemCount() && footerCount > 0) { //footer
            return footerLayoutRes;
        }else {
            // Subtracting headerCount maps the row to its item, so with a header row 3 reads
            // items.get(2).
            return placeholderHolder == null ? 0 : placeholderHolder.getViewType(items.get(position - headerCount));
        }
    }

    /**
     * Passes the item index and the bean. The footer row gets footBean only while hasMore is true,
     * and null otherwise. Example with a header: row 3 gets index 2 and items.get(2).
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //把填充数据经由adapter转嫁给holder
        ((BaseViewHolder)holder).onBindViewHolder(
                holder.itemView,
                //header占位
                headerCount == 1 ? (position > 0 ? position - 1 : 0 ) : position,
                //footer占位
                footerCount + position == getItemCount() && footerCount > 0 ? (hasMore ? footBean : null) : (headerCount == 1 && position == 0) ? headBean : items.get(position - headerCount));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        try {
            // The view type is matched against the header layout id, then the footer layout id;
            // any other value is taken as an item layout id. A value of 0 or less gives the item
            // holder a bare View. The holder receives the presenter and this adapter before it is
            // returned. A reflection failure returns null.
            boolean isFooter = (footerLayoutRes > 0 && viewType == footerLayoutRes);
            int layoutRes = isFooter ? footerLayoutRes : viewType;
            holder = (BaseViewHolder) (
                    (headerLayoutRes > 0 && viewType == headerLayoutRes) ?
                            headerViewHolderClass.getConstructor(View.class).newInstance(LayoutInflater.from(parent.getContext()).inflate(headerLayoutRes, parent, false)) :
                            (isFooter ? footerViewHolderClass : itemViewHolderClass).getConstructor(View.class).newInstance(
                                    layoutRes > 0 ? LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false) : new View(parent.getContext())))
                    .setPresenter(presenter).setCoreAdapter(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder;
    }
}
