/*
 * Stand-in for the maker's push SDK push log service (com.ss.android.message.log.LogService), named by the app as a component.
 * Push delivery is not available here: the service does no work and stops.
 */
package com.ss.android.message.log;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Push SDK push log service; not available, so it stops itself. */
public class LogService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
