/*
 * Stand-in for the maker's common-utility NetworkUtils, under the short name the code uses (f.b.j.d.i).
 */
package f.b.j.d;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Network state helpers. */
public final class i {
    private i() {
    }

    /** Whether a network connection is available. */
    @SuppressWarnings("deprecation")
    public static boolean d(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
