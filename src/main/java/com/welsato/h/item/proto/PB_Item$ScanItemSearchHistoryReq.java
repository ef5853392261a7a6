/*
 * Request wrapping a nested scan request object under the shared "BaseReq" header, so the scan
 * parameters live in that object rather than here.
 */
package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.comm_req.proto.PB_CommReq$ScanReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Item$ScanItemSearchHistoryReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @e(id = 1)
    public PB_CommReq$ScanReq scanReq;

}
