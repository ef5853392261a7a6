package com.welsato.h.user.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_User$UpdateDeviceSettingResp implements Serializable {
    /**
     * Changing this value breaks Java deserialization of instances serialized with the old value.
     */
    public static final long serialVersionUID = 0;

    @ProtoField(id = 1)
    public boolean result;
    @SerializedName("BaseResp")
    @ProtoField(id = 255)
    public PB_Base$BaseResp baseResp;
}
