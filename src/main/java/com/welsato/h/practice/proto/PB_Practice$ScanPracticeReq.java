/*
 * Serializable request holder that combines a shared scan request model with a book id and a base
 * request, which Gson serializes under "BaseReq".
 */
package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.comm_req.proto.PB_CommReq$ScanReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$ScanPracticeReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public PB_CommReq$ScanReq scanReq;
    @e(id = 2)
    public long bookId;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
