/*
 * Stand-in for the maker's HTTP client (Retrofit fork) byte-array request body, named as the code
 * names it (com.bytedance.retrofit2.mime.ByteArrayBody).
 */
package com.bytedance.retrofit2.mime;

/** A request body of the given MIME type holding bytes. */
public final class ByteArrayBody implements TypedOutput {
    public final String mimeType;
    public final byte[] bytes;

    /** extras: further descriptions of the body, not sent. */
    public ByteArrayBody(String mimeType, byte[] bytes, String... extras) {
        this.mimeType = mimeType;
        this.bytes = bytes != null ? bytes : new byte[0];
    }
}
