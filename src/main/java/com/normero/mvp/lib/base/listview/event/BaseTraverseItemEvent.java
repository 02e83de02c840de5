package com.normero.mvp.lib.base.listview.event;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.mvp.lib.base.listview.IListBean;

import java.util.List;

/**
 * Event that XRecyclerView walks over its items: it is told the item holder and the list, then run
 * on each item until it returns true.
 */
public abstract class BaseTraverseItemEvent extends BaseEventModel {

    public BaseTraverseItemEvent(int commond) {
        super(commond);
    }

    public abstract <T extends IListBean> boolean run(T bean);

    public abstract void currentList(List list);

    public abstract void currentVH(Class<? extends BaseViewHolder> vhClass);
}
