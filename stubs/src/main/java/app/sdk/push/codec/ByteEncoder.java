/*
 * Stand-in for the push SDK's byte encoder, under the renamed package the code uses (app.sdk.push.codec.ByteEncoder).
 */
package app.sdk.push.codec;

import android.util.Base64;

/** Encodes bytes as text (Base64, no line breaks). */
public final class ByteEncoder {
    private ByteEncoder() {
    }

    public static String encode(byte[] bytes, int offset, int length) {
        return Base64.encodeToString(bytes, offset, length, Base64.NO_WRAP);
    }
}
