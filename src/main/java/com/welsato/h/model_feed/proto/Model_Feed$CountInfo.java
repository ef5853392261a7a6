package com.welsato.h.model_feed.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

public final class Model_Feed$CountInfo implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(
            id = 3
    )
    public String counterStr;
    /**
     * Counts are long, so they read as 0 when unset.
     */
    @ProtoField(
            id = 1
    )
    public long readCount;
    @ProtoField(
            id = 2
    )
    public long diggCount;
}
