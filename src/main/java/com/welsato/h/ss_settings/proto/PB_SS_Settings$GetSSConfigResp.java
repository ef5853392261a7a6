package com.welsato.h.ss_settings.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Square settings: the level table, the square filter and the device's odin id.
 */
public final class PB_SS_Settings$GetSSConfigResp implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public PB_SS_Settings$SSUserLevelConf userLevelConf;
    @e(id = 2)
    public PB_SS_Settings$SSUgcPublicFilterConf ugcFilterConf;
    @e(id = 3)
    public String odinId;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
