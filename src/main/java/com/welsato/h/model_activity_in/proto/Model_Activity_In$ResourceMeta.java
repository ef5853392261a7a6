package com.welsato.h.model_activity_in.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * Key and name of a resource group.
 */
public final class Model_Activity_In$ResourceMeta implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public String key;
    @ProtoField(id = 2)
    public String name;
}
