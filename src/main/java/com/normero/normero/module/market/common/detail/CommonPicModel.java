/*
 * List bean that holds one picture url for the detail screen's image list; getPageAt returns null,
 * so it loads no pages itself.
 */
package com.normero.normero.module.market.common.detail;

import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;

import rx.Observable;

public class CommonPicModel implements IListBean {

    public String url;

    @Override
    public <D extends Serializable> Observable getPageAt(int page, D params) {
        return null;
    }
}
