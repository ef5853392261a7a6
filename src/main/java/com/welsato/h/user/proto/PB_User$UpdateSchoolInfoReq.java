package com.welsato.h.user.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_User$UpdateSchoolInfoReq implements Serializable {
    public static final long serialVersionUID = 0;

    /**
     * Unset int fields here read 0 and unset String fields read null.
     */
    @ProtoField(id = 3)
    public int province;
    @ProtoField(id = 4)
    public int city;
    @ProtoField(id = 7)
    public String cityName;
    @ProtoField(id = 5)
    public int district;
    @ProtoField(id = 6)
    public String provinceName;
    @ProtoField(id = 8)
    public String districtName;
    @ProtoField(id = 1)
    public int schoolId;
    @ProtoField(id = 2)
    public String schoolName;
    @SerializedName("BaseReq")
    @ProtoField(id = 255)
    public PB_Base$BaseReq baseReq;
}
