/*
 * Marker bean for the empty footer row; getPageAt returns null, so it loads nothing.
 */
package com.normero.mvp.lib.base.listview;

import java.io.Serializable;

import rx.Observable;

class EmptyFooterEntity implements IListBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int pageIndex, D data) {
        return null;
    }
}
