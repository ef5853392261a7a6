/*
 * Restarts an upload after the 10408 authorization refresh. It proceeds only if
 * configureUploaderCheck reports the retry still pending, which also clears the flag. The failed
 * uploader is then stopped and closed, its queued events are sent, and startUpload runs again with
 * the same image and emitter, so the new attempt keeps emitting to the same subscriber.
 */
package app.imageupload;

import com.ss.ttuploader.TTImageUploader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UploadRetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final TTImageUploader uploader;
    public final ImageUploadTask.StartUploadAction startAction;

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        if (this.startAction.owner.configureUploaderCheck()) {
            this.uploader.stop();
            this.uploader.close();
            this.startAction.owner.reportImageEvents();
            ImageUploadTask.StartUploadAction startUploadAction = this.startAction;
            startUploadAction.owner.startUpload(startUploadAction.image, startUploadAction.emitter);
        }
        return Unit.INSTANCE;
    }

    public UploadRetryAction(TTImageUploader uploader, ImageUploadTask.StartUploadAction startAction) {
        super(0);
        this.uploader = uploader;
        this.startAction = startAction;
    }
}
