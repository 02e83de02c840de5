/*
 * Overrides getPageAt to return null for any page index and argument, so it yields no Observable.
 */
package com.normero.normero.module.qa.qa_edit;

import com.normero.normero.module.qa.QAAnswerModel;

import java.io.Serializable;

import rx.Observable;

public class QAEditAnswerModel extends QAAnswerModel {
    @Override
    public <D extends Serializable> Observable getPageAt(int i, D d) {
        return null;
    }
}
