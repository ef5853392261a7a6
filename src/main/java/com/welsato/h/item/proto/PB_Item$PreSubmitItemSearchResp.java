/*
 * Response holding the shared "BaseResp" header and a long searchId, which reads 0 when absent.
 */
package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Item$PreSubmitItemSearchResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    @e(id = 1)
    public long searchId;

}
