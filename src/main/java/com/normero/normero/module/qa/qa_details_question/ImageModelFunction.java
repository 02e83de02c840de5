/*
 * Stateless Guava function, kept as one shared instance, that casts each input to ImageModel and
 * maps it through QAQuestionDetailsHeadVH.imageUri; input of another type throws
 * ClassCastException.
 */
package com.normero.normero.module.qa.qa_details_question;

import com.normero.normero.module.base.ImageModel;
import com.google.common.base.Function;

final class ImageModelFunction implements Function {
    private static final ImageModelFunction INSTANCE = new ImageModelFunction();

    private ImageModelFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return QAQuestionDetailsHeadVH.imageUri((ImageModel) obj);
    }
}
