/*
 * Response with a boolean result and a long wrongItemId under "BaseResp"; they read false and 0
 * when unset.
 */
package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Item$SubmitWrongItemResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    @e(id = 2)
    public long wrongItemId;
    @e(id = 1)
    public boolean result;

}
