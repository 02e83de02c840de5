/*
 * Overrides getPageAt so that every page index and argument gives null instead of an Observable.
 */
package com.normero.normero.module.qa.qa_edit;

import com.normero.normero.module.qa.QACommentModel;

import java.io.Serializable;

import rx.Observable;

public class QAEditCommentModel extends QACommentModel {
    @Override
    public <D extends Serializable> Observable getPageAt(int i, D d) {
        return null;
    }
}
