/*
 * Reacts to the view model's loading flag for a bitmap loaded from a URI. True is treated as an
 * unclear photo: the retake dialog opens, and the monitor logs a blur detection and then a failure
 * with code -1000 at the EmSdk step. False uploads the bitmap.
 */
package app.search.crop;

import android.graphics.Bitmap;

import app.animation.SolveStep;
import app.camera.tracking.SubmitMonitor;

import androidx.lifecycle.Observer;

public final class ShowBitmapObserver<T> implements Observer {
    public final Bitmap bitmap;
    public final CropCompleteListener listener;


    @Override
    public final void onChanged(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            CropCompleteListener completeListener = this.listener;
            completeListener.fragment.showRetakeDialog();
            completeListener.fragment.searchTracker.logBlurDetect(null);
            SubmitMonitor monitor = completeListener.fragment.searchTracker;
            monitor.errorCode = -1000;
            monitor.errorInfo = "photo not clear";
            monitor.logFail(SolveStep.EmSdk, (Long) null);
            return;
        }
        this.listener.fragment.getCropViewModel().uploadOptimizedBitmap(this.bitmap);
    }

    public ShowBitmapObserver(Bitmap bitmap, CropCompleteListener completeListener) {
        this.bitmap = bitmap;
        this.listener = completeListener;
    }
}
