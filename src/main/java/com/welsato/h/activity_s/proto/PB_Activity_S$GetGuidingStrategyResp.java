/*
 * Reply value for the guiding strategy: a resource material object, an ad name string and the base
 * response, held in public fields with no logic.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.bmw.proto.Model_Bmw$ResourceMaterial;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_S$GetGuidingStrategyResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * bmw素材
     */
    @e(id = 1)
    public Model_Bmw$ResourceMaterial material;

    /**
     * ug广告名称
     */
    @e(id = 2)
    public String ugAdName;

    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
