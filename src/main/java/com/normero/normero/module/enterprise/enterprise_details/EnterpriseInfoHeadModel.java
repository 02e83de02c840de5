/*
 * Holds the enterprise introduction text bound by EnterpriseInfoHeadVH; mInfoContent may be null,
 * and getPageAt returns null because the header loads no pages.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;

import rx.Observable;

public class EnterpriseInfoHeadModel implements IListBean {
   public String mInfoContent;

    public EnterpriseInfoHeadModel() {
    }

    public EnterpriseInfoHeadModel(String infoContent) {
        mInfoContent = infoContent;
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int page, D o) {
        return null;
    }
}
