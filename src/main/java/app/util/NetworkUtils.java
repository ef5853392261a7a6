/*
 * Both checks hand the context to AppUtils.isNetworkAvailable, so isNetworkConnected always gives
 * the same answer as isNetworkAvailable.
 */
package app.util;

import android.content.Context;

/**
 * Whether the device has a connected network.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }
}
