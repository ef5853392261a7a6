package com.welsato.h.user.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

public final class PB_User$UserProfileReviewInfo implements Serializable {
    public static final long serialVersionUID = 0;

    @ProtoField(id = 1)
    public int status;
    /**
     * nextModifyTime is a long, so it reads 0 when unset.
     */
    @ProtoField(id = 2)
    public long nextModifyTime;
}
