package com.welsato.h.ops.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Version check result: the update code and the latest version name.
 */
public final class PB_Ops$CheckVersionResp implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int code;
    @e(id = 2)
    public String lastestVersion;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
