package com.normero.lib.friendship.entity;

import com.normero.lib.account.UserInfo;

import java.io.Serializable;

public class FriendshipCommentModel implements Serializable{

    public String id;//	是	回复id
    public String elite_id;//	是	共鸣id
    public String reply_content;//	是	回复内容
    public String reply_time;//	是	回复时间
    public String reply_user_id;//	是	发表回复的用户id
    public String reply_id;//	是	回复的对象id
    public String reply_type;//	是	接收者用户类型 Y：用户发布的共鸣  N:留言评论
    public UserInfo user_send; //	？	发起回复者的信息
    public UserInfo user_to;//接受回复者的信息

    /**
     * Shallow copy: user_send and user_to are shared with data, not cloned. A null data throws
     * NullPointerException.
     */
    public void onCopy(FriendshipCommentModel data){
        id=data.id;
        elite_id=data.elite_id;
        reply_content=data.reply_content;
        reply_time=data.reply_time;
        reply_user_id=data.reply_user_id;
        reply_id=data.reply_id;
        reply_type=data.reply_type;
        user_send=data.user_send;
        user_to=data.user_to;
    }
}
