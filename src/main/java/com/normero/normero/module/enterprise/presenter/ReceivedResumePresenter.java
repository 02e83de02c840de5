/*
 * Loads one page of received resumes from the model and only logs the outcome. The list goes to
 * logResults and failures go to logError, through the two singleton callbacks.
 */
package com.normero.normero.module.enterprise.presenter;

import com.normero.normero.module.enterprise.EnterpriseContract;
import com.normero.normero.module.enterprise.receive_resume.ReceiveResumeModel;

import java.util.ArrayList;

public class ReceivedResumePresenter extends EnterpriseContract.AbstractReceivedResumePresenter {

    private static final String TAG = "ReceivedResumePresenter";

    @Override
    protected void loadResumes(int pageIndex, int pageSize) {
        // The subscription is added to rxManager rather than dropped.
        rxManager.add(model.getReceivedResumeList(pageIndex, pageSize)
                .subscribe(
                        ReceivedListCallback.get(),
                        ReceivedErrorCallback.get()
                ));
    }

    static void logResults(ArrayList<ReceiveResumeModel> res) {
        // Both log methods write at error level under the same TAG, so results and failures appear
        // together.
        com.common.log.Logger.e(TAG, "getReceivedResumeList ：" + res);
    }

    static void logError(Throwable error) {
        com.common.log.Logger.e(TAG, "getReceivedResumeList ,失败", error);
    }
}
