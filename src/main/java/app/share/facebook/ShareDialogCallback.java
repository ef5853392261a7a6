/*
 * Wraps a caller's FacebookCallback for a ShareDialog. Before forwarding success, cancel or error,
 * each method re-registers the dialog on the manager's callbackManager with a null callback, then
 * passes the result on. A null wrapped callback raises a NullPointerException instead of being
 * skipped.
 */
package app.share.facebook;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ShareDialogCallback implements FacebookCallback {
    public final FacebookShareManager manager;
    public final ShareDialog shareDialog;
    public final FacebookCallback callback;

    @Override
    public void onSuccess(Object o) {
        // The cast throws ClassCastException if the SDK delivers anything other than a
        // Sharer.Result.
        Sharer.Result result = (Sharer.Result) o;
        // Re-registration comes before forwarding in all three outcomes.
        this.shareDialog.registerCallback(manager.callbackManager, null);
        FacebookCallback callback = this.callback;
        if (callback == null) {
            // throwNpe always throws. The following throw null is never reached and only ends this
            // path for the compiler.
            Intrinsics.throwNpe();
            throw null;
        }

        callback.onSuccess(result);
    }

    public ShareDialogCallback(FacebookShareManager manager, ShareDialog shareDialog, FacebookCallback callback) {
        this.manager = manager;
        this.shareDialog = shareDialog;
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        this.shareDialog.registerCallback(manager.callbackManager, null);
        FacebookCallback callback = this.callback;
        if (callback == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        callback.onCancel();
    }

    @Override
    public void onError(FacebookException error) {
        this.shareDialog.registerCallback(manager.callbackManager, null);
        FacebookCallback callback = this.callback;
        if (callback == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        callback.onError(error);
    }
}
