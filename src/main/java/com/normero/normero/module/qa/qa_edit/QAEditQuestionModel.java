/*
 * getPageAt is overridden to return null whatever index and argument are passed, so it yields no
 * stream.
 */
package com.normero.normero.module.qa.qa_edit;

import com.normero.normero.module.qa.QAQuestionModel;

import java.io.Serializable;

import rx.Observable;

public class QAEditQuestionModel extends QAQuestionModel {
    @Override
    public <D extends Serializable> Observable getPageAt(int i, D d) {
        return null;
    }
}
