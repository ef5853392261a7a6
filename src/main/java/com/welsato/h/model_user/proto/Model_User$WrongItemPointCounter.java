package com.welsato.h.model_user.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * An unset pointName stays null, while pointId and pointNumber read 0.
 */
public final class Model_User$WrongItemPointCounter implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 3)
    public long pointId;
    @ProtoField(id = 1)
    public String pointName;
    @ProtoField(id = 2)
    public int pointNumber;
}
