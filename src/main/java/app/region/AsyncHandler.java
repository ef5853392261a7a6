/*
 * Posts runnables to its looper, marking each message asynchronous unless the constructor's probe,
 * run only below API 22, found setAsynchronous unavailable.
 */
package app.region;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class AsyncHandler extends Handler {
    public boolean asyncEnabled = true;

    public AsyncHandler(Looper looper) {
        super(looper);
        int sdkVersion = Build.VERSION.SDK_INT;
        boolean enabled = this.asyncEnabled;
        // Probe whether asynchronous messages are supported before API 22.
        if (enabled && sdkVersion < 22) {
            Message msg = Message.obtain();
            try {
                msg.setAsynchronous(true);
            } catch (NoSuchMethodError e) {
                // Clearing the flag stops postAsync from calling the missing method again.
                this.asyncEnabled = false;
            }
            // The probe message goes back to the pool either way.
            msg.recycle();
        }
    }

    public void postAsync(Runnable runnable) {
        Message message = Message.obtain(this, runnable);
        if (this.asyncEnabled) {
            message.setAsynchronous(true);
        }
        sendMessage(message);
    }
}
