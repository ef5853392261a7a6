/*
 * An RxJava Action that logs "task cancel" under the originUpload tag and then calls execute on
 * the UploadTask given at construction.
 */
package app.bitmap;

import app.image.upload.UploadTask;
import com.bytedance.common.utility.Logger;
import io.reactivex.functions.Action;

public final class UploadCancelTask implements Action {
    public final UploadTask task;

    public UploadCancelTask(UploadTask uploadTask) {
        this.task = uploadTask;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        Logger.d("originUpload", "task cancel");
        this.task.execute();
    }
}
