/*
 * Like PB_Share$ShareCommResp but with no text or extra map, only the link and the base response.
 */
package com.welsato.h.share.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The share link of a PDF.
 */
public final class PB_Share$SharePDFResp implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public String url;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
