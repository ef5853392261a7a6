package com.welsato.h.model_comm.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * An image by its storage uri with its size.
 */
public final class Model_Common$Image implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public String uri;
    @ProtoField(id = 2)
    public int width;
    @ProtoField(id = 3)
    public int height;
}
