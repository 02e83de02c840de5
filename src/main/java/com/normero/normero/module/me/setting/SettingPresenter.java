/*
 * Keeps the resume-public checkbox in step with the server. On creation it first shows the flag
 * from the cached resume JSON, then fetches the current resume, caches it and shows its flag
 * again. A toggle sends the new flag and only logs the outcome. The shared Rx callback objects
 * call the static log methods.
 */
package com.normero.normero.module.me.setting;

import android.os.Bundle;
import android.text.TextUtils;

import com.normero.normero.NormeroApplication;
import com.normero.normero.module.AppPrefs;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.normero.module.enterprise.my_resume_detail.ResumeDetailModel;
import com.google.gson.Gson;

public class SettingPresenter extends SettingContract.Presenter {
    private static final String TAG = "SettingPresenter";

    @Override
    public void onCreate2(Bundle savedState) {
        super.onCreate2(savedState);
        loadResume();
    }

    @Override
    protected void loadResume() {
        String myResumeJson = AppPrefs.getResumeInfo(NormeroApplication.getInstance());
        // The cached copy lets the checkbox show a value before the network answers; unreadable
        // JSON is only logged, and the fetch below still runs.
        if (!TextUtils.isEmpty(myResumeJson)) {
            try {
                ResumeDetailModel model = new Gson().fromJson(myResumeJson, ResumeDetailModel.class);
                if (model != null && !TextUtils.isEmpty(model.is_public)) {
                    // Boolean.valueOf is true only for "true" in any case, so "1" or "yes" shows
                    // the box unchecked.
                    view.showResumePublic(Boolean.valueOf(model.is_public));
                }
            } catch (Exception e) {
                com.common.log.Logger.e(TAG, "NormeroSharePUtils.getMyResumeJson ,转换失败", e);
            }
        }
        rxManager.add(model.getCurrentUserResume().subscribe(ResumeConsumer.create(this), ResumeErrorLogger.get()));
    }

    void saveResume(ResumeDetailModel model) {
        com.common.log.Logger.e(TAG, "getCurrentUserResume ：" + new Gson().toJson(model));
        // The fresh resume replaces the cache before it is shown, so the next screen start shows
        // this value first.
        AppPrefs.setResumeInfo(NormeroApplication.getInstance(), new Gson().toJson(model));
        try {
            if (model != null && !TextUtils.isEmpty(model.is_public)) {
                view.showResumePublic(Boolean.valueOf(model.is_public));
            }
        } catch (Exception e) {
            com.common.log.Logger.e(TAG, "getCurrentUserResume ,转换失败", e);
            // If showing the flag throws, the checkbox is set to unchecked instead.
            view.showResumePublic(false);
        }
    }

    @Override
    void setResumePublic(boolean isPublic) {
        rxManager.add(model.onIsResumePublic(isPublic).subscribe(PublicResponseLogger.get(), PublicErrorLogger.get()));
    }

    static void logPublicResponse(BaseResponseModel result) {
        com.common.log.Logger.e(TAG, "onIsResumePublic ：" + new Gson().toJson(result));
    }

    static void logPublicError(Throwable err) {
        com.common.log.Logger.e(TAG, "onIsResumePublic ,失败", err);
    }

    static void logResumeError(Throwable err) {
        com.common.log.Logger.e(TAG, "getCurrentUserResume ,失败", err);
    }
}
