package com.welsato.h.model_ssugc.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * An answer to a square question: its id, author and review state.
 */
public final class Model_SSUGC$UgcAnswer implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long id;
    @ProtoField(id = 2)
    public Model_SSUGC$UgcUser user;
    @ProtoField(id = 3)
    public int state;
}
