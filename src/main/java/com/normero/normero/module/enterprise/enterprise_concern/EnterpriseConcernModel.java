package com.normero.normero.module.enterprise.enterprise_concern;

import com.normero.normero.module.enterprise.model.EnterpriseModel;
import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;
import java.util.HashMap;

import rx.Observable;

/**
 * A row of the followed-enterprise list (org_id, org_img, org_name and org_desc come from
 * EnterpriseModel).
 */
public class EnterpriseConcernModel extends EnterpriseModel implements IListBean {

    /**
     * One page of the signed-in user's followed enterprises, 10 per page.
     */
    @Override
    public <D extends Serializable> Observable getPageAt(int page, D data) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(10));
        return new EnterpriseConcernModule().followEnterpriseList(params);
    }
}
