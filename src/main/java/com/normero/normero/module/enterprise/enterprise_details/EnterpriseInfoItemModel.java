/*
 * Comment row in the enterprise details list; it extends EnterpriseCommentModel so the list
 * framework can page it.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import com.normero.normero.module.enterprise.enterprise_comment.EnterpriseCommentModel;
import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;

import rx.Observable;

public class EnterpriseInfoItemModel extends EnterpriseCommentModel implements IListBean {

    public EnterpriseInfoItemModel() {
    }

    /**
     * Copies nine fields one by one; any EnterpriseCommentModel field not listed here keeps its
     * default.
     */
    public EnterpriseInfoItemModel(EnterpriseCommentModel model) {
        this.institution_comment_id = model.institution_comment_id;
        this.institution_relation_desc = model.institution_relation_desc;
        this.satisfy_desc = model.satisfy_desc;
        this.no_satisfy_desc = model.no_satisfy_desc;
        this.photo = model.photo;
        this.nick_name = model.nick_name;
        this.create_date = model.create_date;
        this.like_count = model.like_count;
        this.is_like = model.is_like;
    }


    @Override
    public <D extends Serializable> Observable getPageAt(int page, D o) {
        // o is taken as the enterprise id and page becomes the index, with the page size fixed at
        // 10; any o that is not a String yields null.
        if (o != null && o instanceof String) {
            return new JobVacantModule().getCommentList(String.valueOf(page), String.valueOf(10), o.toString());
        } else {
            return null;
        }
    }
}
