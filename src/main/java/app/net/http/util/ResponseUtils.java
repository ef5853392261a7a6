package app.net.http.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * Reads plain HTTP response bodies.
 */
public final class ResponseUtils {
    private ResponseUtils() {
    }

    /**
     * Whether the body comes encoded by the server's own scheme. This build reads no such
     * bodies: false.
     */
    public static boolean needDecode(String contentType) {
        return false;
    }

    /** Leaves the bytes as they are (see needDecode). */
    public static void decode(byte[] data, int length) {
    }

    /**
     * Reads the whole body (gunzipped when gzip), at most maxLength bytes unless maxLength is
     * negative; the count read goes to length[0].
     */
    public static byte[] readResponse(boolean gzip, int maxLength, InputStream input, int[] length) throws IOException {
        InputStream in = gzip ? new GZIPInputStream(input) : input;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
            if (maxLength >= 0 && out.size() > maxLength) {
                throw new IOException("response body larger than " + maxLength);
            }
        }
        byte[] body = out.toByteArray();
        length[0] = body.length;
        return body;
    }
}
