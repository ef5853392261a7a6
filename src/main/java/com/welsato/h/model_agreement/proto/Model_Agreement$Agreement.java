package com.welsato.h.model_agreement.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

public final class Model_Agreement$Agreement implements Serializable {

    /**
     * Kept at 0; changing it makes instances serialized earlier fail to deserialize.
     */
    public static final long serialVersionUID = 0;
    @ProtoField(
            id = 4
    )
    public int version;
    @ProtoField(
            id = 1
    )
    public String name;
    @ProtoField(
            id = 2
    )
    public String title;
    @ProtoField(
            id = 3
    )
    public String content;
}
