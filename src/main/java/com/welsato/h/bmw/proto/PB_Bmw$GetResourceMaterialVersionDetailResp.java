package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$GetResourceMaterialVersionDetailResp implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Named resourceMaterial but typed as a pack; rely on the type, not the name.
     */
    @ProtoField(id = 1)
    public Model_Bmw$ResourceMaterialPack resourceMaterial;
}
