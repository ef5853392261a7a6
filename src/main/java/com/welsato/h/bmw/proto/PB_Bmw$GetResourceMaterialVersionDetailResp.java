/*
 * Response holder with the shared base response, keyed BaseResp in JSON, and one resource material
 * pack, which is null when unset.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$GetResourceMaterialVersionDetailResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @e(id = 1)
    public Model_Bmw$ResourceMaterialPack resourceMaterial;
}
