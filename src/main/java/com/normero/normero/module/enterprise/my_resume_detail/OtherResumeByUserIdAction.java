/*
 * RxJava Action1 used as the success callback in loadOtherResume: it casts each emitted item to
 * ResumeDetailModel and passes it to onOtherResumeByUserIdSuccess, so any other item type throws
 * ClassCastException.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import rx.functions.Action1;

final class OtherResumeByUserIdAction implements Action1
{
  private final ResumeDetailPresenter presenter;
  
  private OtherResumeByUserIdAction(ResumeDetailPresenter presenter)
  {  this.presenter = presenter;
  }
  
  public static Action1 create(ResumeDetailPresenter presenter) {
     return new OtherResumeByUserIdAction(presenter);
     }
   
  @Override
  public void call(Object resp)
  {  	presenter.onOtherResumeByUserIdSuccess((ResumeDetailModel) resp);
  }
}
