package app.lib.net.client;

import android.util.Pair;

import app.base.net.RequestException;

import java.util.List;

/**
 * The network client that the applog, push and feedback requests go through. The app installs its
 * own with init at start-up; until then client is the placeholder NetworkClient. INSTANCE hands
 * every request on to the client installed at the time.
 */
public abstract class PushInitExecutor {
    public static volatile PushInitExecutor client = new NetworkClient();

    public static final PushInitExecutor INSTANCE = new PushInitExecutor() {
        @Override
        public String post(String url, List<Pair<String, String>> headers) throws RequestException {
            return client.post(url, headers);
        }
    };

    /** Installs the app's network client. */
    public static void init(PushInitExecutor networkClient) {
        client = networkClient;
    }

    /** Posts to url with the headers; returns the response body. */
    public abstract String post(String url, List<Pair<String, String>> headers) throws RequestException;
}
