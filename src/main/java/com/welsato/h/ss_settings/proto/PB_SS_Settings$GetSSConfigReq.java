package com.welsato.h.ss_settings.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the square settings that are needed: level table, square filter, odin id.
 */
public final class PB_SS_Settings$GetSSConfigReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public boolean needLevelConf;
    @e(id = 2)
    public boolean needUgcFilterConf;
    @e(id = 3)
    public boolean needOdinId;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
