/*
 * Response to the sort resource material request, carrying only the common BaseResp under the Gson
 * key BaseResp.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$SortResourceMaterialResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @SerializedName(value = "BaseResp")
    @e(id = 255)
    public PB_Base$BaseResp baseResp;
}
