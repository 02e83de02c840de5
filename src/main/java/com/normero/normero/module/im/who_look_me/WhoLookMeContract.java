/*
 * Groups the model calls, the view callback and the abstract presenter of the add-contact flow.
 * Presenter code reaches the model and the view only through these two interfaces.
 */
package com.normero.normero.module.im.who_look_me;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

import java.util.ArrayList;

import rx.Observable;

public interface WhoLookMeContract {

  interface IModelCreate extends BaseModelCreate {

    //分页获取谁看过我的列表
    Observable<ArrayList<ListWhoLookMePageModel>> getListWhoLookMePage(String page, String size);

    //添加联系人
    Observable<BaseResponseModel> onAddContact(String contacts_id, String content);

  }

  interface AddContactView extends ProgressView {
    void showAddContactResult(boolean success);
  }

  /**
   * Binds BasePresenter to IModelCreate and AddContactView, and subclasses supply addContact.
   */
  abstract class AddContactPresenter extends BasePresenter<IModelCreate, AddContactView> {
    public abstract void addContact(String contactId, String content);
  }

}
