/*
 * List bean with no data of its own; getPageAt returns null, so it supplies no pages.
 */
package com.normero.normero.module.market.common.detail;

import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;

import rx.Observable;

public class CommonEmptyModel implements IListBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int page, D params) {
        return null;
    }
}
