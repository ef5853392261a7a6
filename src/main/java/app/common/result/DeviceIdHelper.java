package app.common.result;

import android.text.TextUtils;

import com.bytedance.common.utility.Logger;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the device id to listeners; listeners added once the id exists are called at once and
 * never stored.
 */
public final class DeviceIdHelper {
    public static final DeviceIdHelper INSTANCE;
    /**
     * Both notifying methods lock INSTANCE, the monitor addListener holds, so no listener is added
     * between the notify loop and clearListeners and then dropped unnotified.
     */
    public static final f.q.b.j.c.a callback = new f.q.b.j.c.a() {

        /**
         * Called when the device id was loaded locally; polls for the id and
         * hands it to the waiting listeners.
         *
         * @param remoteFlag whether the local load succeeded
         */
        @Override
        public void a(boolean remoteFlag) {
            synchronized (INSTANCE) {
                if (remoteFlag) {
                    String did;
                    int totalCount = 0;
                    // Busy-polls up to 1000 times with no delay; if the id is still empty,
                    // listeners stay queued for a later callback.
                    do {
                        did = f.q.b.h.c.b.r();
                        Logger.i("DeviceIdHelper", "loop get did: " + did);
                        totalCount++;
                    } while ((did == null || did.length() == 0) && totalCount < 1000);

                    if (did == null || did.length() == 0) {
                        Logger.e("DeviceIdHelper", "onDidLoadLocally, empty did, success: " + remoteFlag);
                        return;
                    }

                    for (DeviceIdListener listener: listeners) {
                        listener.onDeviceIdLoaded(did);
                    }
                    INSTANCE.clearListeners();
                } else {
                    Logger.e("DeviceIdHelper", "onDidLoadLocally, failed");
                }
            }
        }

        /**
         * Called when the device registration info changed.
         *
         * @param deviceId  the device id
         * @param installId the install id
         */
        @Override
        public void a(String deviceId, String installId) {
            synchronized (INSTANCE) {
                Logger.i("DeviceIdHelper", "onDeviceRegistrationInfoChanged, did: " + deviceId + ", iid: " + installId);
                // A null deviceId throws here; an empty one keeps listeners queued.
                if (deviceId.length() != 0) {
                    for (DeviceIdListener listener : listeners) {
                        listener.onDeviceIdLoaded(deviceId);
                    }
                    INSTANCE.clearListeners();
                } else {
                    Logger.e("DeviceIdHelper", "onDeviceRegistrationInfoChanged, empty did");
                }
            }
        }

        /**
         * Called when the remote config was updated; only logged.
         *
         * @param remoteLoaded  whether the update succeeded
         * @param keepCleanFlag whether there was no previous device id
         */
        @Override
        public void a(boolean remoteLoaded, boolean keepCleanFlag) {
            Logger.i("DeviceIdHelper", "onRemoteConfigUpdate: success:" + remoteLoaded + ", noPreviousDid:" + keepCleanFlag);
        }
    };
    public static final CopyOnWriteArrayList<DeviceIdListener> listeners;

    static {
        INSTANCE = new DeviceIdHelper();
        listeners = new CopyOnWriteArrayList<>();
        // INSTANCE and listeners are set first because callback locks INSTANCE and reads
        // listeners.
        f.q.b.j.c.a(callback);
    }

    public static void addListener$default(DeviceIdHelper deviceIdHelper, DeviceIdListener deviceIdListener, boolean need2, int i) {

        // Bit 2 of the mask means the flag was omitted, defaulting it to false.
        if ((i & 2) != 0) {
            need2 = false;
        }
        deviceIdHelper.addListener(deviceIdListener, need2);
    }
    /**
     * Queued listeners are later notified on the device id alone; the install id is not re-checked
     * then.
     */
    public final synchronized void addListener(DeviceIdListener listener, boolean enableIid) {

        String did = f.q.b.h.c.b.r();
        String iid = f.q.b.h.c.b.o();
        if (TextUtils.isEmpty(did) || (enableIid && TextUtils.isEmpty(iid))) {
            listeners.add(listener);
        } else {
            Logger.i("DeviceIdHelper", "addListener, current did not empty, " + listener);
            listener.onDeviceIdLoaded(did);
        }
    }
    /**
     * Adds a listener that waits for the device id alone.
     */
    public static void addListener(DeviceIdListener listener) {
        INSTANCE.addListener(listener, false);
    }

    public final void clearListeners() {

        listeners.clear();
    }

}
