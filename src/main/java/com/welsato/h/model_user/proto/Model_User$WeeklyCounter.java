package com.welsato.h.model_user.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * Counters start at 0 unless assigned, and no bounds are enforced.
 */
public final class Model_User$WeeklyCounter implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public int allRight;
    @ProtoField(id = 2)
    public int wrongItem;
    @ProtoField(id = 3)
    public int wrongItemPoint;
}
