/*
 * RxJava Action1 used as the error callback in loadOtherResume: it casts the emitted value to
 * Throwable and passes it to onOtherResumeByUserIdError, which shows the empty view and hides
 * loading.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import rx.functions.Action1;

final class OtherResumeByUserIdErrorAction implements Action1
{
  private final ResumeDetailPresenter presenter;
  
  private OtherResumeByUserIdErrorAction(ResumeDetailPresenter presenter)
  {  this.presenter = presenter;
  }
  
  public static Action1 create(ResumeDetailPresenter presenter) {
     return new OtherResumeByUserIdErrorAction(presenter);
     }
   
  @Override
  public void call(Object throwable)
  {  	presenter.onOtherResumeByUserIdError((Throwable) throwable);
  }
}
