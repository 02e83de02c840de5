/*
 * A list bean that is also the dictionary entry type, fetching its own page of entries through
 * JobGetSearchPositionModule.
 */
package com.normero.normero.module.job.technology_label;

import com.normero.normero.module.job.model.JobEnumItem;
import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;
import java.util.HashMap;

public class JobGetSearchPositionModel extends JobEnumItem implements IListBean {
    @Override
    public <D extends Serializable> rx.Observable getPageAt(int page, D data) {
        // all items come in a single page
        if(page > 1)
        {
            return null;
        }

        // The defaults select the root level. A map holding "type" or "parentID" overrides each
        // value it contains, read through toString.
        String type = "POS_TYPE";
        String parentID = "0";
        if(data != null && data instanceof HashMap)
        {
            HashMap<String, Serializable> map = (HashMap<String, Serializable>) data;
            if(!map.isEmpty()){
                if(map.get("type") != null) {
                    type = map.get("type").toString();
                }
                if(map.get("parentID") != null) {
                    parentID = map.get("parentID").toString();

                }
            }
            // The map is cleared after it is read, so reusing the same map for a later request
            // gives the root defaults.
            map.clear();
        }

        JobGetSearchPositionModule module = new JobGetSearchPositionModule();
        return module.getEnumList(type, parentID);

    }
}
