/*
 * Stand-in for the captcha SDK's raw request body, under the renamed package the code uses (app.turing.net.ByteArrayBody).
 */
package app.turing.net;

/** Request body bytes, sent as they are. */
public final class ByteArrayBody {
    public final byte[] bytes;

    public ByteArrayBody(byte[] bytes) {
        this.bytes = bytes != null ? bytes : new byte[0];
    }
}
