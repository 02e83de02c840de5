/*
 * Holds one comment on an answer as parsed from the server, every field a raw string except the
 * sender; subclasses supply the IListBean paging.
 */
package com.normero.normero.module.qa;

import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.listview.IListBean;

/**
 * 回答的评论
 */
public abstract class QACommentModel implements IListBean
{
    public String id;
    public String user_id;
    public String reply_id;
    public String question_id;
    public String reply_type;
    public String reply_content;
    public String reply_time;
    public UserInfo user_send;
}
