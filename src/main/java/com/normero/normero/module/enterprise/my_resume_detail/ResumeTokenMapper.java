/*
 * Rx function that turns an upload token into the result of uploading one fixed image. It casts
 * the incoming item to TokenModel and returns whatever uploadImage on the fragment returns for the
 * captured path.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import com.normero.lib.thirdutils.upload_file.TokenModel;


import rx.functions.Func1;

final class ResumeTokenMapper implements Func1 {
    private final MyResumeFragment fragment;
    /**
     * Captured at construction, so every token passed through this function is used with the same
     * image path.
     */
    private final String imagePath;

    private ResumeTokenMapper(MyResumeFragment myResumeFragment, String str) {
        this.fragment = myResumeFragment;
        this.imagePath = str;
    }

    public static Func1 create(MyResumeFragment myResumeFragment, String str) {
        return new ResumeTokenMapper(myResumeFragment, str);
    }

    private static Func1 newInstance(MyResumeFragment myResumeFragment, String str) {
        return new ResumeTokenMapper(myResumeFragment, str);
    }

    @Override
    public Object call(Object obj) {
        // The result goes back to the Rx operator holding this Func1; an input that is not a
        // TokenModel throws ClassCastException at the cast.
        return this.fragment.uploadImage(this.imagePath, (TokenModel) obj);
    }
}
