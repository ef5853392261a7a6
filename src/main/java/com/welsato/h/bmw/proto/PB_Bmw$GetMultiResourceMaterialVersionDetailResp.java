/*
 * Response holder with public mutable fields: Gson maps the shared base response to the JSON key
 * BaseResp, and the list of material packs stays null until assigned.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$GetMultiResourceMaterialVersionDetailResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @e(id = 1, tag = e.a.REPEATED)
    public List<Model_Bmw$ResourceMaterialPack> resourceMaterials;
}
