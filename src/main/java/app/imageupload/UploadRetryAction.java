package app.imageupload;

import com.ss.ttuploader.TTImageUploader;

import l2.o;

public final class UploadRetryAction extends l2.v.c.k implements l2.v.b.a<o> {
    public final TTImageUploader uploader;
    public final ImageUploadTask.StartUploadAction startAction;

    @Override // l2.v.b.a
    public o invoke() {
        // Nothing restarts unless configureUploaderCheck returns true. When it does, the failed
        // uploader is torn down and its events reported, then a new uploader starts with the same
        // image and emitter.
        if (this.startAction.owner.configureUploaderCheck()) {
            this.uploader.stop();
            this.uploader.close();
            this.startAction.owner.reportImageEvents();
            ImageUploadTask.StartUploadAction startUploadAction = this.startAction;
            startUploadAction.owner.startUpload(startUploadAction.image, startUploadAction.emitter);
        }
        return o.a;
    }

    public UploadRetryAction(TTImageUploader uploader, ImageUploadTask.StartUploadAction startAction) {
        super(0);
        this.uploader = uploader;
        this.startAction = startAction;
    }
}
