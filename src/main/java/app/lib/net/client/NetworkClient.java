package app.lib.net.client;

import android.util.Pair;

import java.util.List;

/**
 * The placeholder network client the push/applog executor holds until the app installs its own;
 * start-up refuses to go on while it is still this one. It sends nothing.
 */
public class NetworkClient extends PushInitExecutor {
    @Override
    public String post(String url, List<Pair<String, String>> headers) {
        return null;
    }
}
