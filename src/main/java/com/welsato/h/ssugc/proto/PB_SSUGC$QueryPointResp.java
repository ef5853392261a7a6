/*
 * Response carrying the user's point balance alongside the common base response.
 */
package com.welsato.h.ssugc.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's square points (coins).
 */
public final class PB_SSUGC$QueryPointResp implements Serializable {

    public static final long serialVersionUID = 0;
    /**
     * Held as a long here, while SSUserUGCData keeps its points as an int.
     */
    @e(id = 1)
    public long point;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
