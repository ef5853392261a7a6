/*
 * Stand-in for the maker's network library response body, under the renamed package the code uses
 * (app.network.body.ResponseBody).
 */
package app.network.body;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** The bytes of a response body, read in full. */
public final class ResponseBody {
    public final String mimeType;
    public final byte[] bytes;

    public ResponseBody(String mimeType, byte[] bytes) {
        this.mimeType = mimeType;
        this.bytes = bytes != null ? bytes : new byte[0];
    }

    public InputStream content() {
        return new ByteArrayInputStream(bytes);
    }
}
