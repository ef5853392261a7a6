package com.welsato.h.model_feed.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

public final class Model_Feed$RelationInfo implements Serializable {

    public static final long serialVersionUID = 0;
    /**
     * A primitive, so an unset value reads as false.
     */
    @ProtoField(
            id = 1
    )
    public boolean isLike;
}
