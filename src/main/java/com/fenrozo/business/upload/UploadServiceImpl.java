/*
 * Creates plain image upload tasks, each with a new id from a static counter that starts at 1.
 * That counter is separate from OptimizeUploadServiceImpl's, so ids from the two services can
 * repeat.
 */
package com.fenrozo.business.upload;

import com.fenrozo.commonbusiness.service.upload.IUploadService;

import app.imageupload.ImageUploadTask;
import app.image.upload.ImageUploadRequest;
import app.image.upload.ImageUploadResult;
import app.image.upload.UploadTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UploadServiceImpl implements IUploadService {
    public static long idCounter = 1L;
    public static final IdGenerator idGenerator = new IdGenerator(null);

    @Override
    public UploadTask<ImageUploadResult> startImageUploadTask(ImageUploadRequest imageUploadRequest) {
        final long id = idGenerator.nextId();
        return new ImageUploadTask(id, imageUploadRequest);
    }

    public static final class IdGenerator {
        public IdGenerator(DefaultConstructorMarker marker) {
        }

        public final long nextId() {
            // Returns the counter, then advances it, giving 1, 2, 3 across all calls.
            return UploadServiceImpl.idCounter++;
        }
    }
}
