/*
 * Concrete presenter for the resume status screen; it adds nothing to the contract's base
 * presenter.
 */
package com.normero.normero.module.im.resume_status;

public class ResumeStatusPresenter extends ResumeStatusContract.ResumeStatusBasePresenter {
}
