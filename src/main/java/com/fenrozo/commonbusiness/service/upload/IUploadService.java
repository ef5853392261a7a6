/*
 * Starts an image upload from a request and returns a task typed to ImageUploadResult.
 */
package com.fenrozo.commonbusiness.service.upload;

import app.image.upload.ImageUploadRequest;
import app.image.upload.ImageUploadResult;
import app.image.upload.UploadTask;

public interface IUploadService {

    UploadTask<ImageUploadResult> startImageUploadTask(ImageUploadRequest request);
}
