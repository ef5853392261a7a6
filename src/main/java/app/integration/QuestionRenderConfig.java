package app.integration;

import app.callback.BaseInfo;

/**
 * Holds only an index, which is 0 until a caller sets it.
 */
public final class QuestionRenderConfig implements BaseInfo {
  public int index;
}
