/*
 * Response body of the is-friend request, whose single result string is read by the caller.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;

import rx.Observable;

public class MyResumeFriendModel implements IListBean {
   public String result;

    @Override
    public <D extends Serializable> Observable getPageAt(int page, D d) {
        return null;
    }
}
