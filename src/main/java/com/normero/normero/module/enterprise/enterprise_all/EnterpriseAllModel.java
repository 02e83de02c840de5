/*
 * List item for the all-enterprises screen: EnterpriseModel's fields plus first_letter, which the
 * view holder shows as a section tag. getPageAt returns null.
 */
package com.normero.normero.module.enterprise.enterprise_all;

import com.normero.normero.module.enterprise.model.EnterpriseModel;
import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;

import rx.Observable;

public class EnterpriseAllModel extends EnterpriseModel implements IListBean, Serializable {


    //首字母
    public String first_letter ;


    @Override
    public <D extends Serializable> Observable getPageAt(int currnetPage, D data) {
        return null;
    }
}
