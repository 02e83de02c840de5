/*
 * A JobEnumItem that can sit in the list framework; getPageAt returns null, so it loads no pages
 * itself.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import com.normero.normero.module.job.model.JobEnumItem;
import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;

import rx.Observable;

public class EnterpriseEnumModel extends JobEnumItem implements IListBean {

    @Override
    public <D extends Serializable> Observable getPageAt(int page, D o) {
        return null;
    }
}
