/*
 * Image upload keyed by a solution id, with preLoadAuth and preHeatImageUpload to prepare ahead of
 * an upload.
 */
package com.fenrozo.commonbusiness.service.upload;

import app.image.upload.ImageUploadRequest;
import app.image.upload.ImageUploadResult;
import app.image.upload.UploadTask;

public interface IOptimizeUploadService {
    UploadTask<ImageUploadResult> startImageUploadTask(long solutionId, ImageUploadRequest request);

    void preLoadAuth();
    long preHeatImageUpload();
}
