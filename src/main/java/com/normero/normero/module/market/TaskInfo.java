/*
 * Serializable data holder for one market task or advert, with public string fields and the
 * publishing user.
 */
package com.normero.normero.module.market;

import com.normero.lib.account.UserInfo;

import java.io.Serializable;

public class TaskInfo implements Serializable {
    public String id;
    //标题图片
    public String show_image;
    //标题
    public String advert_name;
    //推广内容
    public String content;
    //任务开始时间
    public String delivery_start_time;
    //推广类型
    public String delivery_type;
    //总金额
    public String total_money;
    /**
     * UserInfo must also be Serializable, or serializing a TaskInfo will fail.
     */
    public UserInfo user;
}
