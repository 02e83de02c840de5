package com.normero.mvp.lib.base.listview;

import java.io.Serializable;

import rx.Observable;

/**
 * Each bean type supplies its own page source through getPageAt.
 */
public interface IListBean extends Serializable {
    /**
     * 加载关联数据
     * @param pageIndex 分页参数
     * @param data 关联数据
     * @param <D> 关联数据
     */
    <D extends Serializable> Observable getPageAt(int pageIndex, D data);
}
