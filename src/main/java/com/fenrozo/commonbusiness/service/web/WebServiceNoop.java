/*
 * Implements IWebService with methods that do nothing, so callers can invoke it without effect.
 */
package com.fenrozo.commonbusiness.service.web;

import app.image.extra.ImagePlaceholder;

public final class WebServiceNoop implements IWebService {

  @Override
  public void showWebDialog(ImagePlaceholder placeHolder) {
    // no-op
  }

  @Override
  public void clearWebDialog() {
    // no-op
  }
}
