/*
 * Stateless Guava function, shared as one instance, that casts its input to QADomainModel and
 * returns QAQuestionDetailsHeadVH.domainName for it; any other input type throws
 * ClassCastException.
 */
package com.normero.normero.module.qa.qa_details_question;

import com.normero.normero.module.qa.QADomainModel;
import com.google.common.base.Function;

final class DomainModelFunction implements Function {
    private static final DomainModelFunction INSTANCE = new DomainModelFunction();

    private DomainModelFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return QAQuestionDetailsHeadVH.domainName((QADomainModel) obj);
    }
}
