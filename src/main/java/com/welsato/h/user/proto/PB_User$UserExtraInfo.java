package com.welsato.h.user.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * Holds no baseReq or baseResp; needConfirmGrade defaults to false.
 */
public final class PB_User$UserExtraInfo implements Serializable {
    public static final long serialVersionUID = 0;

    @ProtoField(id = 1)
    public boolean needConfirmGrade;
}
