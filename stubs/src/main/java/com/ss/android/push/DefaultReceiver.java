/*
 * Stand-in for the maker's push SDK broadcast receiver (com.ss.android.push.DefaultReceiver), named by
 * the app as a component. Push delivery is not available here: broadcasts are dropped.
 */
package com.ss.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Push SDK receiver; drops what it receives. */
public class DefaultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
