package com.welsato.h.model_item.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * Four int fields with no checks, so nothing here forces w or h to be non-negative.
 */
public final class Model_Item$Chart implements Serializable{
    @ProtoField(
        id = 1
    )
    public int x;
    @ProtoField(
        id = 2
    )
    public int y;
    @ProtoField(
        id = 3
    )
    public int w;
    @ProtoField(
        id = 4
    )
    public int h;
    public static final long serialVersionUID = 0L;


}
