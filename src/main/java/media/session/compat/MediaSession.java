/*
 * Adapts a binder to the MediaSession interface. asInterface returns the local object when the
 * binder was registered in this process under the session descriptor; otherwise it returns a proxy
 * that marshals calls into Parcels and sends them over the binder.
 */
package media.session.compat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MediaSession extends IInterface {
    abstract class MediaSessionStub extends Binder implements MediaSession {
        public static MediaSession asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("android.support.v4.media.session.IMediaSession");
            if (local != null && local instanceof MediaSession) {
                return (MediaSession) local;
            }
            return new MediaSessionProxy(binder);
        }

        public static class MediaSessionProxy implements MediaSession {
            public IBinder remote;

            public MediaSessionProxy(IBinder remote) {
                this.remote = remote;
            }

            public void registerCallback(MediaControllerCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    // A null callback is sent as a null binder.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Sends transaction code 3 with flags 0, a synchronous call that blocks until
                    // the remote side replies.
                    remote.transact(3, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

        }
    }
}
