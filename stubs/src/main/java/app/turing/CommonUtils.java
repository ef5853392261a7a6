/*
 * Stand-in for the captcha SDK's shared helpers, under the renamed package the code uses (app.turing.CommonUtils).
 * Captcha verification is not part of this build.
 */
package app.turing;

import app.turing.net.NetClient;

import com.sdk.http.header.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Helpers of the captcha SDK; here the verification outcome is accepted and dropped. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Reports the outcome of a second verification (0 is success); nothing is waiting for it here. */
    public static void reportResult(int code, String message) {
    }

    /** The map's entries as header pairs, in its order; empty for null. */
    public static List<NameValuePair> toPairs(Map<String, String> map) {
        List<NameValuePair> pairs = new ArrayList<>();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                pairs.add(new NameValuePair(entry.getKey(), entry.getValue()));
            }
        }
        return pairs;
    }

    /** The client that sends the SDK's requests; one client serves every url. */
    public static NetClient getHttpClient(String url) {
        return new NetClient();
    }

    /** Reads the stream to its end; empty for null. */
    public static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }
}
