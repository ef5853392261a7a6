package app.base.net;

import android.content.Context;

import app.util.NetworkUtils;

/**
 * Whether the device has a usable network now.
 */
public final class NetworkState {

    private NetworkState() {
    }

    public static boolean isAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
