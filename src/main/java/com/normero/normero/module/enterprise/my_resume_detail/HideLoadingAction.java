/*
 * RxJava Action0 that asks the presenter to show the loading view when run; loadCurrentResume
 * attaches it with doOnSubscribe, so it runs as the current user's resume request is subscribed.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import rx.functions.Action0;

final class HideLoadingAction implements Action0
{
  private final ResumeDetailPresenter presenter;
  
  private HideLoadingAction(ResumeDetailPresenter presenter)
  {  this.presenter = presenter;
  }
  
  public static Action0 create(ResumeDetailPresenter presenter) {
     return new HideLoadingAction(presenter);
     }
   
  @Override
  public void call()
  {  	presenter.showLoadingForCurrentUser();
  }
}
