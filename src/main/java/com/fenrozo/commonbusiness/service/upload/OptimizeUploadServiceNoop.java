/*
 * Upload service that performs no upload and no preparation.
 */
package com.fenrozo.commonbusiness.service.upload;

import app.image.upload.ImageUploadRequest;
import app.image.upload.ImageUploadResult;
import app.image.upload.UploadTask;

public final class OptimizeUploadServiceNoop implements IOptimizeUploadService {
    @Override
    public UploadTask<ImageUploadResult> startImageUploadTask(long solutionId, ImageUploadRequest request) {
        // Returns null rather than a task; no upload runs.
        return null;
    }

    @Override
    public void preLoadAuth() {
    }

    @Override
    public long preHeatImageUpload() {
        // Returns zero without doing any pre-heating.
        return 0;
    }
}
