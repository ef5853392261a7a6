/*
 * Upload service that starts nothing; startImageUploadTask always returns null, so callers must
 * check the result for null.
 */
package com.fenrozo.commonbusiness.service.upload;

import app.image.upload.ImageUploadRequest;
import app.image.upload.ImageUploadResult;
import app.image.upload.UploadTask;

public final class UploadServiceNoop implements IUploadService {

    @Override
    public UploadTask<ImageUploadResult> startImageUploadTask(ImageUploadRequest request) {
        return null;
    }
}
