package com.welsato.h.user.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_User$UpdateDeviceSettingReq implements Serializable {
    public static final long serialVersionUID = 0;

    /**
     * Ids run 2, 1, 255, 3 in declaration order; keep each id on its field.
     */
    @ProtoField(id = 2)
    public String deviceUniqCode;
    @ProtoField(id = 1)
    public String deviceNickName;
    @SerializedName("BaseReq")
    @ProtoField(id = 255)
    public PB_Base$BaseReq baseReq;
    @ProtoField(id = 3)
    public int homeworkPermission;
}
