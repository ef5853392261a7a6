/*
 * Defines the controller-callback binder interface and its receiving stub. onTransact checks the
 * interface token, unmarshals each transaction's arguments, and then either calls the matching
 * interface method or, for events without one, casts itself to ControllerCallbackBinder and calls
 * dispatchCallback on the weakly held ControllerCallback. Transaction codes do not always equal
 * dispatch codes; for example, transaction 3 becomes dispatch 2 and transaction 8 becomes dispatch
 * 4.
 */
package media.session.compat;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import java.util.List;

public interface MediaControllerCallback extends IInterface {
    void onMetadataChanged(MediaMetadataCompat metadata);

    void onVolumeInfoChanged(ParcelableVolumeInfo info);

    void onQueueTitleChanged(CharSequence title);

    void onExtrasChanged(Bundle extras);

    void onQueueChanged(List<MediaSessionCompat.QueueItem> queue);

    void onSessionDestroyed();

    /**
     * Concrete subclasses must be ControllerCallbackBinder, because several cases below cast this
     * to it; any other subclass fails those cases with ClassCastException.
     */
    abstract class MediaControllerCallbackStub extends Binder implements MediaControllerCallback {
        public MediaControllerCallbackStub() {
            // Registers this object under the descriptor, so queryLocalInterface on the same
            // binder returns it directly instead of a proxy.
            attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
        }

        /**
         * Returns true for each code it handles; every case reads arguments in the order the
         * sender wrote them, so the read sequence must not change.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Must equal the token the sender writes first; enforceInterface compares against it
            // and throws SecurityException on a mismatch.
            String ifaceDescriptor = "android.support.v4.media.session.IMediaControllerCallback";

            switch (code) {
                // INTERFACE_TRANSACTION: writeString(DESCRIPTOR)
                case 1598968902:
                    reply.writeString(ifaceDescriptor);
                    return true;

                case 1: {
                    String event;
                    Bundle bundle;

                    data.enforceInterface(ifaceDescriptor);
                    // The event name precedes the bundle flag in the parcel, so it is read first.
                    event = data.readString();
                    {
                        // Nullable parcelables are prefixed with an int flag: 0 means null and
                        // nothing follows, while any other value means the object's fields follow.
                        int k = data.readInt();
                        if (k != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            bundle = null;
                        }
                    }
                    // Reads the weak reference directly; if the callback was collected, the event
                    // is dropped after its arguments are consumed.
                    ControllerCallback callback = ((ControllerCallback.ControllerCallbackBinder) this).callbackRef.get();
                    if (callback != null) {
                        callback.dispatchCallback(1, event, bundle);
                    }
                    return true;
                }

                case 2: {
                    data.enforceInterface(ifaceDescriptor);
                    // This is a virtual call, and ControllerCallbackBinder turns it into dispatch
                    // code 8.
                    onSessionDestroyed();
                    return true;
                }

                case 3: {
                    PlaybackStateCompat state;

                    data.enforceInterface(ifaceDescriptor);
                    {
                        int k = data.readInt();
                        if (k != 0) {
                            state = PlaybackStateCompat.CREATOR.createFromParcel(data);
                        } else {
                            state = null;
                        }
                    }
                    ControllerCallback callback = ((ControllerCallback.ControllerCallbackBinder) this).callbackRef.get();
                    if (callback != null) {
                        // Playback state maps to dispatch code 2, not 3, since code 3 is used for
                        // metadata.
                        callback.dispatchCallback(2, state, null);
                    }
                    return true;
                }

                case 4: {
                    data.enforceInterface(ifaceDescriptor);
                    {
                        int k = data.readInt();
                        if (k != 0) {
                            // Goes through onMetadataChanged, which ControllerCallbackBinder maps
                            // to dispatch code 3.
                            onMetadataChanged(MediaMetadataCompat.CREATOR.createFromParcel(data));
                        } else {
                            onMetadataChanged(null);
                        }
                    }
                    return true;
                }

                case 5: {
                    data.enforceInterface(ifaceDescriptor);
                    // createTypedArrayList reads a length first; a negative length gives a null
                    // list instead of an empty one.
                    onQueueChanged(data.createTypedArrayList(MediaSessionCompat.QueueItem.CREATOR));
                    return true;
                }

                case 6: {
                    CharSequence title;

                    data.enforceInterface(ifaceDescriptor);
                    {
                        int k = data.readInt();
                        if (k != 0) {
                            title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(data);
                        } else {
                            title = null;
                        }
                    }
                    onQueueTitleChanged(title);
                    return true;
                }

                case 7: {
                    Bundle extras;

                    data.enforceInterface(ifaceDescriptor);
                    {
                        int k = data.readInt();
                        if (k != 0) {
                            extras = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            extras = null;
                        }
                    }
                    onExtrasChanged(extras);
                    return true;
                }

                case 8: {
                    ParcelableVolumeInfo vi;

                    data.enforceInterface(ifaceDescriptor);
                    {
                        int k = data.readInt();
                        if (k != 0) {
                            vi = ParcelableVolumeInfo.CREATOR.createFromParcel(data);
                        } else {
                            vi = null;
                        }
                    }
                    // Transaction 8 reaches dispatch code 4 after onVolumeInfoChanged converts the
                    // info to a PlaybackVolumeInfo.
                    onVolumeInfoChanged(vi);
                    return true;
                }

                case 9: {
                    int k;

                    data.enforceInterface(ifaceDescriptor);
                    k = data.readInt();
                    ControllerCallback callback = ((ControllerCallback.ControllerCallbackBinder) this).callbackRef.get();
                    if (callback != null) {
                        // The int is boxed to an Integer for the Object payload.
                        callback.dispatchCallback(9, k, null);
                    }
                    return true;
                }

                case 10: {
                    int k;

                    data.enforceInterface(ifaceDescriptor);
                    k = data.readInt();
                    // The value is read but not forwarded.
                    ControllerCallback.ControllerCallbackBinder binder = (ControllerCallback.ControllerCallbackBinder) this;
                    return true;
                }

                case 11: {
                    int k;
                    boolean enabled;

                    data.enforceInterface(ifaceDescriptor);
                    k = data.readInt();
                    // Any nonzero int counts as true; for example, 2 gives true.
                    enabled = k != 0;
                    ControllerCallback callback = ((ControllerCallback.ControllerCallbackBinder) this).callbackRef.get();
                    if (callback != null) {
                        callback.dispatchCallback(11, enabled, null);
                    }
                    return true;
                }

                case 12: {
                    int k;

                    data.enforceInterface(ifaceDescriptor);
                    k = data.readInt();
                    ControllerCallback callback = ((ControllerCallback.ControllerCallbackBinder) this).callbackRef.get();
                    if (callback != null) {
                        callback.dispatchCallback(12, k, null);
                    }
                    return true;
                }

                case 13: {
                    data.enforceInterface(ifaceDescriptor);
                    ControllerCallback callback = ((ControllerCallback.ControllerCallbackBinder) this).callbackRef.get();
                    if (callback != null) {
                        // No arguments follow the token, so nothing else is read.
                        callback.dispatchCallback(13, null, null);
                    }
                    return true;
                }
            }

            // Unhandled codes fall back to Binder's implementation, which returns false for codes
            // it does not recognise.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder, so the local object is returned.
            return this;
        }

    }
}
