package com.welsato.h.model_ssugc.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * A user of the question square: id, nickname, avatar and level.
 */
public final class Model_SSUGC$UgcUser implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long id;
    @ProtoField(id = 2)
    public String nickName;
    @ProtoField(id = 3)
    public String icon;
    @ProtoField(id = 4)
    public int level;
}
