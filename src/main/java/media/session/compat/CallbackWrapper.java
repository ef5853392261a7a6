package media.session.compat;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;

/**
 * The platform media-controller callback of a ControllerCallback: it forwards session events to
 * the callback held (weakly) by the reference, with the same codes as the binder stub (destroyed
 * 8, metadata 3, queue title 6, extras 7). Once the callback is collected, events are dropped.
 */
public class CallbackWrapper<T extends WeakRefMarker> extends MediaController.Callback {
    public final T ref;

    public CallbackWrapper(T ref) {
        this.ref = ref;
    }

    private ControllerCallback callback() {
        return ((ControllerCallback.ControllerCallbackRef) ref).callbackRef.get();
    }

    @Override
    public void onSessionDestroyed() {
        ControllerCallback callback = callback();
        if (callback != null) {
            callback.dispatchCallback(8, null, null);
        }
    }

    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
        ControllerCallback callback = callback();
        if (callback != null) {
            callback.dispatchCallback(3, metadata != null ? MediaMetadataCompat.fromMediaMetadata(metadata) : null, null);
        }
    }

    @Override
    public void onQueueTitleChanged(CharSequence title) {
        ControllerCallback callback = callback();
        if (callback != null) {
            callback.dispatchCallback(6, title, null);
        }
    }

    @Override
    public void onExtrasChanged(Bundle extras) {
        ControllerCallback callback = callback();
        if (callback != null) {
            callback.dispatchCallback(7, extras, null);
        }
    }
}
