/*
 * Response holder pairing the shared base response, which Gson keys as BaseResp, with a
 * string-to-string map of ids that is null until filled.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class PB_Bmw$GetProductRelationIdsResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @e(id = 1)
    public Map<String, String> idRelationMap;
}
