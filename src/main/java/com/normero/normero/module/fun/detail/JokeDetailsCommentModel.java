/*
 * Holds one comment on a joke and also serves as the list bean that pages comments. getPageAt
 * turns a page number and a joke id into a getCommentList request.
 */
package com.normero.normero.module.fun.detail;

import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

/**
 * 评论model
 */
public class JokeDetailsCommentModel implements IListBean , Serializable {

    public String id;
    public String elite_id; //评论的eliteID
    public String reply_user_id; //回复人id
    public String reply_type;   // 回复类型
    public String reply_id;   //回复对象id
    public String reply_content;    //评论内容
    public String reply_time;   //回复时间

    public UserInfo user_send; //发送者
    public UserInfo user_to; //接收者

    //加载评论列表
    @Override
    public <D extends Serializable> Observable getPageAt(int page, D object) {
        // Returns null unless object is a String id. For id "42" and page 2, the request carries
        // size "30", page "2" and elite_id "42".
        Observable<ArrayList<JokeDetailsCommentModel>> data = null;
        if (object != null && object instanceof String) {
            String jokeId = object.toString();
            HashMap<String, String> map = new HashMap<>();
            map.put("size", "30");
            map.put("page", String.valueOf(page));
            map.put("elite_id", jokeId);
            data = new JokeDetailModule().getCommentList(map);
        }
        return data;
    }
}
