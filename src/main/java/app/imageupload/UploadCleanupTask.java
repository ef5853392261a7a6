/*
 * Stops and closes an uploader whose listener releaseUploader has already detached, then sends the
 * SDK's queued image events through the task. releaseUploader runs it through TaskExecutor rather
 * than inline.
 */
package app.imageupload;

import com.ss.ttuploader.TTImageUploader;

public final class UploadCleanupTask implements Runnable {
    public final ImageUploadTask task;
    public final TTImageUploader uploader;

    public UploadCleanupTask(ImageUploadTask task, TTImageUploader uploader) {
        this.task = task;
        this.uploader = uploader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.uploader.stop();
        this.uploader.close();
        this.task.reportImageEvents();
    }
}
