/*
 * Second step of image upload and the flatMap function in uploadImages. When the token Observable
 * emits, it casts the value to TokenModel and returns the presenter's upload Observable for the
 * captured paths.
 */
package com.normero.normero.module.qa.qa_edit;

import com.normero.lib.thirdutils.upload_file.TokenModel;

import java.util.ArrayList;

import rx.functions.Func1;

final class UploadTokenFunc implements Func1 {
    private final QaeditPresenter presenter;
    /**
     * This is the same list object that was passed to create. It is iterated only once a token
     * arrives.
     */
    private final ArrayList paths;

    private UploadTokenFunc(QaeditPresenter qaeditPresenter, ArrayList paths) {
        this.presenter = qaeditPresenter;
        this.paths = paths;
    }

    public static Func1 create(QaeditPresenter qaeditPresenter, ArrayList arrayList) {
        return new UploadTokenFunc(qaeditPresenter, arrayList);
    }

    @Override
    public Object call(Object obj) {
        return presenter.uploadWithToken(paths, (TokenModel) obj);
    }
}
