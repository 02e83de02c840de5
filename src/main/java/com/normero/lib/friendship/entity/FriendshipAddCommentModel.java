package com.normero.lib.friendship.entity;

import java.io.Serializable;

/**
 * des:发布共鸣实体类 返回实体
 */
public class FriendshipAddCommentModel implements Serializable{
    /**
     * Returned after posting a comment. Every field is a plain string and may be null.
     */
    public String comment_id;//是	共鸣id
    public String elite_id;//是	共鸣id
    public String reply_user_id;//是	发送用户id
    public String reply_content;//	是	评论内容

}
