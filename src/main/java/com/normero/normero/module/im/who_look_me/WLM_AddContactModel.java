/*
 * Body of the add-contact request, holding the contact id and a verification message.
 */
package com.normero.normero.module.im.who_look_me;

import java.io.Serializable;

public class WLM_AddContactModel implements Serializable {
  //好友id
  public String contacts_id;
  //验证消息
  public String content;
}
