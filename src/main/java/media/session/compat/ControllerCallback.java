/*
 * Turns media controller events into numbered calls on a single dispatchCallback method. A
 * ControllerCallbackBinder, the binder-side stub, holds its ControllerCallback only weakly and
 * forwards each incoming event as a code and a payload; binderDied uses the same route. Subclasses
 * override dispatchCallback to receive these events, while the onX methods here are empty hooks.
 */
package media.session.compat;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class ControllerCallback implements IBinder.DeathRecipient {
    public MediaControllerCallback stub;

    public ControllerCallback() {
        final ControllerCallbackRef ref = new ControllerCallbackRef(this);
        new CallbackWrapper<>(ref);
    }

    public void onPlaybackStateChanged() {
    }

    /**
     * Receives every event as a code and payload: 1 is an event name with a bundle, 2 playback
     * state, 3 metadata, 4 a PlaybackVolumeInfo, 5 the queue list, 6 the queue title, 7 an extras
     * bundle, 8 the session going away, 9 and 12 an int, 11 a boolean, and 13 nothing. Does
     * nothing unless overridden.
     */
    public void dispatchCallback(int which, Object arg0, Bundle arg1) {
    }

    public void onMetadataUpdated() {
    }

    @Override
    public void binderDied() {
        // Reports a dead remote process with code 8, the same code as an explicit
        // session-destroyed event, so subclasses handle both alike.
        dispatchCallback(8, null, null);
    }

    public void onQueueUpdated() {
    }

    public void onSessionReady() {
    }

    public void onAudioInfoChanged() {
    }

    public void onRepeatModeChanged() {
    }

    public void onShuffleModeChanged() {
    }

    public void onCaptioningEnabledChanged() {
    }

    public static class ControllerCallbackRef implements WeakRefMarker {
        public final WeakReference<ControllerCallback> callbackRef;

        public ControllerCallbackRef(ControllerCallback callback) {
            this.callbackRef = new WeakReference<>(callback);
        }
    }

    /**
     * Holds the callback weakly, so the binder does not keep it alive; after the callback is
     * collected, every event method returns without dispatching.
     */
    public static class ControllerCallbackBinder extends MediaControllerCallback.MediaControllerCallbackStub {
        public final WeakReference<ControllerCallback> callbackRef;

        public ControllerCallbackBinder(ControllerCallback callback) {
            this.callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void onSessionDestroyed() {
            ControllerCallback callback = this.callbackRef.get();
            if (callback != null) {
                callback.dispatchCallback(8, null, null);
            }
        }

        @Override
        public void onQueueTitleChanged(CharSequence title) {
            ControllerCallback callback = this.callbackRef.get();
            if (callback != null) {
                callback.dispatchCallback(6, title, null);
            }
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            ControllerCallback callback = this.callbackRef.get();
            if (callback != null) {
                callback.dispatchCallback(3, metadata, null);
            }
        }

        @Override
        public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
            ControllerCallback callback = this.callbackRef.get();
            if (callback != null) {
                callback.dispatchCallback(5, queue, null);
            }
        }

        @Override
        public void onVolumeInfoChanged(ParcelableVolumeInfo volumeInfo) {
            ControllerCallback callback = this.callbackRef.get();
            if (callback != null) {
                // Copies the five volume fields into a PlaybackVolumeInfo in this order; a null
                // info is forwarded as a null payload.
                callback.dispatchCallback(4, volumeInfo != null ? new PlaybackVolumeInfo(volumeInfo.volumeType, volumeInfo.audioStream, volumeInfo.controlType, volumeInfo.maxVolume, volumeInfo.currentVolume) : null, null);
            }
        }

        @Override
        public void onExtrasChanged(Bundle extras) {
            ControllerCallback callback = this.callbackRef.get();
            if (callback != null) {
                callback.dispatchCallback(7, extras, null);
            }
        }
    }
}
