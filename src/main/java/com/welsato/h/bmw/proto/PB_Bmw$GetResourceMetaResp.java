/*
 * Response holder with the shared base response, keyed BaseResp in JSON, plus a resource meta and
 * a resource meta pack, each null until assigned.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$GetResourceMetaResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @e(id = 1)
    public Model_Bmw$ResourceMeta resourceMeta;
    @e(id = 2)
    public Model_Bmw$ResourceMetaPack resourceMetaPack;
}
