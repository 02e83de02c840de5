/*
 * Job type for the chat's job list. It adds a count and a nested list to JobPosition, so one class
 * serves as both a list item and a list response. getPageAt fetches the given page through a new
 * IMHttpModel, and uses data as the user id only when it is a String.
 */
package com.normero.normero.module.im.chatroom;

import com.normero.normero.module.job.model.JobPosition;
import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;

public class IMJobDetailsModel extends JobPosition implements IListBean {

    //数量
    public    String                            count;

    //详细列表
    public    ArrayList<IMJobDetailsModel>      position_details;

    public IMJobDetailsModel() {
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int index, D data) {
        String user_id = "";
        if(data != null && data instanceof String) {
            user_id = data.toString();
        }        return (new IMHttpModel()).getMineCreateJobList(String.valueOf(index) ,user_id);
    }

}
