package com.welsato.h.model_activity_in.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * One material of a resource: its data and the time window it is valid in.
 */
public final class Model_Activity_In$ResourceMaterial implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public String id;
    @ProtoField(id = 2)
    public String resourceMetaKey;
    @ProtoField(id = 3)
    public String originalData;
    @ProtoField(id = 4)
    public long startTime;
    @ProtoField(id = 5)
    public long endTime;
}
