/*
 * Exposes web dialog operations as a service; clearing dialogs is passed straight to the shared
 * WebDialogManager instance.
 */
package com.fenrozo.business.web;

import com.fenrozo.commonbusiness.service.web.IWebService;

import app.web.dialog.WebDialogManager;
import app.image.extra.ImagePlaceholder;

public final class WebService implements IWebService {
    @Override
    public void clearWebDialog() {
        WebDialogManager.INSTANCE.clearDialogs();
    }

    @Override
    public void showWebDialog(ImagePlaceholder image) {
        throw null;
    }

}
