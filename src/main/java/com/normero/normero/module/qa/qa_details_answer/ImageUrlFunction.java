/*
 * Shared single Guava Function that casts each input to ImageModel and maps it through
 * QAAnswerDetailsHeadVH.toImageUri.
 */
package com.normero.normero.module.qa.qa_details_answer;

import com.normero.normero.module.base.ImageModel;
import com.google.common.base.Function;

final class ImageUrlFunction implements Function {
  private static final ImageUrlFunction INSTANCE = new ImageUrlFunction();

  private ImageUrlFunction() {
  }

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override public Object apply(Object input) {
    return QAAnswerDetailsHeadVH.toImageUri((ImageModel) input);
  }
}
