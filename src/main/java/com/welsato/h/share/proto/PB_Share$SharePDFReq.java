package com.welsato.h.share.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the share link of a PDF for a share channel.
 */
public final class PB_Share$SharePDFReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long pdfId;
    @e(id = 2)
    public int channel;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
