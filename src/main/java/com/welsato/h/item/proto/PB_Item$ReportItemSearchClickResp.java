/*
 * Response whose only field besides the UID is the shared header, which Gson writes under
 * "BaseResp".
 */
package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Item$ReportItemSearchClickResp implements Serializable {

    /**
     * Fixed at 0, so Java serialization does not compute a UID from the class shape.
     */
    public static final long serialVersionUID = 0L;

    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
