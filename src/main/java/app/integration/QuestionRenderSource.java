/*
 * Names the question render view; view name and submit key are both "question_render".
 */
package app.integration;

import app.preview.contract.ViewKeys;

public final class QuestionRenderSource implements ViewKeys {

  @Override
  public String getViewName() {
    return "question_render";
  }

  @Override
  public String getSubmitKey() {
    return "question_render";
  }
}
