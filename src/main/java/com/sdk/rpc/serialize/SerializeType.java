package com.sdk.rpc.serialize;

import app.net.http.converter.ConverterMedia;

/**
 * Part of the RPC SDK (com.sdk.rpc): the wire formats a serializer factory writes.
 */
public enum SerializeType implements ConverterMedia {
    /** Protocol buffers. */
    PB("application/x-protobuf");

    public final String mimeType;

    SerializeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }
}
