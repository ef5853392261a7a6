/*
 * An ImageFetcher holding only a mutable int index, default zero.
 */
package app.integration;

import app.callback.ImageFetcher;

public final class QuestionRenderConfig implements ImageFetcher {
  public int index;
}
