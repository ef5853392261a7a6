/*
 * Request for one item by its long itemId, with the shared "BaseReq" header and one boolean flag.
 */
package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Item$GetItemDetailReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * A primitive, so it reads false unless it is set.
     */
    @e(id = 2)
    public boolean needQuizSubmitInfo;
    @e(id = 1)
    public long itemId;

}
