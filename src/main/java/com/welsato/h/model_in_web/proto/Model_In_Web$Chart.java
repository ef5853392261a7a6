package com.welsato.h.model_in_web.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

public final class Model_In_Web$Chart implements Serializable {

    public static final long serialVersionUID = 0;
    /**
     * Ids run 1 to 4 as x, y, w, h, not in declaration order.
     */
    @ProtoField(
            id = 1
    )
    public int x;
    @ProtoField(
            id = 3
    )
    public int w;
    @ProtoField(
            id = 4
    )
    public int h;
    @ProtoField(
            id = 2
    )
    public int y;
}
