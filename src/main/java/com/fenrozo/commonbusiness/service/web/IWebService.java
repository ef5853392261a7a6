/*
 * Contract for showing a web dialog with an image placeholder, and clearing it.
 */
package com.fenrozo.commonbusiness.service.web;

import app.image.extra.ImagePlaceholder;

public interface IWebService {

  void showWebDialog(ImagePlaceholder placeHolder);

  void clearWebDialog();
}
