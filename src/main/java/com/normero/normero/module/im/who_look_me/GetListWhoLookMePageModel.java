/*
 * Body of the page request, holding page number and page size as strings.
 */
package com.normero.normero.module.im.who_look_me;

import java.io.Serializable;

public class GetListWhoLookMePageModel implements Serializable{

  public String page = null;
  public String size=null;

}
