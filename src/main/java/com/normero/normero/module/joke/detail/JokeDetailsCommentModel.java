/*
 * One comment as a serializable list item that also serves as the page loader: getPageAt asks
 * JokeDetailModule for a page of comments on one joke.
 */
package com.normero.normero.module.joke.detail;

import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

public class JokeDetailsCommentModel implements IListBean, Serializable {
    public String id;//评论id
    public String reply_user_id;//话题提问人id
    public String elite_id;//话题ID
    public String reply_id;//被回复id
    public String reply_type;//被回复的内容类型
    public String reply_content;//评论内容
    public String reply_time;//回复时间
    public UserInfo user_send;///发布者信息
    public UserInfo user_to;//被回复人

    @Override
    public <D extends Serializable> Observable getPageAt(int id, D data) {
        // Non-String data sends no request and returns null; page 2 for joke "abc" sends size
        // "30", page "2", elite_id "abc".
        Observable<ArrayList<JokeDetailsCommentModel>> mObservable = null;
        if (data != null && data instanceof String) {
            HashMap<String, String> params = new HashMap<>();
            params.put("size", "30");
            params.put("page", id + "");
            params.put("elite_id", data.toString());
            mObservable = new JokeDetailModule().getCommentList(params);
        }
        return mObservable;
    }
}
