/*
 * One row of the who-looked-at-me list. It is also the list bean whose getPageAt fetches a page
 * through WhoLookMeModelCreate.
 */
package com.normero.normero.module.im.who_look_me;

import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;

import rx.Observable;

public class ListWhoLookMePageModel implements IListBean, Serializable{

  public String receiver="782";//接收人
  public String user_send =  "785";//发送人id
  public String time;
  public UserInfo send_user_object;
  public String message_content = "";
  public String message_tag = "";
  public String message_type = "";
  public String state="0" ;//状态，0：可申请加为好友；1：等待审核；2：已是好友

  @Override
  public <D extends Serializable> Observable getPageAt(int page, D params) {
    return new WhoLookMeModelCreate().getListWhoLookMePage(String.valueOf(page),"10");
  }

}
